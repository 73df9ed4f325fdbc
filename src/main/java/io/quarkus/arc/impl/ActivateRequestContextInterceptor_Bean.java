/*
 * Describes the ActivateRequestContextInterceptor to the container: its two bean types, the one
 * binding read from the interceptor class, priority 100 and the interception kinds it takes part
 * in. intercept casts the instance it is given to ActivateRequestContextInterceptor and returns
 * whatever that instance's aroundInvoke gives back for the invocation context. Each get call
 * builds a new interceptor through create, so no instance is kept here. The no-argument get
 * returns the bean itself, so the bean can be handed out wherever a Supplier is expected.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

/**
 * Dependent interceptor bean for ActivateRequestContextInterceptor: binding ActivateRequestContext,
 * priority PLATFORM_BEFORE + 100, around-invoke only.
 */
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ActivateRequestContextInterceptor.class, Object.class)));

  /**
   * The set holds the ActivateRequestContext instance taken from the interceptor class itself, so
   * the binding's members are exactly as declared on that class.
   */
  private final Set bindings = Collections.singleton(ActivateRequestContextInterceptor.class.getAnnotation(ActivateRequestContext.class));

  @Override
  public String getIdentifier() {
    return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return ActivateRequestContextInterceptor.class;
  }

  @Override
  public Set getInterceptorBindings() {
    return bindings;
  }

  @Override
  public int getPriority() {
    return 100;
  }

  @Override
  public boolean intercepts(InterceptionType type) {
    return type == InterceptionType.AROUND_INVOKE;
  }

  @Override
  public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
    return ((ActivateRequestContextInterceptor) instance).aroundInvoke(context);
  }

  @Override
  public ActivateRequestContextInterceptor create(CreationalContext context) {
    return new ActivateRequestContextInterceptor();
  }

  @Override
  public ActivateRequestContextInterceptor get(CreationalContext context) {
    return create(context);
  }
}
