/*
 * Registers the io.vertx.axle.core.Vertx returned by VertxProducer.axle as a singleton bean,
 * resolvable as axle Vertx or axle Measured. create looks up the declaring VertxProducer through
 * the supplier and calls axle. get returns the instance stored in the active Singleton context,
 * creating it there on first use.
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
 * Singleton io.vertx.axle.core.Vertx produced by VertxProducer.axle().
 */
public class VertxProducer_ProducerMethod_axle_01433e3b8b4d18876ba74fdf4eb412754b5a0afe_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Names are fully qualified so they are not confused with io.vertx.core.Vertx, which another
   * bean produces.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(io.vertx.axle.core.Vertx.class, io.vertx.axle.core.metrics.Measured.class, Object.class)));

  public VertxProducer_ProducerMethod_axle_01433e3b8b4d18876ba74fdf4eb412754b5a0afe_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "f5636e69730a4156a966ff6b97f765e13cfc1c11";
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
    // Yields the supplier's object cast to InjectableBean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public io.vertx.axle.core.Vertx create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The axle Vertx comes from the declaring VertxProducer reference; a fresh creational context
    // is used for that lookup.
    return ((VertxProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).axle();
  }

  @Override
  public io.vertx.axle.core.Vertx get(CreationalContext context) {
    // The result stays cached in the Singleton context, so axle is not called again for this bean
    // while the context holds it.
    return (io.vertx.axle.core.Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
