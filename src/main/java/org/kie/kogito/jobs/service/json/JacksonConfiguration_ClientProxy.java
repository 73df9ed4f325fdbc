/*
 * Proxy for JacksonConfiguration: customizer and toString are forwarded to the real
 * application-scoped instance. arc$delegate fetches that instance from the active application
 * context, or has it created there on first use. arc_contextualInstance exposes the real instance,
 * and the customizer producer bean uses it to call customizer directly rather than through this
 * proxy.
 */
package org.kie.kogito.jobs.service.json;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;

public class JacksonConfiguration_ClientProxy extends JacksonConfiguration implements ClientProxy {

   private final JacksonConfiguration_Bean bean;

   private JacksonConfiguration arc$delegate() {
      try {
         ArcContainer container = Arc.container();
         JacksonConfiguration_Bean bean = this.bean;
         Class scope = bean.getScope();
         InjectableContext ctx = container.getActiveContext(scope);
         // A null context means the application scope is not active. The call then fails with a
         // ContextNotActiveException named after the scope class, rather than creating an instance
         // outside any context.
         if (ctx != null) {
            Object result = ((Context)ctx).get(bean);
            if (result == null) {
               CreationalContextImpl ctxImpl = new CreationalContextImpl(bean);
               result = ((Context)ctx).get(bean, ctxImpl);
            }

            return (JacksonConfiguration)result;
         } else {
            String scopeName = scope.toString();
            throw new ContextNotActiveException(scopeName);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ObjectMapperCustomizer customizer() {
      // bean is null only during the superclass constructor or if null was passed in; then the
      // inherited customizer runs on the proxy itself.
      if (this.bean != null) {
         return this.arc$delegate().customizer();
      } else {
         return super.customizer();
      }
   }

   public String toString() {
      if (this.bean != null) {
         return this.arc$delegate().toString();
      } else {
         return super.toString();
      }
   }

   public JacksonConfiguration_ClientProxy(JacksonConfiguration_Bean bean) {
      this.bean = bean;
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
