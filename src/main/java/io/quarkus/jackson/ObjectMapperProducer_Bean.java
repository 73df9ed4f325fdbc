/*
 * Gives the container the ObjectMapperProducer bean in application scope. create builds a plain
 * instance. get never calls create and always returns the one client proxy made with this bean.
 */
package io.quarkus.jackson;

import io.quarkus.arc.InjectableBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped ObjectMapperProducer; get hands out the shared client proxy.
 */
public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ObjectMapperProducer.class, Object.class)));

  /**
   * Built once, together with the bean object, so every caller of get receives this same proxy.
   */
  private final ObjectMapperProducer_ClientProxy proxy = new ObjectMapperProducer_ClientProxy(this);

  @Override
  public String getIdentifier() {
    return "7f01717766ad602cbb8025e03fed6aba9823b38b";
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
    return ObjectMapperProducer.class;
  }

  @Override
  public ObjectMapperProducer create(CreationalContext context) {
    return new ObjectMapperProducer();
  }

  @Override
  public ObjectMapperProducer get(CreationalContext context) {
    return proxy;
  }
}
