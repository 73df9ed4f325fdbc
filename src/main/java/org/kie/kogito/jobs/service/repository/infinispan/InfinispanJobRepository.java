/*
 * Stores each ScheduledJob in the remote Hot Rod cache under its id and reads jobs back, running
 * every blocking cache call through runAsync from BaseReactiveJobRepository so that callers get a
 * CompletionStage instead of waiting. The single-job calls map onto put, get, containsKey and
 * remove. The two finders build a query through a QueryFactory bound to the same cache and turn
 * its result list into a stream of jobs. The injecting constructor sets the cache and the query
 * factory once.
 */
package org.kie.kogito.jobs.service.repository.infinispan;

import io.vertx.core.Vertx;

import java.util.Arrays;
import java.util.concurrent.CompletionStage;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.eclipse.microprofile.reactive.streams.operators.ReactiveStreams;
import org.infinispan.client.hotrod.Flag;
import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.Search;
import org.infinispan.query.dsl.Query;
import org.infinispan.query.dsl.QueryFactory;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.qualifier.Repository;
import org.kie.kogito.jobs.service.repository.impl.BaseReactiveJobRepository;
import org.kie.kogito.jobs.service.stream.JobStreams;

import io.quarkus.infinispan.client.Remote;

/**
 * Keeps the jobs in the remote Infinispan cache SCHEDULED_JOBS, keyed by job id.
 */
@ApplicationScoped
@Repository("infinispan")
public class InfinispanJobRepository extends BaseReactiveJobRepository {

  private RemoteCache<String, ScheduledJob> cache;
  private QueryFactory queryFactory;

  /**
   * Leaves cache and queryFactory null and passes nothing to the base class; only the injecting
   * constructor below yields a repository that can reach the cache.
   */
  InfinispanJobRepository() {
  }

  @Inject
  public InfinispanJobRepository(Vertx vertx, JobStreams jobStreams,
      @Remote(InfinispanConfiguration.SCHEDULED_JOBS) RemoteCache<String, ScheduledJob> cache) {
    super(vertx, jobStreams);
    this.cache = cache;
    // Queries built from this factory run on SCHEDULED_JOBS itself, so findAll and findByStatus
    // see exactly what doSave wrote.
    this.queryFactory = Search.getQueryFactory(cache);
  }

  @Override
  public CompletionStage<ScheduledJob> doSave(ScheduledJob job) {
    return runAsync(() -> {
      // A job with the same id is overwritten, and the stage completes with the job passed in, not
      // with the earlier value.
      cache.put(job.getId(), job);
      return job;
    });
  }

  @Override
  public CompletionStage<ScheduledJob> get(String id) {
    return runAsync(() -> cache.get(id));
  }

  @Override
  public CompletionStage<Boolean> exists(String id) {
    return runAsync(() -> cache.containsKey(id));
  }

  @Override
  public CompletionStage<ScheduledJob> delete(String id) {
    // A plain Hot Rod remove returns null. FORCE_RETURN_VALUE makes it return the removed job,
    // while an unknown id still yields null.
    return runAsync(() -> cache.withFlags(Flag.FORCE_RETURN_VALUE).remove(id));
  }

  @Override
  public PublisherBuilder<ScheduledJob> findAll() {
    return list(queryFactory.from(ScheduledJob.class).build());
  }

  @Override
  public PublisherBuilder<ScheduledJob> findByStatus(JobStatus... status) {
    // Status is matched as a name string because the marshaller stores JobStatus by name; passing
    // SCHEDULED and RETRY matches either one.
    return list(queryFactory.from(ScheduledJob.class)
        .having("status")
        .in(Arrays.stream(status).map(JobStatus::name).collect(Collectors.toList()))
        .build());
  }

  private PublisherBuilder<ScheduledJob> list(Query query) {
    // The whole result list is fetched in one async call before the first job is emitted.
    return ReactiveStreams.fromCompletionStage(runAsync(query::<ScheduledJob>list))
        .flatMapIterable(jobs -> jobs);
  }
}
