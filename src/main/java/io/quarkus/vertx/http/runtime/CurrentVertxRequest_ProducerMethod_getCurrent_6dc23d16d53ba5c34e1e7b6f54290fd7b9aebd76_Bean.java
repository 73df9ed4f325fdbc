/*
 * Exposes the RoutingContext held by CurrentVertxRequest as a request-scoped bean. create reads
 * getCurrent from the declaring CurrentVertxRequest reference, and get stores the result in the
 * active request context. Within one request, every lookup therefore sees the value that was
 * current at the first lookup.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Request-scoped RoutingContext produced by CurrentVertxRequest.getCurrent(). get hands out the
 * instance of the active request context.
 */
public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Only RoutingContext and Object are listed, so other interfaces the routing context implements
   * do not resolve here.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(RoutingContext.class, Object.class)));

  public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "829d4c411ba464dc4404d780931853771c3a2740";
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
  public InjectableBean getDeclaringBean() {
    // Yields the object the supplier returns, cast to InjectableBean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public RoutingContext create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // Whatever getCurrent returns at this moment becomes the bean instance for the rest of the
    // request. A setCurrent made later in the same request does not change the stored value.
    return ((CurrentVertxRequest) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).getCurrent();
  }

  @Override
  public RoutingContext get(CreationalContext context) {
    // Requires an active request context to hold the value. Outside a request there is no such
    // context to ask.
    return (RoutingContext) Arc.container().getActiveContext(RequestScoped.class).get(this, new CreationalContextImpl(this));
  }
}
