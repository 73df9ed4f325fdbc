/*
 * Registers RegisterSerializersAndDeserializersCustomizer with the container as a singleton whose
 * bean types include ObjectMapperCustomizer, which lets lookups by that interface reach it. create
 * builds a new instance with the no-argument constructor. get asks the active Singleton context
 * for it, so once created, the same customizer comes back on each lookup. The bean returns itself
 * as its Supplier value.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton RegisterSerializersAndDeserializersCustomizer, one of the ObjectMapperCustomizer beans
 * the ObjectMapper producer applies.
 */
public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(RegisterSerializersAndDeserializersCustomizer.class,
      ObjectMapperCustomizer.class, Object.class)));

  @Override
  public String getIdentifier() {
    return "f8a8ff1bcaf5241c6bc4f646ab4b832034d79596";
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
    return RegisterSerializersAndDeserializersCustomizer.class;
  }

  @Override
  public RegisterSerializersAndDeserializersCustomizer create(CreationalContext context) {
    return new RegisterSerializersAndDeserializersCustomizer();
  }

  @Override
  public RegisterSerializersAndDeserializersCustomizer get(CreationalContext context) {
    // The caller's context is not used; the singleton gets a new creational context made for this
    // bean.
    return (RegisterSerializersAndDeserializersCustomizer) Arc.container().getActiveContext(Singleton.class).get(this,
        new CreationalContextImpl(this));
  }
}
