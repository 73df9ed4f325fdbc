/*
 * Stands in for HttpConverters wherever it is injected: convertHttpMethod, convertURL and toString
 * each forward to the real application-scoped instance that arc$delegate finds. arc$delegate
 * reuses the instance the active application context already holds, and otherwise has the context
 * create one through the bean. arc_bean and arc_contextualInstance let the container reach the
 * bean and the real instance behind the proxy.
 */
package org.kie.kogito.jobs.service.converters;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.http.HttpMethod;

import java.net.URL;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;

import org.kie.kogito.jobs.service.model.HTTPRequestCallback;

public class HttpConverters_ClientProxy extends HttpConverters implements ClientProxy {

   private final HttpConverters_Bean bean;

   public HttpConverters_ClientProxy(HttpConverters_Bean bean) {
      this.bean = bean;
   }

   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public String toString() {
      // The bean field is null while the HttpConverters constructor runs, before this constructor
      // assigns it, or if null was passed; such calls use the inherited method instead of the
      // container.
      if (this.bean != null) {
         return this.arc$delegate().toString();
      } else {
         return super.toString();
      }
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public HttpMethod convertHttpMethod(HTTPRequestCallback.HTTPMethod httpMethod) {
      if (this.bean != null) {
         return this.arc$delegate().convertHttpMethod(httpMethod);
      } else {
         return super.convertHttpMethod(httpMethod);
      }
   }

   public URL convertURL(String string) {
      if (this.bean != null) {
         return this.arc$delegate().convertURL(string);
      } else {
         return super.convertURL(string);
      }
   }

   private HttpConverters arc$delegate() {
      try {
         ArcContainer container = Arc.container();
         HttpConverters_Bean bean = this.bean;
         Class scope = bean.getScope();
         // The scope is ApplicationScoped, so one instance is shared across the application. With
         // no active context, the exception message is the scope class's toString, for example
         // "interface javax.enterprise.context.ApplicationScoped".
         InjectableContext ctx = container.getActiveContext(scope);
         if (ctx != null) {
            Object result = ((Context)ctx).get(bean);
            if (result == null) {
               CreationalContextImpl ctxImpl = new CreationalContextImpl(bean);
               result = ((Context)ctx).get(bean, ctxImpl);
            }

            return (HttpConverters)result;
         } else {
            String scopeName = scope.toString();
            throw new ContextNotActiveException(scopeName);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
