/*
 * Makes the ObjectMapper bean in singleton scope by calling objectMapper on the declaring
 * ObjectMapperProducer. create first builds an Instance of ObjectMapperCustomizer through
 * customizersProvider, then resolves the declaring producer through the supplier and passes that
 * Instance to its method. get asks the active Singleton context, which calls create only when it
 * holds no instance yet. isDefaultBean returns true, which marks this bean to the container as a
 * default bean.
 */
package io.quarkus.jackson;

import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeCodec;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

/**
 * Singleton default ObjectMapper produced by ObjectMapperProducer.objectMapper(Instance), which
 * applies every @Default ObjectMapperCustomizer bean.
 */
public class ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean implements InjectableBean, Supplier {

  /**
   * Its result is cast to InjectableBean and to InjectableReferenceProvider, so it must be both.
   */
  private final Supplier declaringProviderSupplier;

  private final InstanceProvider customizersProvider;

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ObjectMapper.class, ObjectCodec.class,
      TreeCodec.class, Versioned.class, Serializable.class, Object.class)));

  public ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
    // Built once per bean object, it describes Instance<ObjectMapperCustomizer> with the Default
    // qualifier, owned by this bean, and refers to the producer's objectMapper(Instance) method,
    // which findMethod looks up by reflection here at construction time.
    this.customizersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, ObjectMapperCustomizer.class),
        new HashSet(Collections.singleton(Default.Literal.INSTANCE)), this, new HashSet(),
        Reflections.findMethod(ObjectMapperProducer.class, "objectMapper", Instance.class), 0);
  }

  @Override
  public String getIdentifier() {
    return "f88ee0f3147467fb5d6ddd8743b8232795b4dbb2";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getScope() {
    return Singleton.class;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return ObjectMapperProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public boolean isDefaultBean() {
    return true;
  }

  @Override
  public ObjectMapper create(CreationalContext context) {
    // The customizer Instance is made under a child of the context passed to create; the producer
    // instance below gets a fresh context instead.
    Instance customizers = (Instance) customizersProvider.get(CreationalContextImpl.child(customizersProvider, context));
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    return ((ObjectMapperProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).objectMapper(customizers);
  }

  @Override
  public ObjectMapper get(CreationalContext context) {
    // The caller's context is ignored; the Singleton context passes this new one to create when it
    // has no instance yet, so the customizer Instance is made under it.
    return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
