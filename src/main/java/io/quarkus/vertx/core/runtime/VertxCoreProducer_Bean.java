/*
 * Declares VertxCoreProducer as an application-scoped bean with no injected dependencies. create
 * just calls the no-argument constructor, and get returns the instance held by the active
 * ApplicationScoped context, so every caller of get shares one producer.
 */
package io.quarkus.vertx.core.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped VertxCoreProducer. get hands out the contextual instance itself, so the
 * recorder's call of the package-private initialize reaches the instance that vertx() reads.
 */
public class VertxCoreProducer_Bean implements InjectableBean, Supplier {

  /**
   * Only VertxCoreProducer and Object are listed, so lookups by any other supertype of the class
   * do not match this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(VertxCoreProducer.class, Object.class)));

  @Override
  public String getIdentifier() {
    return "e430aef9f15ea18cb39815fd8883d73235ae45e0";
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
    return VertxCoreProducer.class;
  }

  @Override
  public VertxCoreProducer create(CreationalContext context) {
    // The passed creational context is not used, and no fields are set on the new producer here.
    return new VertxCoreProducer();
  }

  @Override
  public VertxCoreProducer get(CreationalContext context) {
    // Needs an active ApplicationScoped context, which creates the producer on first use and
    // returns it afterwards.
    return (VertxCoreProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
  }
}
