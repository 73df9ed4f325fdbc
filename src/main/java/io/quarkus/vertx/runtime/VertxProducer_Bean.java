/*
 * Builds the application-scoped VertxProducer. create constructs it, fills its vertx field from
 * the provider reached through the supplier, then calls initialize. get defers to the active
 * ApplicationScoped context, so any VertxProducer handed out by get has had vertx set and
 * initialize run before anyone sees it.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped VertxProducer: injects the core Vertx into the field vertx, then runs its
 * PostConstruct method initialize() that wraps it for Axle and Rx.
 */
public class VertxProducer_Bean implements InjectableBean, Supplier {

  /**
   * Supplies the provider of the Vertx placed in the vertx field. It is read anew on each create.
   */
  private final Supplier vertxProviderSupplier;

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(VertxProducer.class, Object.class)));

  public VertxProducer_Bean(Supplier vertxProviderSupplier) {
    this.vertxProviderSupplier = vertxProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return VertxProducer.class;
  }

  @Override
  public VertxProducer create(CreationalContext context) {
    VertxProducer instance = new VertxProducer();
    InjectableReferenceProvider provider = (InjectableReferenceProvider) vertxProviderSupplier.get();
    // A child of the passed creational context is used, so dependents created for the Vertx lookup
    // belong to this producer's context.
    instance.vertx = (Vertx) provider.get(CreationalContextImpl.child(provider, context));
    // initialize runs only once vertx is assigned, so it sees the injected value. Swapping the two
    // steps would run it while the field still holds its initial value.
    instance.initialize();
    return instance;
  }

  @Override
  public VertxProducer get(CreationalContext context) {
    // The context calls create at most once while it keeps the instance, so the injection and
    // initialize also happen once.
    return (VertxProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
  }
}
