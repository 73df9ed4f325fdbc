/*
 * Makes RemoteCacheManager objects by calling remoteCacheManager() on the declaring
 * InfinispanClientProducer, reached through the supplier given to the constructor. get calls
 * create, so every lookup runs the producer method. The caller's creational context is passed in,
 * but it is not used to resolve the declaring producer, which receives a fresh context of its own.
 * The bean types cover the manager class and seven other types, Closeable and AutoCloseable among
 * them, so an injection point of any of them can match this bean.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.client.hotrod.RemoteCacheContainer;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.jmx.RemoteCacheManagerMXBean;
import org.infinispan.commons.api.BasicCacheContainer;
import org.infinispan.commons.api.Lifecycle;

/**
 * Dependent RemoteCacheManager produced by InfinispanClientProducer.remoteCacheManager(), which
 * builds the manager once and returns the same one afterwards.
 */
public class InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean implements InjectableBean, Supplier {

  /**
   * The supplied object must be both an InjectableBean and an InjectableReferenceProvider, as the
   * casts in getDeclaringBean and create show.
   */
  private final Supplier declaringProviderSupplier;

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(RemoteCacheManager.class,
      RemoteCacheContainer.class, BasicCacheContainer.class, Lifecycle.class, RemoteCacheManagerMXBean.class,
      Closeable.class, AutoCloseable.class, Object.class)));

  public InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "1950de3d8a205813fd6d90a09c0d6558d2fec062";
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
  public RemoteCacheManager create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The producer method's return value is handed back as is; no instance is cached in this bean.
    return ((InfinispanClientProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).remoteCacheManager();
  }

  @Override
  public RemoteCacheManager get(CreationalContext context) {
    return create(context);
  }
}
