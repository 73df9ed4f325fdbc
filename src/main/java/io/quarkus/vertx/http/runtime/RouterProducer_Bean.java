/*
 * Declares RouterProducer as a singleton bean. create calls the no-argument constructor, and get
 * returns the instance kept by the active Singleton context, so each caller of get receives the
 * same RouterProducer.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton RouterProducer; the recorder initializes the instance this hands out.
 */
public class RouterProducer_Bean implements InjectableBean, Supplier {

  /**
   * Only RouterProducer and Object are listed, so this bean is found by its own class.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(RouterProducer.class, Object.class)));

  @Override
  public String getIdentifier() {
    return "9668042d4e9a29d5b4421f8667371f65e67c4c7a";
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
    return RouterProducer.class;
  }

  @Override
  public RouterProducer create(CreationalContext context) {
    // The passed creational context is unused, and nothing is injected into the new instance here.
    return new RouterProducer();
  }

  @Override
  public RouterProducer get(CreationalContext context) {
    // A fresh CreationalContextImpl is built per call, but it is used only for the first creation.
    return (RouterProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
