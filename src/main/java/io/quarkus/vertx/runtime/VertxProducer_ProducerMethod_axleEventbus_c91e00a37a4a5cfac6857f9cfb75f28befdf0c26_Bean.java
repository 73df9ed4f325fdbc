/*
 * Registers the io.vertx.axle.core.eventbus.EventBus returned by VertxProducer.axleEventbus as a
 * singleton bean. create obtains the declaring VertxProducer through the supplier and calls
 * axleEventbus on it. get keeps the result in the active Singleton context, so every lookup after
 * the first returns the same event bus.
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
 * Singleton io.vertx.axle.core.eventbus.EventBus produced by VertxProducer.axleEventbus().
 */
public class VertxProducer_ProducerMethod_axleEventbus_c91e00a37a4a5cfac6857f9cfb75f28befdf0c26_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Both classes are written with package names because the Vert.x core and reactive flavours
   * share simple names. The axle Measured type is included so it resolves here too.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(io.vertx.axle.core.eventbus.EventBus.class, io.vertx.axle.core.metrics.Measured.class, Object.class)));

  public VertxProducer_ProducerMethod_axleEventbus_c91e00a37a4a5cfac6857f9cfb75f28befdf0c26_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "6271d1165cb75a80f8158b048924d67f6ca4c0d2";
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
    // Returns the supplier's object as the declaring bean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public io.vertx.axle.core.eventbus.EventBus create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The declaring VertxProducer is fetched with its own new creational context; the passed one
    // is ignored.
    return ((VertxProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).axleEventbus();
  }

  @Override
  public io.vertx.axle.core.eventbus.EventBus get(CreationalContext context) {
    // This needs an active Singleton context, which stores the event bus keyed by this bean.
    return (io.vertx.axle.core.eventbus.EventBus) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
