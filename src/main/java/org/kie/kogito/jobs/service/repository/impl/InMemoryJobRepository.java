/*
 * A job store backed by a concurrent map keyed by job id. Each single-job operation runs through
 * runAsync on a worker thread, while findAll streams the map's live values.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.vertx.core.Vertx;

import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.eclipse.microprofile.reactive.streams.operators.ReactiveStreams;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.qualifier.Repository;
import org.kie.kogito.jobs.service.stream.JobStreams;

/**
 * Keeps the jobs in this process only; they are gone when it stops.
 */
@ApplicationScoped
@Repository("in-memory")
public class InMemoryJobRepository extends BaseReactiveJobRepository {

  private final Map<String, ScheduledJob> jobMap = new ConcurrentHashMap<>();

  InMemoryJobRepository() {
  }

  @Inject
  public InMemoryJobRepository(Vertx vertx, JobStreams jobStreams) {
    super(vertx, jobStreams);
  }

  @Override
  public CompletionStage<ScheduledJob> doSave(ScheduledJob job) {
    return runAsync(() -> {
      // A save with an id already present replaces the earlier job; the object itself is stored,
      // not a copy.
      jobMap.put(job.getId(), job);
      return job;
    });
  }

  @Override
  public CompletionStage<ScheduledJob> get(String id) {
    // Completes with null for an unknown id.
    return runAsync(() -> jobMap.get(id));
  }

  @Override
  public CompletionStage<Boolean> exists(String id) {
    return runAsync(() -> jobMap.containsKey(id));
  }

  @Override
  public CompletionStage<ScheduledJob> delete(String id) {
    // Completes with the removed job, or with null if the id was absent.
    return runAsync(() -> jobMap.remove(id));
  }

  @Override
  public PublisherBuilder<ScheduledJob> findAll() {
    // The stream reads the live map values when it runs, not through runAsync, so jobs added or
    // removed meanwhile may or may not appear.
    return ReactiveStreams.fromIterable(jobMap.values());
  }
}
