/*
 * Describes to the container a dependent String bean produced by
 * ConfigProducer.produceStringConfigProperty. The type set lists String and its supertypes, and
 * the qualifier set the @ConfigProperty literal and @Any. create looks up the ConfigProducer
 * instance through the declaring-bean supplier and passes it the current injection point. Because
 * get(CreationalContext) forwards to create, every lookup calls the producer again.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Dependent String produced by ConfigProducer.produceStringConfigProperty(InjectionPoint) for the
 * injection point that the caller's CurrentInjectionPointProvider has made current.
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean implements InjectableBean, Supplier {

  /**
   * Provides the ConfigProducer bean, used both as InjectableBean and as
   * InjectableReferenceProvider.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * String, CharSequence, Comparable<String>, Serializable and Object, so an injection point of
   * any of these types may match this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(String.class, CharSequence.class,
      new ParameterizedTypeImpl(Comparable.class, String.class), Serializable.class, Object.class)));

  private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
      new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
      Any.Literal.INSTANCE)));

  public ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89";
  }

  @Override
  public Object get() {
    // The bean returns itself when used as a Supplier.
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
    return ConfigProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public String create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The ConfigProducer reference gets its own new creational context, independent of the context
    // argument; the injection point comes from InjectionPointProvider.get() at call time.
    return ((ConfigProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).produceStringConfigProperty(InjectionPointProvider.get());
  }

  @Override
  public String get(CreationalContext context) {
    return create(context);
  }
}
