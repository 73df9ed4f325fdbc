/*
 * Base for job stores: subclasses implement doSave and the lookups, while save and delete add
 * stamping and publishing. save sets lastUpdate, stores through doSave and passes the stored job
 * to publishJobStatusChange. delete removes by id and then publishes the job it was given.
 * findByStatus filters findAll in memory.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.vertx.core.Vertx;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.repository.ReactiveJobRepository;
import org.kie.kogito.jobs.service.stream.JobStreams;

/**
 * What the stores share: blocking work runs on Vert.x worker threads, and every saved or deleted
 * job is published as a status change.
 */
public abstract class BaseReactiveJobRepository implements ReactiveJobRepository {

  private Vertx vertx;
  private JobStreams jobStreams;

  protected BaseReactiveJobRepository() {
  }

  public BaseReactiveJobRepository(Vertx vertx, JobStreams jobStreams) {
    this.vertx = vertx;
    this.jobStreams = jobStreams;
  }

  public <T> CompletionStage<T> runAsync(Supplier<T> supplier) {
    CompletableFuture<T> future = new CompletableFuture<>();
    // ordered is false, so Vert.x may run several such blocking tasks in parallel; the handler
    // completes the future with the supplier's result or its thrown cause.
    vertx.<T>executeBlocking(promise -> promise.complete(supplier.get()), false, result -> {
      if (result.succeeded()) {
        future.complete(result.result());
      } else {
        future.completeExceptionally(result.cause());
      }
    });
    return future;
  }

  @Override
  public CompletionStage<ScheduledJob> save(ScheduledJob job) {
    job.setLastUpdate(ZonedDateTime.now());
    // The stage completes with whatever publishJobStatusChange returns for the stored job.
    return doSave(job).thenApply(jobStreams::publishJobStatusChange);
  }

  public abstract CompletionStage<ScheduledJob> doSave(ScheduledJob job);

  @Override
  public CompletionStage<ScheduledJob> delete(ScheduledJob job) {
    // Publishes the job passed in, not what delete(id) returns, so the event is sent even when no
    // job had that id.
    return delete(job.getId()).thenApply(deleted -> jobStreams.publishJobStatusChange(job));
  }

  @Override
  public PublisherBuilder<ScheduledJob> findByStatus(JobStatus... status) {
    // Example: findByStatus(SCHEDULED, RETRY) keeps jobs in either state; with no arguments
    // nothing matches.
    return findAll().filter(job -> Arrays.asList(status).contains(job.getStatus()));
  }
}
