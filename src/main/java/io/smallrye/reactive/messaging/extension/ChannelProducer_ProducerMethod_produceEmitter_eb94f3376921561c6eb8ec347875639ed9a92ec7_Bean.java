/*
 * Describes to the container a dependent Emitter<T> bean produced by
 * ChannelProducer.produceEmitter. Unlike the config beans, it holds its own injection-point
 * provider. create first obtains the ChannelProducer instance, then asks that provider, under a
 * child of the caller's creational context, for the current injection point, and passes that to
 * the producer. The constructor builds the type and qualifier sets once, loading classes through
 * the thread context class loader, and rethrows any failure as it is.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral;
import io.smallrye.reactive.messaging.annotations.Emitter;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Descriptor for the @Dependent Emitter that ChannelProducer.produceEmitter(InjectionPoint)
 * produces for an @Channel injection point.
 */
public class ChannelProducer_ProducerMethod_produceEmitter_eb94f3376921561c6eb8ec347875639ed9a92ec7_Bean implements InjectableBean, Supplier {

  /**
   * Source of the ChannelProducer bean; its value is cast both to InjectableBean and to
   * InjectableReferenceProvider.
   */
  private final Supplier declaringProviderSupplier;

  /**
   * Hands out the injection point that the caller's CurrentInjectionPointProvider has set on
   * this thread; produceEmitter reads the channel name from its @Channel qualifier.
   */
  private final Supplier injectionPointProviderSupplier;

  /**
   * Emitter<T> and Object, filled once by the constructor and unmodifiable afterwards.
   */
  private final Set types;

  private final Set qualifiers;

  @Override
  public Object get() {
    // The bean acts as its own Supplier value.
    return this;
  }

  @Override
  public Emitter create(CreationalContext context) {
    Object declaring = declaringProviderSupplier.get();
    // The declaring ChannelProducer is resolved under a creational context made just for it, not
    // under the context passed to create.
    declaring = ((InjectableReferenceProvider) declaring).get(new CreationalContextImpl((Contextual) declaring));
    Object provider = injectionPointProviderSupplier.get();
    // The injection-point lookup runs under a child of the caller's context rather than under a
    // fresh one.
    CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
    Object injectionPoint = ((InjectableReferenceProvider) provider).get(ctx);
    // produceEmitter receives the injection point obtained above and builds the Emitter from it.
    return ((ChannelProducer) declaring).produceEmitter((InjectionPoint) injectionPoint);
  }

  @Override
  public Emitter get(CreationalContext context) {
    return create(context);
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
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  public ChannelProducer_ProducerMethod_produceEmitter_eb94f3376921561c6eb8ec347875639ed9a92ec7_Bean(Supplier declaringProviderSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // FixedValueSupplier keeps this single InjectionPointProvider, so every create call reads
      // the injection point through the same provider object.
      this.injectionPointProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());
      HashSet typesInit = new HashSet();
      Type[] typeParams = new Type[] { new TypeVariableImpl("T", Object.class) };
      // Class.forName with initialize set to true loads Emitter through the constructing thread's
      // context class loader; its single type argument is the type variable T bounded by Object.
      typesInit.add(new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.annotations.Emitter", true, Thread.currentThread().getContextClassLoader()), typeParams));
      // Object is also loaded by name through the same class loader.
      typesInit.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
      this.types = Collections.unmodifiableSet(typesInit);
      // The channel name is @Nonbinding, so this bean matches any @Channel emitter.
      HashSet qualifiersInit = new HashSet();
      qualifiersInit.add(new Channel_Shared_AnnotationLiteral(""));
      qualifiersInit.add(Any.Literal.INSTANCE);
      this.qualifiers = Collections.unmodifiableSet(qualifiersInit);
    } catch (Throwable t) {
      // Any failure in the class loading above, such as ClassNotFoundException, leaves through
      // rethrow without being wrapped.
      throw rethrow(t);
    }
  }

  @Override
  public String getIdentifier() {
    return "51920bf87f9cbd17d8c7ffbd7e8831ac18b07989";
  }

  @Override
  public Class getBeanClass() {
    // The bean class is ChannelProducer, the class declaring the producer method, not Emitter.
    return ChannelProducer.class;
  }

  // Rethrows any throwable, checked ones included, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is unchecked under erasure, so a checked throwable passes out undeclared; the
    // RuntimeException return type lets callers write throw rethrow(t), so the final fields need
    // no assignment on that path.
    throw (T) t;
  }
}
