/*
 * Registers SmallRyeContextPropagationProvider with the container in application scope. create
 * makes a new instance with the no-argument constructor and sets nothing on it. get asks the
 * active ApplicationScoped context, which returns the instance it already holds or creates one
 * through this bean, so lookups while that context is active share one instance. The bean hands
 * itself out as its Supplier value.
 */
package io.quarkus.smallrye.context.runtime;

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
 * Application-scoped SmallRyeContextPropagationProvider; the recorder initializes the instance
 * this hands out.
 */
public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(SmallRyeContextPropagationProvider.class, Object.class)));

  @Override
  public String getIdentifier() {
    return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";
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
    return SmallRyeContextPropagationProvider.class;
  }

  @Override
  public SmallRyeContextPropagationProvider create(CreationalContext context) {
    return new SmallRyeContextPropagationProvider();
  }

  @Override
  public SmallRyeContextPropagationProvider get(CreationalContext context) {
    // The caller's context is ignored and a new one made for this bean is passed instead.
    return (SmallRyeContextPropagationProvider) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
        new CreationalContextImpl(this));
  }
}
