/*
 * Builds and describes the application-scoped KafkaJobStreams bean for the Quarkus ArC container.
 * The constructor wraps three of the four dependency suppliers so that each injected value can see
 * its own injection point metadata: its type, its qualifiers and its parameter position. It also
 * records the bean types and creates one client proxy. Callers that ask for an instance through
 * get(context) receive that proxy. create(context) resolves the four dependencies in constructor
 * order and calls the real KafkaJobStreams constructor.
 */
package org.kie.kogito.jobs.service.stream;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.annotations.Channel_Shared_AnnotationLiteral;
import io.smallrye.reactive.messaging.annotations.Emitter;
import io.smallrye.reactive.messaging.annotations.OnOverflow;
import io.smallrye.reactive.messaging.annotations.OnOverflow_Shared_AnnotationLiteral;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Serves as the bean's metadata object and as a Supplier that returns itself, so it can be handed
 * wherever a supplier of the bean is expected.
 */
public class KafkaJobStreams_Bean implements InjectableBean, java.util.function.Supplier {

  /**
   * Stored exactly as passed; unlike the other three suppliers, it gets no injection point
   * wrapper.
   */
  private final Supplier objectMapperProviderSupplier;

  /**
   * Holds the two bean types, Object and KafkaJobStreams, in a set that cannot be modified after
   * construction.
   */
  private final Set types;

  private final Supplier eventsSupportProviderSupplier;

  private final Supplier emitterProviderSupplier;

  private final Supplier serviceUrlProviderSupplier;

  /**
   * Created once, as the constructor's last step, and shared by every get(context) call.
   */
  private final KafkaJobStreams_ClientProxy proxy;

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Object get() {
    return this;
  }

