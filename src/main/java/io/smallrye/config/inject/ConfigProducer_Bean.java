/*
 * Declares ConfigProducer as an application-scoped bean. create calls the no-argument constructor,
 * and get returns the instance held by the active ApplicationScoped context, so one ConfigProducer
 * is shared by all get callers.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped ConfigProducer, the declaring bean of the config producers.
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {

  /**
   * Serializable is listed with the class, so an injection point of type Serializable can also
   * resolve to this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ConfigProducer.class, Serializable.class, Object.class)));

  @Override
  public String getIdentifier() {
    return "bea4318a6f2b0d71e0898eb2bef25cd5560b90dd";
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
    return ConfigProducer.class;
  }

  @Override
  public ConfigProducer create(CreationalContext context) {
    // No fields are injected here, and the passed creational context is not used.
    return new ConfigProducer();
  }

  @Override
  public ConfigProducer get(CreationalContext context) {
    // The context creates the producer on first use and returns the stored one afterwards.
    return (ConfigProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
  }
}
