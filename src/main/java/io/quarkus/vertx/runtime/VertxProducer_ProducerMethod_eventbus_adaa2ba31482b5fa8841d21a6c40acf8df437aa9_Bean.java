/*
 * Registers the core io.vertx.core.eventbus.EventBus returned by VertxProducer.eventbus as a
 * singleton bean. create obtains the declaring VertxProducer through the supplier and calls
 * eventbus. get asks the active Singleton context, which returns the stored event bus or has
 * create make it on first use.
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
 * Singleton io.vertx.core.eventbus.EventBus produced by VertxProducer.eventbus().
 */
public class VertxProducer_ProducerMethod_eventbus_adaa2ba31482b5fa8841d21a6c40acf8df437aa9_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Core EventBus and core Measured are listed with full names, keeping them apart from the axle
   * and reactivex types of the same simple names.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(io.vertx.core.eventbus.EventBus.class, io.vertx.core.metrics.Measured.class, Object.class)));

  public VertxProducer_ProducerMethod_eventbus_adaa2ba31482b5fa8841d21a6c40acf8df437aa9_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "b95c9ed47c3d20c15152ded5b080534610a9fd5a";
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
    // Returns the object behind the supplier as the declaring bean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public io.vertx.core.eventbus.EventBus create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The passed creational context plays no part; the declaring reference is fetched with a new
    // one.
    return ((VertxProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).eventbus();
  }

  @Override
  public io.vertx.core.eventbus.EventBus get(CreationalContext context) {
    // Each call returns the same EventBus once the Singleton context has stored it.
    return (io.vertx.core.eventbus.EventBus) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
