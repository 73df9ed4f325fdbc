/*
 * Asynchronous storage contract for scheduled jobs. Single-job operations complete later through a
 * CompletionStage. Queries by status, or over all jobs, return a PublisherBuilder stream of
 * ScheduledJob values.
 */
package org.kie.kogito.jobs.service.repository;

import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;

public interface ReactiveJobRepository {

  CompletionStage<ScheduledJob> save(ScheduledJob job);

  CompletionStage<ScheduledJob> get(String id);

  CompletionStage<Boolean> exists(String id);

  CompletionStage<ScheduledJob> delete(String id);

  CompletionStage<ScheduledJob> delete(ScheduledJob job);

  PublisherBuilder<ScheduledJob> findByStatus(JobStatus... status);

  PublisherBuilder<ScheduledJob> findAll();
}
