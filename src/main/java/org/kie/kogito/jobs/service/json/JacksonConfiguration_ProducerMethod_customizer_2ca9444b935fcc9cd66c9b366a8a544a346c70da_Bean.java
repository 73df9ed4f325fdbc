/*
 * Describes the ObjectMapperCustomizer produced by JacksonConfiguration.customizer as a singleton
 * bean of types Object and ObjectMapperCustomizer. create obtains the declaring
 * JacksonConfiguration through the supplied provider, unwraps the client proxy to the real
 * instance and calls customizer on it. get asks the active Singleton context for the instance, and
 * the context creates it through create the first time. The producer method therefore runs once
 * per singleton context.
 */
package org.kie.kogito.jobs.service.json;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JacksonConfiguration_ProducerMethod_customizer_2ca9444b935fcc9cd66c9b366a8a544a346c70da_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final Supplier declaringProviderSupplier;

   public String getIdentifier() {
      return "339d06e8f50454c27cfabe7de2f1f4785de49954";
   }

   public Object get() {
      return this;
   }

   public Class getScope() {
      return Singleton.class;
   }

   public Set getTypes() {
      return this.types;
   }

   public ObjectMapperCustomizer create(CreationalContext creationalContext) {
      // The provider's result is cast to ClientProxy and unwrapped with arc_contextualInstance, so
      // customizer runs on the application-scoped JacksonConfiguration itself. This depends on the
      // provider returning a proxy, as JacksonConfiguration_Bean.get does.
      CreationalContextImpl ctxImpl = new CreationalContextImpl((Contextual)this);
      return ((JacksonConfiguration)((ClientProxy)((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(ctxImpl)).arc_contextualInstance()).customizer();
   }

   public InjectableBean getDeclaringBean() {
      return (InjectableBean)this.declaringProviderSupplier.get();
   }

   public JacksonConfiguration_ProducerMethod_customizer_2ca9444b935fcc9cd66c9b366a8a544a346c70da_Bean(Supplier declaringProviderSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         Object type = Class.forName("java.lang.Object", true, classLoader);
         typeSet.add(type);
         type = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader);
         typeSet.add(type);
         this.types = Collections.unmodifiableSet(typeSet);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * For a producer, the bean class is the declaring class, so this reports JacksonConfiguration
    * even though the bean's type is ObjectMapperCustomizer.
    */
   public Class getBeanClass() {
      return JacksonConfiguration.class;
   }

   /**
    * The creational context argument is not used. A new one tied to this bean is passed to the
    * Singleton context, which calls create only when it holds no instance yet.
    */
   public ObjectMapperCustomizer get(CreationalContext creationalContext) {
      ArcContainer container = Arc.container();
      InjectableContext ctx = container.getActiveContext(Singleton.class);
      CreationalContextImpl ctxImpl = new CreationalContextImpl((Contextual)this);
      return (ObjectMapperCustomizer)((Context)ctx).get((Contextual)this, ctxImpl);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