  /**
   * The three incoming suppliers for events support, emitter and service URL are replaced by
   * wrapped versions, so the fields never hold the raw arguments.
   */
  public KafkaJobStreams_Bean(Supplier objectMapperProviderSupplier,
      Supplier eventsSupportProviderSupplier,
      Supplier emitterProviderSupplier,
      Supplier serviceUrlProviderSupplier) {

    this.objectMapperProviderSupplier = objectMapperProviderSupplier;

    // Qualifiers and bindings both carry the same ConfigProperty literal naming
    // kogito.jobs-service.events-support.
    HashSet qualifiers1 = new HashSet();
    qualifiers1.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
        "kogito.jobs-service.events-support"));
    HashSet bindings1 = new HashSet();
    bindings1.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
        "kogito.jobs-service.events-support"));

    try {
      // Looks up the four-argument constructor (ObjectMapper, Optional, Emitter, String), which is
      // recorded as the member owning this injection point.
      Constructor constructor =
          Reflections.findConstructor(KafkaJobStreams.class,
              ObjectMapper.class,
              Optional.class,
              Emitter.class,
              String.class);
      // Describes the injected type as Optional<String>, loaded through the thread's context class
      // loader.
      final Type eventsSupportType =
          new ParameterizedTypeImpl(Class.forName("java.util.Optional", true,
              Thread.currentThread().getContextClassLoader()),
              new Type[] {
                Class.forName("java.lang.String", true,
                    Thread.currentThread().getContextClassLoader())
              });

      // The final argument is the parameter index; events support is 1, because ObjectMapper sits
      // at index 0, and the emitter and the URL follow at 2 and 3.
      this.eventsSupportProviderSupplier = new FixedValueSupplier(
          new CurrentInjectionPointProvider(this,
              eventsSupportProviderSupplier,
              eventsSupportType,
              qualifiers1,
              bindings1,
              constructor,
              1));
    } catch (Throwable thrown) {
      // Any failure here, such as a class or constructor that cannot be found, is rethrown
      // unchecked, so the bean cannot be constructed at all.
      throw KafkaJobStreams_Bean.<RuntimeException>throwUnchecked(thrown);
    }

    HashSet qualifiers2 = new HashSet();
    // The only qualifier is the Channel literal; the bindings below add an OnOverflow setting with
    // buffer size 0 and the LATEST strategy.
    qualifiers2.add(new Channel_Shared_AnnotationLiteral("kogito-job-service-job-status-events"));
    HashSet bindings2 = new HashSet();
    bindings2.add(new OnOverflow_Shared_AnnotationLiteral(0L, OnOverflow.Strategy.LATEST));
    bindings2.add(new Channel_Shared_AnnotationLiteral("kogito-job-service-job-status-events"));

    try {
      Constructor constructor =
          Reflections.findConstructor(KafkaJobStreams.class,
              ObjectMapper.class,
              Optional.class,
              Emitter.class,
              String.class);
      // Describes the injected type as Emitter<String>.
      final Type emitterType =
          new ParameterizedTypeImpl(Class.forName("io.smallrye.reactive.messaging.annotations.Emitter", true,
              Thread.currentThread().getContextClassLoader()),
              new Type[] {
                Class.forName("java.lang.String", true,
                    Thread.currentThread().getContextClassLoader())
              });

      this.emitterProviderSupplier = new FixedValueSupplier(
          new CurrentInjectionPointProvider(this,
              emitterProviderSupplier,
              emitterType,
              qualifiers2,
              bindings2,
              constructor,
              2));
    } catch (Throwable thrown) {
      throw KafkaJobStreams_Bean.<RuntimeException>throwUnchecked(thrown);
    }

    HashSet qualifiers3 = new HashSet();
    qualifiers3.add(new ConfigProperty_Shared_AnnotationLiteral("http://localhost:8080",
        "kogito.service.url"));
    HashSet bindings3 = new HashSet();
    bindings3.add(new ConfigProperty_Shared_AnnotationLiteral("http://localhost:8080",
        "kogito.service.url"));

    try {
      Constructor constructor =
          Reflections.findConstructor(KafkaJobStreams.class,
              ObjectMapper.class,
              Optional.class,
              Emitter.class,
              String.class);
      // A plain String type, unlike the two parameterized types above.
      final Type serviceUrlType =
          Class.forName("java.lang.String", true,
              Thread.currentThread().getContextClassLoader());

      this.serviceUrlProviderSupplier = new FixedValueSupplier(
          new CurrentInjectionPointProvider(this,
              serviceUrlProviderSupplier,
              serviceUrlType,
              qualifiers3,
              bindings3,
              constructor,
              3));
    } catch (Throwable thrown) {
      throw KafkaJobStreams_Bean.<RuntimeException>throwUnchecked(thrown);
    }

    try {
      // Both classes are loaded through the context class loader; a load failure is rethrown
      // unchecked below.
      HashSet types1 = new HashSet();
      types1.add(Class.forName("java.lang.Object", true,
          Thread.currentThread().getContextClassLoader()));
      types1.add(Class.forName("org.kie.kogito.jobs.service.stream.KafkaJobStreams", true,
          Thread.currentThread().getContextClassLoader()));

      this.types = Collections.unmodifiableSet(types1);
    } catch (Throwable thrown) {
      throw KafkaJobStreams_Bean.<RuntimeException>throwUnchecked(thrown);
    }

    // Runs after every other field is set, because the proxy keeps a reference to this fully built
    // bean.
    this.proxy = new KafkaJobStreams_ClientProxy(this);
  }

  /**
   * Returns the shared proxy rather than a new object; each call on the proxy is resolved against
   * the active application context.
   */
  public KafkaJobStreams get(CreationalContext context) {
    return this.proxy;
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return KafkaJobStreams.class;
  }

  /**
   * Each dependency gets a child creational context of the caller's context, so the parent context
   * tracks the dependent objects. The four values are resolved in constructor order: mapper,
   * events support, emitter, URL. They are then cast and passed to the constructor.
   */
  public KafkaJobStreams create(CreationalContext context) {
    InjectableReferenceProvider provider = (InjectableReferenceProvider) this.objectMapperProviderSupplier
        .get();
    CreationalContextImpl objectMapperContext = CreationalContextImpl.child(provider, context);
    Object objectMapper = provider.get(objectMapperContext);
    provider = (InjectableReferenceProvider) this.eventsSupportProviderSupplier.get();
    CreationalContextImpl eventsSupportContext = CreationalContextImpl.child(provider, context);
    Object eventsSupport = provider.get(eventsSupportContext);
    provider = (InjectableReferenceProvider) this.emitterProviderSupplier.get();
    CreationalContextImpl emitterContext = CreationalContextImpl.child(provider, context);
    Object emitter = provider.get(emitterContext);
    provider = (InjectableReferenceProvider) this.serviceUrlProviderSupplier.get();
    CreationalContextImpl serviceUrlContext = CreationalContextImpl.child(provider, context);
    Object serviceUrl = provider.get(serviceUrlContext);
    return new KafkaJobStreams((ObjectMapper) objectMapper, (Optional) eventsSupport, (Emitter) emitter, (String) serviceUrl);
  }

  /**
   * A fixed identifier string that ArC uses to tell this bean apart from other beans.
   */
  public String getIdentifier() {
    return "a9ddeb088941fd99fb7ef1dd29197f81590b29c7";
  }

  // Rethrows any throwable without having to declare it.
  private static <U extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws U {
    throw (U) thrown;
  }
}
