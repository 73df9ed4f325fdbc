/*
 * Tells the ArC container how to build HttpJobExecutor as an application-scoped bean exposed as
 * JobExecutor, HttpJobExecutor and Object. The three suppliers passed to the constructor yield
 * reference providers for the HttpConverters, JobStreams and Vertx dependencies. create fills the
 * executor's fields from them in that order and then calls initialize. Injection points receive
 * one shared HttpJobExecutor_ClientProxy, which fetches the real instance from the application
 * context and so triggers create on first use.
 */
package org.kie.kogito.jobs.service.executor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.axle.core.Vertx;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.jobs.service.converters.HttpConverters;
import org.kie.kogito.jobs.service.stream.JobStreams;

public class HttpJobExecutor_Bean implements InjectableBean, Supplier {

   /**
    * Supplier numbering matches the constructor parameters: supplier 1 feeds httpConverters,
    * supplier 2 jobStreams and supplier 3 vertx; swapping them would make the casts in create
    * fail.
    */
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier3;
   private final HttpJobExecutor_ClientProxy proxy;
   private final Set types;

   public Set getTypes() {
      return this.types;
   }

   public String getIdentifier() {
      return "96b1fabec378ddb4bfa8da378a221dec4a3fad24";
   }

   public Object get() {
      return this;
   }

   public Class getBeanClass() {
      return HttpJobExecutor.class;
   }

   public HttpJobExecutor get(CreationalContext creationalContext) {
      return this.proxy;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public HttpJobExecutor create(CreationalContext creationalContext) {
      try {
         HttpJobExecutor executor = new HttpJobExecutor();

         try {
            // Each dependency is fetched under a child of the executor's creational context, so
            // the injected reference is created as part of this executor's creation. A
            // RuntimeException is wrapped with a message naming the type and field; other
            // throwables reach the outer catch unchanged.
            InjectableReferenceProvider convertersProvider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            CreationalContextImpl convertersContext = CreationalContextImpl.child(convertersProvider, creationalContext);
            executor.httpConverters = (HttpConverters)convertersProvider.get(convertersContext);
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.jobs.service.converters.HttpConverters org.kie.kogito.jobs.service.executor.HttpJobExecutor.httpConverters", e);
         }

         try {
            InjectableReferenceProvider streamsProvider = (InjectableReferenceProvider)this.injectProviderSupplier2.get();
            CreationalContextImpl streamsContext = CreationalContextImpl.child(streamsProvider, creationalContext);
            executor.jobStreams = (JobStreams)streamsProvider.get(streamsContext);
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.jobs.service.stream.JobStreams org.kie.kogito.jobs.service.executor.HttpJobExecutor.jobStreams", e);
         }

         try {
            InjectableReferenceProvider vertxProvider = (InjectableReferenceProvider)this.injectProviderSupplier3.get();
            CreationalContextImpl vertxContext = CreationalContextImpl.child(vertxProvider, creationalContext);
            executor.vertx = (Vertx)vertxProvider.get(vertxContext);
         } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.vertx.axle.core.Vertx org.kie.kogito.jobs.service.executor.HttpJobExecutor.vertx", e);
         }

         // initialize runs only after all three fields are set, so it can use any of them; if an
         // injection fails, it is never reached and no executor is returned.
         executor.initialize();
         return executor;
      } catch (Throwable thrown) {
         // Both the wrapped injection errors and anything thrown by initialize leave through here
         // without being wrapped again.
         throw rethrow(thrown);
      }
   }

   /**
    * The types are loaded by name through the thread's context class loader, and each class is
    * initialized. A ClassNotFoundException or linkage error is rethrown as is, so the bean cannot
    * be built unless all three types load.
    */
   public HttpJobExecutor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
      try {
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
         this.injectProviderSupplier3 = injectProviderSupplier3;
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         typeSet.add(Class.forName("org.kie.kogito.jobs.service.executor.JobExecutor", true, classLoader));
         typeSet.add(Class.forName("java.lang.Object", true, classLoader));
         typeSet.add(Class.forName("org.kie.kogito.jobs.service.executor.HttpJobExecutor", true, classLoader));
         this.types = Collections.unmodifiableSet(typeSet);
         this.proxy = new HttpJobExecutor_ClientProxy(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
