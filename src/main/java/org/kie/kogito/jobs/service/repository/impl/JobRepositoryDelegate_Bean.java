/*
 * Registers JobRepositoryDelegate with the Arc container as an application-scoped
 * ReactiveJobRepository carrying the Default and Any qualifiers. The constructor prepares one
 * injection provider per constructor parameter of JobRepositoryDelegate. The first is an Instance
 * over all ReactiveJobRepository beans; the second is the Optional string from the configuration
 * property kogito.jobs-service.persistence. create draws both values and builds the delegate,
 * while get(CreationalContext) always returns the single client proxy made at the end of the
 * constructor.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class JobRepositoryDelegate_Bean
    implements InjectableBean, Supplier {

  private final JobRepositoryDelegate_ClientProxy proxy;
  private final Set types;
  private final Set qualifiers;
  /**
   * Yields the Instance provider for constructor parameter 0; the next field yields the
   * configuration provider for parameter 1.
   */
  private final Supplier injectProviderSupplier1;
  private final Supplier injectProviderSupplier2;

  @Override
  public String getIdentifier() {
    return "95ddfd7859d4481a32574337b37c908a934227c5";
  }

  @Override
  public JobRepositoryDelegate create(CreationalContext creationalContext) {
    // Each provider is resolved under a child of the caller's creational context, so dependents it
    // creates are released together with the delegate.
    Object instanceProvider = this.injectProviderSupplier1.get();
    CreationalContextImpl instanceContext = CreationalContextImpl
        .child((InjectableReferenceProvider) instanceProvider, creationalContext);
    Object repositories = ((InjectableReferenceProvider) instanceProvider)
        .get((CreationalContext) instanceContext);
    Object configProvider = this.injectProviderSupplier2.get();
    CreationalContextImpl configContext = CreationalContextImpl
        .child((InjectableReferenceProvider) configProvider, creationalContext);
    Object persistence = ((InjectableReferenceProvider) configProvider)
        .get((CreationalContext) configContext);
    // Argument order follows parameter indexes 0 and 1 recorded in the constructor; swapping them
    // would make these casts fail.
    return new JobRepositoryDelegate((Instance) repositories, (Optional) persistence);
  }

  @Override
  public Set getQualifiers() {
    return this.qualifiers;
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getBeanClass() {
    return JobRepositoryDelegate.class;
  }

  @Override
  public JobRepositoryDelegate get(CreationalContext creationalContext) {
    return (JobRepositoryDelegate) this.proxy;
  }

  @Override
  public Set getTypes() {
    return this.types;
  }

  /**
   * The supplier argument is used only by the CurrentInjectionPointProvider for the Optional
   * parameter.
   */
  public JobRepositoryDelegate_Bean(Supplier supplier) {
    try {
      // Any is the required qualifier of the Instance, so it can reach every ReactiveJobRepository
      // implementation, including qualified ones such as the Repository("in-memory") bean.
      Set instanceQualifiers = new HashSet();
      Any.Literal literal = Any.Literal.INSTANCE;
      instanceQualifiers.add(literal);

      Type[] instanceArguments = new Type[1];
      instanceArguments[0] = Class.forName(
          "org.kie.kogito.jobs.service.repository.ReactiveJobRepository", true,
          Thread.currentThread().getContextClassLoader());
      Class instanceClass = Class.forName("javax.enterprise.inject.Instance", true,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(instanceClass,
          instanceArguments);
      Set instanceAnnotations = new HashSet();
      Any_Shared_AnnotationLiteral anyLiteral = new Any_Shared_AnnotationLiteral();
      instanceAnnotations.add(anyLiteral);
      // The constructor is found by its exact (Instance, Optional) signature so the provider can
      // report the injection point's member. Index 0 marks the first parameter.
      Constructor constructor = Reflections.findConstructor(JobRepositoryDelegate.class,
          new Class[] {Instance.class, Optional.class});
      InstanceProvider instanceProvider = new InstanceProvider(instanceType, instanceQualifiers,
          this, instanceAnnotations, (Member) constructor, 0);
      this.injectProviderSupplier1 = new FixedValueSupplier(instanceProvider);

      // The qualifier set and the annotation set each get their own ConfigProperty literal with
      // the same two arguments, naming the property kogito.jobs-service.persistence.
      Set configQualifiers = new HashSet();
      ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral(
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
          "kogito.jobs-service.persistence");
      configQualifiers.add(configPropertyLiteral);
      Set configAnnotations = new HashSet();
      ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral2 = new ConfigProperty_Shared_AnnotationLiteral(
          "org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
          "kogito.jobs-service.persistence");
      configAnnotations.add(configPropertyLiteral2);
      Constructor constructor1 = Reflections.findConstructor(JobRepositoryDelegate.class,
          new Class[] {Instance.class, Optional.class});
      // The injected type is Optional<String>, so under MicroProfile Config an unset property
      // arrives as an empty Optional rather than failing injection.
      Type[] optionalArguments = new Type[1];
      optionalArguments[0] = Class.forName("java.lang.String", true,
          Thread.currentThread().getContextClassLoader());
      Class optionalClass = Class.forName("java.util.Optional", true,
          Thread.currentThread().getContextClassLoader());
      ParameterizedTypeImpl optionalType = new ParameterizedTypeImpl(optionalClass,
          optionalArguments);
      // Wraps the supplied provider so that, while it produces the value, the current injection
      // point is this bean's constructor parameter 1 with type Optional<String> and the
      // ConfigProperty qualifier.
      CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this,
          supplier, optionalType, configQualifiers, configAnnotations, (Member) constructor1, 1);
      this.injectProviderSupplier2 = new FixedValueSupplier(injectionPointProvider);

      Set typeSet = new HashSet();
      Class typeClass = Class.forName("java.lang.Object", true,
          Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      typeClass = Class.forName("org.kie.kogito.jobs.service.repository.impl.JobRepositoryDelegate",
          true, Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      typeClass = Class
          .forName("org.kie.kogito.jobs.service.repository.ReactiveJobRepository", true,
              Thread.currentThread().getContextClassLoader());
      typeSet.add(typeClass);
      this.types = Collections.unmodifiableSet(typeSet);

      // Default plus Any, together with ReactiveJobRepository in the type set, make this the bean
      // chosen for a plain unqualified ReactiveJobRepository injection.
      Set qualifierSet = new HashSet();
      Default.Literal defaultLiteral = Default.Literal.INSTANCE;
      qualifierSet.add(defaultLiteral);
      Any.Literal anyQualifier = Any.Literal.INSTANCE;
      qualifierSet.add(anyQualifier);
      this.qualifiers = Collections.unmodifiableSet(qualifierSet);

      // Only one proxy exists per bean descriptor; every call to get(CreationalContext) returns
      // it.
      this.proxy = new JobRepositoryDelegate_ClientProxy(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  /**
   * Sneaky rethrow: the cast to T, inferred as RuntimeException, lets checked exceptions thrown
   * during setup escape unwrapped. The return type exists only so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
