/*
 * Carries job events inside the service. The publish methods push onto the in-memory channels
 * job-error, job-status-change and job-success, and the three forwarding methods pass each item
 * unchanged to the matching "-events" channel. Status changes and successes are broadcast so that
 * more than one subscriber can each receive them. Errors are not broadcast, so job-error-events
 * has a single consumer, VertxJobScheduler.jobErrorProcessor. Each publish method returns its
 * argument so that it can sit inside a map step.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.annotations.Broadcast;
import io.smallrye.reactive.messaging.annotations.Channel;
import io.smallrye.reactive.messaging.annotations.Emitter;
import io.smallrye.reactive.messaging.annotations.OnOverflow;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.eclipse.microprofile.reactive.messaging.Outgoing;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.ScheduledJob;

/**
 * The job channels: what is published here goes on to the matching "-events" channel.
 */
@ApplicationScoped
public class JobStreams {

  /**
   * These constants name both the emitters' channels and the forwarding methods' inputs, so each
   * pair stays linked.
   */
  public static final String JOB_ERROR = "job-error";
  public static final String JOB_STATUS_CHANGE = "job-status-change";
  public static final String JOB_SUCCESS = "job-success";

  /**
   * With BUFFER, up to 10000 items wait when the downstream subscriber is slower than the
   * publisher.
   */
  private final Emitter<JobExecutionResponse> jobErrorEmitter;
  private final Emitter<ScheduledJob> jobStatusChangeEmitter;
  private final Emitter<JobExecutionResponse> jobSuccessEmitter;

  @Inject
  public JobStreams(
      @Channel(JOB_ERROR) @OnOverflow(value = OnOverflow.Strategy.BUFFER, bufferSize = 10000) Emitter<JobExecutionResponse> jobErrorEmitter,
      @Channel(JOB_STATUS_CHANGE) @OnOverflow(value = OnOverflow.Strategy.BUFFER, bufferSize = 10000) Emitter<ScheduledJob> jobStatusChangeEmitter,
      @Channel(JOB_SUCCESS) @OnOverflow(value = OnOverflow.Strategy.BUFFER, bufferSize = 10000) Emitter<JobExecutionResponse> jobSuccessEmitter) {
    this.jobErrorEmitter = jobErrorEmitter;
    this.jobStatusChangeEmitter = jobStatusChangeEmitter;
    this.jobSuccessEmitter = jobSuccessEmitter;
  }

  public JobExecutionResponse publishJobError(JobExecutionResponse response) {
    // send does not wait for delivery; the caller gets its argument back at once.
    jobErrorEmitter.send(response);
    return response;
  }

  public ScheduledJob publishJobStatusChange(ScheduledJob job) {
    jobStatusChangeEmitter.send(job);
    return job;
  }

  public JobExecutionResponse publishJobSuccess(JobExecutionResponse response) {
    jobSuccessEmitter.send(response);
    return response;
  }

  @Incoming(JOB_ERROR)
  @Outgoing("job-error-events")
  public JobExecutionResponse jobErrorBroadcast(JobExecutionResponse response) {
    return response;
  }

  @Incoming(JOB_STATUS_CHANGE)
  @Outgoing("job-status-change-events")
  @Broadcast
  public ScheduledJob jobStatusChangeBroadcast(ScheduledJob job) {
    return job;
  }

  @Incoming(JOB_SUCCESS)
  @Outgoing("job-success-events")
  @Broadcast
  public JobExecutionResponse jobSuccessBroadcast(JobExecutionResponse response) {
    return response;
  }
}
