package org.kie.kogito.jobs.service.scheduler;

import io.quarkus.runtime.StartupEvent;

import javax.annotation.Priority;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.interceptor.Interceptor;

import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.repository.ReactiveJobRepository;
import org.kie.kogito.jobs.service.scheduler.impl.VertxJobScheduler;

/**
 * Schedules the stored jobs again when the service starts, so they survive a restart.
 */
@ApplicationScoped
public class JobSchedulerManager {

  private final ReactiveJobRepository repository;
  private final VertxJobScheduler scheduler;

  @Inject
  public JobSchedulerManager(ReactiveJobRepository repository, VertxJobScheduler scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  // Runs after the other start-up observers, once the store is ready (its cache created), and ends
  // before the start does, so that a job stored after the start is not scheduled a second time.
  void loadScheduledJobs(@Observes @Priority(Interceptor.Priority.LIBRARY_AFTER) StartupEvent event) {
    repository.findByStatus(JobStatus.SCHEDULED, JobStatus.RETRY)
        .forEach(scheduler::schedule)
        .run()
        .toCompletableFuture()
        .join();
  }
}
