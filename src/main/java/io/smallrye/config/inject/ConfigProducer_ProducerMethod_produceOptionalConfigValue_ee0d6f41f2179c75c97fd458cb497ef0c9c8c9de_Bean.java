/*
 * Describes to the container a dependent Optional<T> bean produced by
 * ConfigProducer.produceOptionalConfigValue. Its types and qualifiers decide where it may be
 * injected. create resolves the ConfigProducer instance through the declaring-bean supplier and
 * hands the producer the injection point currently being served. get(CreationalContext) just calls
 * create, so each lookup runs the producer afresh.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Dependent Optional<T> produced by ConfigProducer.produceOptionalConfigValue(InjectionPoint) for the
 * injection point that the caller's CurrentInjectionPointProvider has made current.
 */
public class ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean implements InjectableBean, Supplier {

  /**
   * Yields the ConfigProducer bean; create casts it to InjectableReferenceProvider and
   * getDeclaringBean to InjectableBean.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Optional with the type variable T bounded by Object, so one bean covers Optional of any
   * element type, plus Object.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(new ParameterizedTypeImpl(Optional.class, new TypeVariableImpl("T", Object.class)), Object.class)));

  private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
      new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
      Any.Literal.INSTANCE)));

  public ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "063b45127b11d19c135288bd03ecc4e0b1d9694b";
  }

  @Override
  public Object get() {
    // The bean serves as its own Supplier value.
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
  public Optional create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // A separate creational context is made for the ConfigProducer reference rather than reusing
    // the caller's; InjectionPointProvider.get() supplies the injection point that the producer
    // reads.
    return ((ConfigProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).produceOptionalConfigValue(InjectionPointProvider.get());
  }

  @Override
  public Optional get(CreationalContext context) {
    return create(context);
  }
}
