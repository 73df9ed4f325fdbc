/*
 * Forwards each ReactiveJobRepository call unchanged to one backing repository picked at
 * construction. The @Any Instance covers every repository bean, and select narrows it to the one
 * whose @Repository literal carries the persistence setting. Because this class has no @Repository
 * qualifier, the selection never returns the delegate itself.
 */
package org.kie.kogito.jobs.service.repository.impl;

import java.util.Optional;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.qualifier.Repository_Shared_AnnotationLiteral;
import org.kie.kogito.jobs.service.repository.ReactiveJobRepository;

/**
 * The repository everyone injects: it hands every call to the @Repository bean that
 * kogito.jobs-service.persistence names, "in-memory" when the setting is absent.
 */
@ApplicationScoped
public class JobRepositoryDelegate implements ReactiveJobRepository {

  private ReactiveJobRepository delegate;

  JobRepositoryDelegate() {
  }

  @Inject
  public JobRepositoryDelegate(@Any Instance<ReactiveJobRepository> instance,
      @ConfigProperty(name = "kogito.jobs-service.persistence") Optional<String> persistence) {
    // Example: persistence=infinispan selects the bean annotated @Repository("infinispan"), and an
    // unset property gives "in-memory". get() throws if no bean or more than one bean matches, so
    // a misspelt value makes construction fail.
    this.delegate = instance
        .select(new Repository_Shared_AnnotationLiteral(persistence.orElse("in-memory")))
        .get();
  }

  @Override
  public CompletionStage<ScheduledJob> save(ScheduledJob job) {
    return delegate.save(job);
  }

  @Override
  public CompletionStage<ScheduledJob> get(String id) {
    return delegate.get(id);
  }

  @Override
  public CompletionStage<Boolean> exists(String id) {
    return delegate.exists(id);
  }

  @Override
  public CompletionStage<ScheduledJob> delete(String id) {
    return delegate.delete(id);
  }

  @Override
  public CompletionStage<ScheduledJob> delete(ScheduledJob job) {
    // Forwarded whole, so the backing store's own delete(job), which publishes the status change,
    // is the one that runs.
    return delegate.delete(job);
  }

  @Override
  public PublisherBuilder<ScheduledJob> findByStatus(JobStatus... status) {
    return delegate.findByStatus(status);
  }

  @Override
  public PublisherBuilder<ScheduledJob> findAll() {
    return delegate.findAll();
  }
}
