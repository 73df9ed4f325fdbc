/*
 * Registers the Vertx returned by VertxCoreProducer.vertx as a singleton bean, resolvable as Vertx
 * or Measured. create fetches the declaring VertxCoreProducer through the supplier and calls vertx
 * on it. get lets the active Singleton context hold the result, so all lookups share the Vertx
 * obtained the first time.
 */
package io.quarkus.vertx.core.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;
import io.vertx.core.metrics.Measured;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton Vertx produced by VertxCoreProducer.vertx().
 */
public class VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Measured is listed because io.vertx.core.Vertx extends it, so an injection point of type
   * Measured also resolves to this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(Vertx.class, Measured.class, Object.class)));

  public VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "6bbc514861c49530ae94028377aa6dc7ab52cece";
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
    return VertxCoreProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    // Returns the object behind the supplier, the same one create asks for its reference.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Vertx create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The result of vertx depends on the state of the VertxCoreProducer instance at the moment
    // this first runs. The passed creational context is ignored.
    return ((VertxCoreProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).vertx();
  }

  @Override
  public Vertx get(CreationalContext context) {
    // Each call builds a new CreationalContextImpl, but the context uses it only when no Vertx is
    // stored yet.
    return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
