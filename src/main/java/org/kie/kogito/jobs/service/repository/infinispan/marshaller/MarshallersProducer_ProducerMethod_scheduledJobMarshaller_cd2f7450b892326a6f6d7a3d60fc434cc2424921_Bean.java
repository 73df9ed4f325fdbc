/*
 * Describes to the Quarkus ArC container the bean that
 * MarshallersProducer.scheduledJobMarshaller() produces: its types, its Dependent scope, its
 * declaring bean and how to create an instance. The constructor resolves the bean types once.
 * create fetches the MarshallersProducer instance through the declaring provider and calls the
 * producer method, so each lookup yields a new marshaller. get() returns the descriptor itself,
 * which lets it act as its own Supplier.
 */
package org.kie.kogito.jobs.service.repository.infinispan.marshaller;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.protostream.MessageMarshaller;

/**
 * Descriptor for the MessageMarshaller that MarshallersProducer.scheduledJobMarshaller() produces,
 * a dependent bean. Its raw types let the Infinispan client find it as a BaseMarshaller.
 */
public class MarshallersProducer_ProducerMethod_scheduledJobMarshaller_cd2f7450b892326a6f6d7a3d60fc434cc2424921_Bean implements InjectableBean, Supplier {

  // Supplies the MarshallersProducer descriptor that declares the producer method
  private final Supplier declaringProviderSupplier;
  /**
   * The types an injection point or lookup can match: MessageMarshaller, BaseMarshaller or Object;
   * the set is unmodifiable.
   */
  private final Set types;

  public MarshallersProducer_ProducerMethod_scheduledJobMarshaller_cd2f7450b892326a6f6d7a3d60fc434cc2424921_Bean(Supplier declaringProviderSupplier) {
    // Loading any of the three classes through the context class loader can fail, and rethrow
    // passes that failure on unchanged.
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      HashSet typesInit = new HashSet();
      typesInit.add(Class.forName("org.infinispan.protostream.MessageMarshaller", true, Thread.currentThread().getContextClassLoader()));
      typesInit.add(Class.forName("org.infinispan.protostream.BaseMarshaller", true, Thread.currentThread().getContextClassLoader()));
      typesInit.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
      this.types = Collections.unmodifiableSet(typesInit);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public MessageMarshaller create(CreationalContext context) {
    // A new CreationalContextImpl is made for the declaring bean, whose instance supplies the
    // producer method.
    InjectableReferenceProvider declaring = (InjectableReferenceProvider) declaringProviderSupplier.get();
    return ((MarshallersProducer) declaring.get(new CreationalContextImpl((InjectableBean) declaring))).scheduledJobMarshaller();
  }

  @Override
  public MessageMarshaller get(CreationalContext context) {
    // A Dependent bean is never cached, so every get builds a fresh marshaller through create.
    return create(context);
  }

  @Override
  public InjectableBean getDeclaringBean() {
    return (InjectableBean) declaringProviderSupplier.get();
  }

  @Override
  public Class getScope() {
    return Dependent.class;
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
  public String getIdentifier() {
    return "5a80b76703304528a7e99bce818f66bed057e3c8";
  }

  @Override
  public Class getBeanClass() {
    // The bean class reported is the class that declares the producer, not MessageMarshaller.
    return MarshallersProducer.class;
  }

  // Rethrows any throwable, checked ones included, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is erased, so nothing is checked and the original throwable propagates. The
    // RuntimeException return type lets callers write throw rethrow(t), which ends the path
    // without assigning the final fields.
    throw (T) t;
  }
}
