/*
 * Registers the io.vertx.reactivex.core.eventbus.EventBus returned by VertxProducer.rxRventbus as
 * a singleton bean. create obtains the declaring VertxProducer through the supplier and calls
 * rxRventbus. get returns the instance from the active Singleton context, so rxRventbus runs for
 * this bean only when that context has none stored.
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
 * Singleton io.vertx.reactivex.core.eventbus.EventBus produced by VertxProducer.rxRventbus().
 */
public class VertxProducer_ProducerMethod_rxRventbus_1d35a711b67c0534305f4aa3c3457249c6a31902_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * The reactivex EventBus and reactivex Measured are listed with full names, so injection points
   * of those types resolve here and not to the core or axle beans.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(io.vertx.reactivex.core.eventbus.EventBus.class, io.vertx.reactivex.core.metrics.Measured.class, Object.class)));

  public VertxProducer_ProducerMethod_rxRventbus_1d35a711b67c0534305f4aa3c3457249c6a31902_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "00ad99057fb94108d053c5035763dc9777c968d5";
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
    // Returns the supplier's object cast to InjectableBean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public io.vertx.reactivex.core.eventbus.EventBus create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The producer method is called on a declaring reference obtained with a fresh creational
    // context, not the one passed in.
    return ((VertxProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).rxRventbus();
  }

  @Override
  public io.vertx.reactivex.core.eventbus.EventBus get(CreationalContext context) {
    // Requires an active Singleton context. The CreationalContextImpl built here is only used if
    // an instance must be created.
    return (io.vertx.reactivex.core.eventbus.EventBus) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
