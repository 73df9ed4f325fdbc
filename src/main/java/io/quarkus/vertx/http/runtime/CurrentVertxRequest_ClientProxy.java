/*
 * Subclasses CurrentVertxRequest so it can stand in wherever that type is injected. Each business
 * method resolves the real instance through arc$delegate against the request context active at
 * call time.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Forwards each call to the CurrentVertxRequest of the request context active at call time.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

  /**
   * The bean whose scope and identity locate the real instance. It is also returned unchanged by
   * arc_bean.
   */
  private final CurrentVertxRequest_Bean bean;

  public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
    this.bean = bean;
  }

  private CurrentVertxRequest arc$delegate() {
    Class scope = bean.getScope();
    InjectableContext context = Arc.container().getActiveContext(scope);
    // With no active request context, calls fail with ContextNotActiveException naming the scope,
    // rather than a NullPointerException.
    if (context == null) {
      throw new ContextNotActiveException(scope.toString());
    }
    // First looks for an existing instance without creating one. Only if that returns null does
    // the two-argument get create one through the bean.
    Object instance = context.get(bean);
    if (instance == null) {
      instance = context.get(bean, new CreationalContextImpl(bean));
    }
    return (CurrentVertxRequest) instance;
  }

  @Override
  public RoutingContext getCurrent() {
    // bean is null when this runs before the constructor assigns the field, for example from the
    // superclass constructor. In that case the call goes to the proxy's own inherited state.
    return bean == null ? super.getCurrent() : arc$delegate().getCurrent();
  }

  @Override
  public CurrentVertxRequest setCurrent(RoutingContext current) {
    return bean == null ? super.setCurrent(current) : arc$delegate().setCurrent(current);
  }

  @Override
  public String toString() {
    return bean == null ? super.toString() : arc$delegate().toString();
  }

  @Override
  public Object arc_contextualInstance() {
    // Returns the real instance of the active request, creating it if the request has none yet.
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }
}
