/*
 * Makes QuarkusObjectMapperContextResolver instances in application scope and exposes them, among
 * other types, as ContextResolver<ObjectMapper>. create builds the resolver and sets its
 * objectMapper field from the provider reached through the supplier given to the constructor. get
 * never calls create itself and returns the single client proxy built with this bean.
 */
package io.quarkus.resteasy.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.ws.rs.ext.ContextResolver;

/**
 * Application-scoped QuarkusObjectMapperContextResolver with the ObjectMapper injected into its
 * field; get hands out the shared client proxy.
 */
public class QuarkusObjectMapperContextResolver_Bean implements InjectableBean, Supplier {

  /**
   * Its get must return an InjectableReferenceProvider for the ObjectMapper; it is called only
   * inside create, never in the constructor, so the provider is looked up afresh on each create.
   */
  private final Supplier objectMapperProviderSupplier;

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(QuarkusObjectMapperContextResolver.class,
      new ParameterizedTypeImpl(ContextResolver.class, ObjectMapper.class), Object.class)));

  private final QuarkusObjectMapperContextResolver_ClientProxy proxy = new QuarkusObjectMapperContextResolver_ClientProxy(this);

  public QuarkusObjectMapperContextResolver_Bean(Supplier objectMapperProviderSupplier) {
    this.objectMapperProviderSupplier = objectMapperProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "3cc5f9fb48c3ae97538047a16e882160aa2b6d8a";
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
    return QuarkusObjectMapperContextResolver.class;
  }

  @Override
  public QuarkusObjectMapperContextResolver create(CreationalContext context) {
    QuarkusObjectMapperContextResolver instance = new QuarkusObjectMapperContextResolver();
    InjectableReferenceProvider provider = (InjectableReferenceProvider) objectMapperProviderSupplier.get();
    // The ObjectMapper is resolved through a child of the caller's context and written straight
    // into the field.
    instance.objectMapper = (ObjectMapper) provider.get(CreationalContextImpl.child(provider, context));
    return instance;
  }

  @Override
  public QuarkusObjectMapperContextResolver get(CreationalContext context) {
    // The same proxy object is returned for every lookup.
    return proxy;
  }
}
