/*
 * Stands in for KafkaJobStreams wherever it is injected. Each call looks up, or creates, the real
 * instance in the bean's active scope and forwards the call to it. When no bean is set, the proxy
 * falls back to the superclass behaviour.
 */
package org.kie.kogito.jobs.service.stream;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.jobs.service.model.ScheduledJob;

public class KafkaJobStreams_ClientProxy extends KafkaJobStreams implements ClientProxy {

  private final KafkaJobStreams_Bean bean;

  public KafkaJobStreams_ClientProxy(KafkaJobStreams_Bean bean) {
    this.bean = bean;
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  public String toString() {
    // Without a bean there is no context to look in, so the inherited behaviour is used.
    if (bean != null) {
      return resolveDelegate().toString();
    } else {
      return super.toString();
    }
  }

  public Object arc_contextualInstance() {
    return resolveDelegate();
  }

  // Looks up the contextual instance in the bean's active scope, creating it if needed.
  private KafkaJobStreams resolveDelegate() {
    try {
      ArcContainer container = Arc.container();

      KafkaJobStreams_Bean bean = this.bean;
      Class scope = bean.getScope();
      // A null context means the application scope is not active; the proxy then throws
      // ContextNotActiveException carrying the scope's name.
      InjectableContext activeContext = container.getActiveContext(scope);
      if (activeContext != null) {
        // If the context holds no instance yet, it asks again with a fresh creational context,
        // which lets the context create and store one.
        Object instance = ((Context) activeContext).get((Contextual) bean);
        if (instance == null) {
          CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) bean);
          instance = ((Context) activeContext).get((Contextual) bean, (CreationalContext) creationalContext);
        }

        return (KafkaJobStreams) instance;
      } else {
        String scopeName = scope.toString();
        throw new ContextNotActiveException(scopeName);
      }
    } catch (Throwable thrown) {
      // Passes on any failure unchanged, including ContextNotActiveException, without declaring
      // it.
      throw KafkaJobStreams_ClientProxy.<RuntimeException>throwUnchecked(thrown);
    }
  }

  public void jobStatusChangeKafkaPublisher(ScheduledJob job) {
    // Resolves the delegate on every call, so the proxy itself keeps no instance.
    if (bean != null) {
      resolveDelegate().jobStatusChangeKafkaPublisher(job);
    } else {
      super.jobStatusChangeKafkaPublisher(job);
    }
  }

  // Rethrows any throwable without having to declare it.
  private static <U extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws U {
    throw (U) thrown;
  }
}
