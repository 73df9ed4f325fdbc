/*
 * Registers the ManagedExecutor returned by
 * SmallRyeContextPropagationProvider.getAllManagedExecutor as a singleton bean. create reaches the
 * declaring provider's instance through the injected supplier and calls the producer method on it.
 * get asks the active Singleton context for the instance, so create runs only when that context
 * holds none yet for this bean.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.context.ManagedExecutor;

/**
 * Singleton ManagedExecutor produced by SmallRyeContextPropagationProvider.getAllManagedExecutor();
 * its @Typed(ManagedExecutor.class) limits the bean types to ManagedExecutor.
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean implements InjectableBean, Supplier {

  /**
   * Yields the declaring bean object. It is read again on each getDeclaringBean and create call
   * and is not cached here.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Lists the types an injection point may request to resolve to this bean. The set is
   * unmodifiable, so getTypes can return the same object on every call.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ManagedExecutor.class, Object.class)));

  public SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "f91a38da41b66f5eaefe23be5a8b3003e0fd6309";
  }

  @Override
  public Object get() {
    // Returning this lets the bean object itself be passed wherever a Supplier of it is expected.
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
    return SmallRyeContextPropagationProvider.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public ManagedExecutor create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The declaring instance is fetched with a fresh creational context, not the one passed in.
    // Whatever getAllManagedExecutor returns becomes the bean instance.
    return ((SmallRyeContextPropagationProvider) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).getAllManagedExecutor();
  }

  @Override
  public ManagedExecutor get(CreationalContext context) {
    // The context keys the instance by this bean and calls create only on first use, so later
    // calls return the same executor. This needs an active Singleton context.
    return (ManagedExecutor) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
