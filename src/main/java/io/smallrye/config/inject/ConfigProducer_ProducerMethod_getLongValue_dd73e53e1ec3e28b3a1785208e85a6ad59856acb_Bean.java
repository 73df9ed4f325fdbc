/*
 * Describes to the container a dependent Long bean whose value comes from
 * ConfigProducer.getLongValue. The type and qualifier sets decide which injection points the bean
 * is offered for. create first obtains the ConfigProducer instance through the declaring-bean
 * supplier, then calls the producer with the current injection point. get(CreationalContext) only
 * delegates to create, so the producer runs again on each lookup.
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
 * Dependent Long produced by ConfigProducer.getLongValue(InjectionPoint) for the
 * injection point that the caller's CurrentInjectionPointProvider has made current.
 */
public class ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean implements InjectableBean, Supplier {

  /**
   * Source of the ConfigProducer bean; its value is cast both to InjectableBean and to
   * InjectableReferenceProvider.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Long plus its supertypes, so an injection point typed Number, Comparable<Long> or Serializable
   * can also be matched by this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(Long.class, Number.class,
      new ParameterizedTypeImpl(Comparable.class, Long.class), Serializable.class, Object.class)));

  private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
      new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
      Any.Literal.INSTANCE)));

  public ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "004b18818ed475f7f02634ca034843f72a0f4354";
  }

  @Override
  public Object get() {
    // Returns the bean itself as the value of its own Supplier.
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
  public Long create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The ConfigProducer instance is fetched under a new creational context of its own, not the
    // one passed in; the producer gets whatever InjectionPointProvider.get() returns at this
    // moment.
    return ((ConfigProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).getLongValue(InjectionPointProvider.get());
  }

  @Override
  public Long get(CreationalContext context) {
    return create(context);
  }
}
