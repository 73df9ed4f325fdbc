/*
 * Exposes the Router returned by RouterProducer.produceRouter as an application-scoped bean,
 * reachable both as Router and as Handler<HttpServerRequest>. create fetches the declaring
 * RouterProducer through the supplier and calls produceRouter. get returns the instance held by
 * the active ApplicationScoped context, so produceRouter runs for this bean only when that context
 * has no Router stored for it.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Router;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped Router produced by RouterProducer.produceRouter(). Nothing here injects the
 * Router before the recorder has initialized RouterProducer, so get hands out the instance.
 */
public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * ParameterizedTypeImpl carries the type argument, so an injection point of
   * Handler<HttpServerRequest> matches this bean, while a Handler with another type argument does
   * not.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(Router.class,
      new ParameterizedTypeImpl(Handler.class, HttpServerRequest.class), Object.class)));

  public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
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
    return RouterProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    // Returns the bean object behind the supplier, the same object create resolves a reference
    // from.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Router create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The Router is built from whatever state the RouterProducer holds when this first runs. The
    // passed creational context is not used.
    return ((RouterProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).produceRouter();
  }

  @Override
  public Router get(CreationalContext context) {
    // Application scope gives one Router for the life of that context, shared by every get call.
    return (Router) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
  }
}
