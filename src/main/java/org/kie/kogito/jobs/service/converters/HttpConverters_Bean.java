/*
 * Describes HttpConverters to the ArC container as an application-scoped bean, giving its bean
 * types, scope and bean class, how to build a new instance, and which reference to hand out.
 * Lookups through get(CreationalContext) receive the one HttpConverters_ClientProxy built in the
 * constructor. That proxy asks the application context for the real instance, and the context
 * makes it by calling create.
 */
package org.kie.kogito.jobs.service.converters;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class HttpConverters_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final HttpConverters_ClientProxy proxy;

   public String getIdentifier() {
      return "e362c6d1898c7c6bbd81e7282ea8426b05743344";
   }

   public Set getTypes() {
      return this.types;
   }

   /**
    * Returns the same proxy on each call and ignores the creational context; the real instance is
    * made later, through create, when the proxy first asks the context for it.
    */
   public HttpConverters get(CreationalContext creationalContext) {
      return this.proxy;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return HttpConverters.class;
   }

   public Object get() {
      return this;
   }

   public HttpConverters create(CreationalContext creationalContext) {
      return new HttpConverters();
   }

   /**
    * Bean types are loaded by name through the thread's context class loader and kept read-only; a
    * ClassNotFoundException is rethrown unchanged, so construction fails.
    */
   public HttpConverters_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         Object type = Class.forName("java.lang.Object", true, classLoader);
         typeSet.add(type);
         type = Class.forName("org.kie.kogito.jobs.service.converters.HttpConverters", true, classLoader);
         typeSet.add(type);
         this.types = Collections.unmodifiableSet(typeSet);
         this.proxy = new HttpConverters_ClientProxy(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
