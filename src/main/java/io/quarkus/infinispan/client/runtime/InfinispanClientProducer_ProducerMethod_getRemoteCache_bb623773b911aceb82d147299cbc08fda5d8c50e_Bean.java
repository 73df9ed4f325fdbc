/*
 * Makes RemoteCache objects for injection points qualified with either Remote annotation. create
 * first obtains a RemoteCacheManager from the cache-manager provider, then reaches the declaring
 * InfinispanClientProducer through the other supplier and calls its getRemoteCache with the
 * current injection point and that manager. get calls create, so the producer method runs on every
 * lookup. The bean types are the generic cache interfaces over type variables K and V, each
 * bounded by Object, plus three raw types, so injection points with any key and value types can
 * match.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.infinispan.client.Remote_Shared_AnnotationLiteral;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.commons.api.AsyncCache;
import org.infinispan.commons.api.BasicCache;
import org.infinispan.commons.api.Lifecycle;
import org.infinispan.commons.api.TransactionalCache;

/**
 * Dependent RemoteCache produced by InfinispanClientProducer.getRemoteCache(InjectionPoint,
 * RemoteCacheManager): the cache named by the @Remote qualifier of the injection point that the
 * caller's CurrentInjectionPointProvider has made current.
 */
public class InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean implements InjectableBean, Supplier {

  /**
   * Supplies the producer bean whose method is called; its result is cast to InjectableBean and to
   * InjectableReferenceProvider.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Supplies the provider of the RemoteCacheManager passed as the producer method's second
   * argument.
   */
  private final Supplier cacheManagerProviderSupplier;

  private final Set types;

  /**
   * The shared literal and the nested one belong to two different Remote annotation types, so the
   * set keeps both, alongside Any.
   */
  private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
      new Remote_Shared_AnnotationLiteral(""), new DeprecatedRemoteLiteral(), Any.Literal.INSTANCE)));

  public InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(Supplier declaringProviderSupplier,
      Supplier cacheManagerProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    this.cacheManagerProviderSupplier = cacheManagerProviderSupplier;
    // One K object and one V object are shared by all five parameterized types built below.
    Type k = new TypeVariableImpl("K", Object.class);
    Type v = new TypeVariableImpl("V", Object.class);
    this.types = Collections.unmodifiableSet(new HashSet(Arrays.asList(new ParameterizedTypeImpl(RemoteCache.class, k, v),
        new ParameterizedTypeImpl(BasicCache.class, k, v), new ParameterizedTypeImpl(AsyncCache.class, k, v),
        new ParameterizedTypeImpl(ConcurrentMap.class, k, v), new ParameterizedTypeImpl(Map.class, k, v),
        Lifecycle.class, TransactionalCache.class, Object.class)));
  }

  @Override
  public String getIdentifier() {
    return "9b916b5e0e1d0cbb681bedce0b4bc5951aa31196";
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
  public Set getQualifiers() {
    return qualifiers;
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
  public RemoteCache create(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) cacheManagerProviderSupplier.get();
    // The manager comes through a child of the caller's context, unlike the declaring producer
    // below, which gets a fresh context of its own.
    RemoteCacheManager cacheManager = (RemoteCacheManager) provider.get(CreationalContextImpl.child(provider, context));
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // Java evaluates the receiver first, so the declaring instance is resolved before
    // InjectionPointProvider.get() reads the current injection point; the result is whatever
    // getRemoteCache returns for that point and manager.
    return ((InfinispanClientProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring)))
        .getRemoteCache(InjectionPointProvider.get(), cacheManager);
  }

  @Override
  public RemoteCache get(CreationalContext context) {
    return create(context);
  }

  // The deprecated io.quarkus.infinispan.client.runtime.Remote qualifier, with its default value.
  private static final class DeprecatedRemoteLiteral extends AnnotationLiteral<Remote> implements Remote {

    @Override
    public String value() {
      return "";
    }
  }
}
