/*
 * Describes the in-memory job repository to the Arc container as an application-scoped bean. The
 * constructor records its bean types, its qualifiers and one client proxy, and
 * get(CreationalContext) hands that proxy to every injection point. create builds the real
 * InMemoryJobRepository from a Vertx and a JobStreams drawn through the two provider suppliers.
 * The proxy reaches create through the container's application context on first use.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.kie.kogito.jobs.service.qualifier.Repository_Shared_AnnotationLiteral;
import org.kie.kogito.jobs.service.stream.JobStreams;

public class InMemoryJobRepository_Bean
    implements InjectableBean, Supplier {

  private final InMemoryJobRepository_ClientProxy proxy;
  private final Set types;
  private final Set qualifiers;
  /**
   * Serves the JobStreams argument, while the first supplier serves Vertx. This order must match
   * the casts in create.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;

  public InMemoryJobRepository_Bean(Supplier supplier1, Supplier supplier2) {
    try {
      this.injectProviderSupplier1 = supplier1;
      this.injectProviderSupplier2 = supplier2;

      Set typeSet = new HashSet();
      // Each type is loaded and initialized with the thread context class loader. A missing class
      // aborts construction, and rethrow passes the ClassNotFoundException through unwrapped.
      Class typeClass = Class.forName("java.lang.Object", true,
          Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      typeClass = Class.forName("org.kie.kogito.jobs.service.repository.impl.InMemoryJobRepository",
          true, Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      typeClass = Class
          .forName("org.kie.kogito.jobs.service.repository.impl.BaseReactiveJobRepository", true,
              Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      typeClass = Class
          .forName("org.kie.kogito.jobs.service.repository.ReactiveJobRepository", true,
              Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      this.types = Collections.unmodifiableSet(typeSet);

      Set qualifierSet = new HashSet();
      // The qualifiers are Repository("in-memory") and Any, with no Default. An injection point
      // must name this qualifier, or use Any, to reach this bean, so a plain unqualified
      // ReactiveJobRepository injection does not match it.
      Repository_Shared_AnnotationLiteral repositoryLiteral = new Repository_Shared_AnnotationLiteral(
          "in-memory");
      qualifierSet.add(repositoryLiteral);
      Any.Literal literal = Any.Literal.INSTANCE;
      qualifierSet.add(literal);
      this.qualifiers = Collections.unmodifiableSet(qualifierSet);

      this.proxy = new InMemoryJobRepository_ClientProxy(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  @Override
  public Set getQualifiers() {
    return this.qualifiers;
  }

  @Override
  public String getIdentifier() {
    return "6a7d10c6bbbbc5ddd4eb417c4a90f7906c98ec87";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public InMemoryJobRepository get(CreationalContext creationalContext) {
    return (InMemoryJobRepository) this.proxy;
  }

  @Override
  public Class getBeanClass() {
    return InMemoryJobRepository.class;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public InMemoryJobRepository create(CreationalContext creationalContext) {
    Object vertxProvider = this.injectProviderSupplier1.get();
    // Each dependency is resolved under a child of the caller's creational context, so whatever it
    // creates is tied to this repository's lifecycle.
    CreationalContextImpl vertxContext = CreationalContextImpl
        .child((InjectableReferenceProvider) vertxProvider, creationalContext);
    Object vertx = ((InjectableReferenceProvider) vertxProvider)
        .get((CreationalContext) vertxContext);
    Object streamsProvider = this.injectProviderSupplier2.get();
    CreationalContextImpl streamsContext = CreationalContextImpl
        .child((InjectableReferenceProvider) streamsProvider, creationalContext);
    Object jobStreams = ((InjectableReferenceProvider) streamsProvider)
        .get((CreationalContext) streamsContext);
    return new InMemoryJobRepository((Vertx) vertx, (JobStreams) jobStreams);
  }

  /**
   * The unchecked cast to T, inferred as RuntimeException at call sites, lets any Throwable,
   * checked or not, escape without wrapping. The declared return value is never produced; it only
   * allows callers to write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
