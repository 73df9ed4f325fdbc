/*
 * Delegating proxy for HttpJobExecutor: initialize, getClient, execute and toString each resolve
 * the real application-scoped executor through arc$delegate and call it. Injection points can
 * therefore hold the proxy before any executor exists. arc$delegate takes the instance already in
 * the active application context, or has the context create one through the bean, which injects
 * the dependencies and runs initialize.
 */
package org.kie.kogito.jobs.service.executor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.axle.ext.web.client.WebClient;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;

public class HttpJobExecutor_ClientProxy extends HttpJobExecutor implements ClientProxy {

   private final HttpJobExecutor_Bean bean;

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public void initialize() {
      // Because the proxy extends HttpJobExecutor, the superclass constructor runs before bean is
      // assigned; while bean is null, calls like this one run the inherited implementation on the
      // proxy itself.
      if (this.bean != null) {
         this.arc$delegate().initialize();
      } else {
         super.initialize();
      }
   }

   public HttpJobExecutor_ClientProxy(HttpJobExecutor_Bean bean) {
      this.bean = bean;
   }

   public String toString() {
      if (this.bean != null) {
         return this.arc$delegate().toString();
      } else {
         return super.toString();
      }
   }

   public WebClient getClient() {
      if (this.bean != null) {
         return this.arc$delegate().getClient();
      } else {
         return super.getClient();
      }
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   private HttpJobExecutor arc$delegate() {
      try {
         ArcContainer container = Arc.container();
         HttpJobExecutor_Bean bean = this.bean;
         Class scope = bean.getScope();
         InjectableContext ctx = container.getActiveContext(scope);
         if (ctx != null) {
            // get(bean) returns null when no instance exists yet. The second get, with a new
            // creational context, makes the context build one, so the first call through any proxy
            // method bears the cost of creation.
            Object result = ((Context)ctx).get(bean);
            if (result == null) {
               CreationalContextImpl ctxImpl = new CreationalContextImpl(bean);
               result = ((Context)ctx).get(bean, ctxImpl);
            }

            return (HttpJobExecutor)result;
         } else {
            String scopeName = scope.toString();
            throw new ContextNotActiveException(scopeName);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CompletionStage execute(CompletionStage completionStage) {
      if (this.bean != null) {
         return this.arc$delegate().execute(completionStage);
      } else {
         return super.execute(completionStage);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
