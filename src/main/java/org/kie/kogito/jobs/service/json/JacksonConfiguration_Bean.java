/*
 * Registers JacksonConfiguration with the ArC container as an application-scoped bean of types
 * Object and JacksonConfiguration. create makes a plain new instance with no injected fields,
 * while get hands every caller the one JacksonConfiguration_ClientProxy built in the constructor.
 * The proxy resolves the real instance from the application context when used. The customizer
 * producer bean expects its declaring provider to return such a proxy.
 */
package org.kie.kogito.jobs.service.json;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class JacksonConfiguration_Bean implements InjectableBean, Supplier {

   private final Set types;
   private final JacksonConfiguration_ClientProxy proxy;

   public String getIdentifier() {
      return "8646364dd6adb5ef4880b26a1f44401778400a77";
   }

   public JacksonConfiguration create(CreationalContext creationalContext) {
      return new JacksonConfiguration();
   }

   /**
    * The bean types are resolved through the thread's context class loader; any failure there is
    * rethrown unchanged, so no bean object is returned.
    */
   public JacksonConfiguration_Bean() {
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         Object type = Class.forName("java.lang.Object", true, classLoader);
         typeSet.add(type);
         type = Class.forName("org.kie.kogito.jobs.service.json.JacksonConfiguration", true, classLoader);
         typeSet.add(type);
         this.types = Collections.unmodifiableSet(typeSet);
         this.proxy = new JacksonConfiguration_ClientProxy(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Object get() {
      return this;
   }

   public Class getBeanClass() {
      return JacksonConfiguration.class;
   }

   public JacksonConfiguration get(CreationalContext creationalContext) {
      return this.proxy;
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
