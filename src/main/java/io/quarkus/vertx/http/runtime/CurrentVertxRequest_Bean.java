/*
 * Declares CurrentVertxRequest as a request-scoped bean whose get returns a single client proxy
 * built at construction, instead of a contextual instance. The proxy forwards each call to the
 * instance of whichever request context is active, and that context calls create to make a fresh
 * CurrentVertxRequest for each request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Request-scoped CurrentVertxRequest. Callers such as VertxRequestHandler keep the reference
 * across requests, so get hands out the shared client proxy.
 */
public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(CurrentVertxRequest.class, Object.class)));

  /**
   * Built in a field initializer with this, so the proxy refers back to this bean. One proxy
   * serves all calls of get.
   */
  private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

  @Override
  public String getIdentifier() {
    return "9260aa608251c44230eeb9b234f605844a7622bf";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getScope() {
    return RequestScoped.class;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return CurrentVertxRequest.class;
  }

  @Override
  public CurrentVertxRequest create(CreationalContext context) {
    // Called by the request context when a request has no instance yet; each request starts with a
    // new object.
    return new CurrentVertxRequest();
  }

  @Override
  public CurrentVertxRequest get(CreationalContext context) {
    // Does not touch any context, so it works even when no request is active. The context is
    // looked up only when a proxy method runs.
    return proxy;
  }
}
