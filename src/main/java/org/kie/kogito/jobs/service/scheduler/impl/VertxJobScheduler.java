package org.kie.kogito.jobs.service.scheduler.impl;

import io.vertx.axle.core.Vertx;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.messaging.Acknowledgment;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.kie.kogito.jobs.service.executor.HttpJobExecutor;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.repository.ReactiveJobRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fires each job on a Vert.x timer at its expiration time, repeats it while its repeat interval and
 * limit allow, and retries a failed one after the back-off until the retry window has passed since
 * its expiration time.
 */
@ApplicationScoped
public class VertxJobScheduler {

  private static final Logger LOGGER = LoggerFactory.getLogger(VertxJobScheduler.class);

  private final Vertx vertx;
  private final long backoffRetryMillis;
  private final HttpJobExecutor jobExecutor;
  private final ReactiveJobRepository jobRepository;
  private final long maxIntervalLimitToRetryMillis;

  @Inject
  public VertxJobScheduler(Vertx vertx,
      @ConfigProperty(name = "kogito.jobs-service.backoffRetryMillis") long backoffRetryMillis,
      HttpJobExecutor jobExecutor,
      ReactiveJobRepository jobRepository,
      @ConfigProperty(name = "kogito.jobs-service.maxIntervalLimitToRetryMillis") long maxIntervalLimitToRetryMillis) {
    this.vertx = vertx;
    this.backoffRetryMillis = backoffRetryMillis;
    this.jobExecutor = jobExecutor;
    this.jobRepository = jobRepository;
    this.maxIntervalLimitToRetryMillis = maxIntervalLimitToRetryMillis;
  }

  public CompletionStage<ScheduledJob> schedule(ScheduledJob job) {
    job.setStatus(JobStatus.SCHEDULED);
    return doSchedule(job, ChronoUnit.MILLIS.between(ZonedDateTime.now(), job.getExpirationTime()));
  }

  public CompletionStage<ScheduledJob> cancel(String id) {
    return jobRepository.get(id).thenCompose(ifFound(job -> {
      if (job.getStatus() == JobStatus.SCHEDULED || job.getStatus() == JobStatus.RETRY) {
        vertx.cancelTimer(Long.parseLong(job.getScheduledId()));
      }
      job.setStatus(JobStatus.CANCELED);
      return jobRepository.delete(job);
    }));
  }

  @Incoming("job-success-events")
  @Acknowledgment(Acknowledgment.Strategy.POST_PROCESSING)
  public CompletionStage<ScheduledJob> jobSuccessProcessor(JobExecutionResponse response) {
    return jobRepository.get(response.getJobId()).thenCompose(ifFound(job -> {
      job.setExecutionCounter(job.getExecutionCounter() + 1);
      if (job.getRepeatInterval() != null && job.getRepeatInterval() > 0
          && job.getRepeatLimit() != null && job.getExecutionCounter() <= job.getRepeatLimit()) {
        job.setExpirationTime(job.getExpirationTime().plus(job.getRepeatInterval(), ChronoUnit.MILLIS));
        return schedule(job);
      }
      job.setStatus(JobStatus.EXECUTED);
      return jobRepository.save(job);
    })).exceptionally(error -> failed(response, error));
  }

  @Incoming("job-error-events")
  @Acknowledgment(Acknowledgment.Strategy.POST_PROCESSING)
  public CompletionStage<ScheduledJob> jobErrorProcessor(JobExecutionResponse response) {
    return jobRepository.get(response.getJobId()).thenCompose(ifFound(job -> {
      if (ZonedDateTime.now().isBefore(
          job.getExpirationTime().plus(maxIntervalLimitToRetryMillis, ChronoUnit.MILLIS))) {
        job.setStatus(JobStatus.RETRY);
        job.setRetries(job.getRetries() + 1);
        return doSchedule(job, backoffRetryMillis);
      }
      job.setStatus(JobStatus.ERROR);
      return jobRepository.save(job);
    })).exceptionally(error -> failed(response, error));
  }

  private CompletionStage<ScheduledJob> doSchedule(ScheduledJob job, long delayMillis) {
    // The timer fires the job once it is stored. A Vert.x timer needs a delay of at least 1 ms: an
    // overdue job fires at once. It is set on a Vert.x event loop, as Vert.x 3.8 drops a timer set
    // from another thread that fires before setTimer has returned.
    CompletableFuture<ScheduledJob> stored = new CompletableFuture<>();
    CompletableFuture<Long> timerId = new CompletableFuture<>();
    vertx.runOnContext(v -> timerId.complete(vertx.setTimer(Math.max(1, delayMillis), id -> jobExecutor.execute(stored))));
    return timerId.thenCompose(id -> {
      job.setScheduledId(String.valueOf(id));
      return jobRepository.save(job);
    }).thenApply(saved -> {
      stored.complete(saved);
      return saved;
    });
  }

  // A stage that failed would end the channel, and no later outcome would be processed.
  private static ScheduledJob failed(JobExecutionResponse response, Throwable error) {
    LOGGER.error("Could not process the outcome of job {}", response.getJobId(), error);
    return null;
  }

  // A job that is gone (canceled meanwhile, or never stored) completes with null.
  private static Function<ScheduledJob, CompletionStage<ScheduledJob>> ifFound(
      Function<ScheduledJob, CompletionStage<ScheduledJob>> action) {
    return job -> job == null ? CompletableFuture.completedFuture(null) : action.apply(job);
  }
}
