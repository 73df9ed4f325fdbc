/*
 * Registers the ThreadContext returned by SmallRyeContextPropagationProvider.getAllThreadContext
 * as a singleton bean. create obtains the declaring provider through the supplier and calls the
 * producer method. get defers to the active Singleton context, which keeps one instance per bean,
 * so the producer method runs only once for as long as that context lives.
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

import org.eclipse.microprofile.context.ThreadContext;

/**
 * Singleton ThreadContext produced by SmallRyeContextPropagationProvider.getAllThreadContext().
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean implements InjectableBean, Supplier {

  /**
   * Provides the declaring bean. It is cast both to InjectableBean and to
   * InjectableReferenceProvider, so the object it yields must implement both.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Only ThreadContext and Object are listed, so other supertypes of the produced object do not
   * resolve to this bean.
   */
  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ThreadContext.class, Object.class)));

  public SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(Supplier declaringProviderSupplier) {
    this.declaringProviderSupplier = declaringProviderSupplier;
  }

  @Override
  public String getIdentifier() {
    return "c68043203f6f169116904dabfcc66b80f3499570";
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
    return SmallRyeContextPropagationProvider.class;
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public ThreadContext create(CreationalContext context) {
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    // The passed creational context is not used; the declaring reference gets its own new context.
    return ((SmallRyeContextPropagationProvider) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).getAllThreadContext();
  }

  @Override
  public ThreadContext get(CreationalContext context) {
    // The same ThreadContext comes back on every call once the Singleton context has stored it.
    return (ThreadContext) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
  }
}
