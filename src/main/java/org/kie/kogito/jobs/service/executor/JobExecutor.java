package org.kie.kogito.jobs.service.executor;

import java.util.concurrent.CompletionStage;

import org.kie.kogito.jobs.service.model.ScheduledJob;

/**
 * Fires a job: its outcome goes to the job-success or the job-error channel.
 */
public interface JobExecutor {

  CompletionStage<ScheduledJob> execute(CompletionStage<ScheduledJob> job);
}
