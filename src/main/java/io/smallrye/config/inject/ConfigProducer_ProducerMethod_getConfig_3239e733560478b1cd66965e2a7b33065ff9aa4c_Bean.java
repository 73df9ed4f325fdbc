/*
 * Exposes the Config returned by ConfigProducer.getConfig as a bean with no caching. get calls
 * create directly, so each lookup fetches the declaring ConfigProducer through the supplier and
 * calls getConfig again with the injection point read at that moment. getScope is not overridden,
 * so the scope is the InjectableBean default.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.Config;

/**
 * Dependent Config produced by ConfigProducer.getConfig(InjectionPoint) for the
 * injection point that the caller's CurrentInjectionPointProvider has made current.
 */
public class ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean implements InjectableBean, Supplier {

  private final Supplier declaringProviderSupplier;

  /**
   * Only Config and Object are listed, so the bean resolves for injection points of type Config.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(Config.class, Object.class)));

  public ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "4689fc41fd78e6d0859b96f56865a75ccd1dde11";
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
    return ConfigProducer.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    // Returns the supplier's object cast to InjectableBean.
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Config create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // InjectionPointProvider.get is read at call time, so the Config is made for whichever
    // injection point is current when create runs.
    return ((ConfigProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).getConfig(InjectionPointProvider.get());
  }

  @Override
  public Config get(CreationalContext context) {
    // No context stores the result, so two lookups give two separate getConfig results.
    return create(context);
  }
}
