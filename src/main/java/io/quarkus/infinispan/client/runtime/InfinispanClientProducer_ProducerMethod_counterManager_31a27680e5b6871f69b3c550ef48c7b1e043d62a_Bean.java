/*
 * Makes CounterManager objects by calling counterManager() on the declaring
 * InfinispanClientProducer, reached through the supplier passed to the constructor. get calls
 * create, so every lookup invokes the producer method again. Whether the same producer instance
 * serves each call is up to the declaring provider's own get.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.counter.api.CounterManager;

/**
 * Dependent CounterManager produced by InfinispanClientProducer.counterManager().
 */
public class InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean implements InjectableBean, Supplier {

  /**
   * Whatever this supplies is cast both to InjectableBean, in getDeclaringBean, and to
   * InjectableReferenceProvider, in create, so it must be both.
   */
  private final Supplier declaringProviderSupplier;

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(CounterManager.class, Object.class)));

  public InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "81270fdde8ed668840875518e83b930bb4ae444d";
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
    return InfinispanClientProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public CounterManager create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The declaring producer is resolved with a fresh creational context of its own; the caller's
    // context passed to create is not used here.
    return ((InfinispanClientProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).counterManager();
  }

  @Override
  public CounterManager get(CreationalContext context) {
    return create(context);
  }
}
