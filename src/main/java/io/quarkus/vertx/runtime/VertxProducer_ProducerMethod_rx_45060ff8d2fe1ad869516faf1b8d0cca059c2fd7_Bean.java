/*
 * Registers the io.vertx.reactivex.core.Vertx returned by VertxProducer.rx as a singleton bean.
 * create resolves the declaring VertxProducer through the supplier and calls rx on it. get leaves
 * storage to the active Singleton context, so every lookup gets the instance produced the first
 * time.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton io.vertx.reactivex.core.Vertx produced by VertxProducer.rx().
 */
public class VertxProducer_ProducerMethod_rx_45060ff8d2fe1ad869516faf1b8d0cca059c2fd7_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Full names keep the reactivex Vertx and Measured types distinct from the core and axle types
   * produced by other beans.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(io.vertx.reactivex.core.Vertx.class, io.vertx.reactivex.core.metrics.Measured.class, Object.class)));

  public VertxProducer_ProducerMethod_rx_45060ff8d2fe1ad869516faf1b8d0cca059c2fd7_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "8ff68af9d07eb55bfb490d00f3aa9ec5a671584a";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getScope() {
    return Singleton.class;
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
  public InjectableBean getDeclaringBean() {
    // Yields the supplier's object as the declaring bean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public io.vertx.reactivex.core.Vertx create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The declaring VertxProducer reference is resolved with its own new creational context; the
    // argument passed to create goes unused.
    return ((VertxProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).rx();
  }

  @Override
  public io.vertx.reactivex.core.Vertx get(CreationalContext context) {
    // Once stored by the Singleton context, the same reactivex Vertx is returned on every call.
    return (io.vertx.reactivex.core.Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
