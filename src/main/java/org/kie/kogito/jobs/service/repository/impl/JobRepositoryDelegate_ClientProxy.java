/*
 * Forwards the repository methods and toString of an injected JobRepositoryDelegate to the single
 * application-scoped instance held by the container. arcDelegate finds the active application
 * context and returns the instance stored there, or has the context create it through the bean;
 * otherwise it throws ContextNotActiveException. While bean is still null, each forwarding method
 * runs the inherited implementation instead.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;

public class JobRepositoryDelegate_ClientProxy extends JobRepositoryDelegate
    implements ClientProxy {

  /**
   * Final but assigned only after the superclass constructor returns, which is why each forwarding
   * method checks it for null.
   */
  private final JobRepositoryDelegate_Bean bean;

  @Override
  public CompletionStage save(ScheduledJob scheduledjob) {
    if (this.bean != null) {
      return arcDelegate().save(scheduledjob);
    }
    return super.save(scheduledjob);
  }

  @Override
  public CompletionStage delete(String s) {
    if (this.bean != null) {
      return arcDelegate().delete(s);
    }
    return super.delete(s);
  }

  @Override
  public CompletionStage exists(String s) {
    if (this.bean != null) {
      return arcDelegate().exists(s);
    }
    return super.exists(s);
  }

  @Override
  public String toString() {
    if (this.bean != null) {
      return arcDelegate().toString();
    }
    return super.toString();
  }

  @Override
  public CompletionStage delete(ScheduledJob scheduledjob) {
    if (this.bean != null) {
      return arcDelegate().delete(scheduledjob);
    }
    return super.delete(scheduledjob);
  }

  @Override
  public Object arc_contextualInstance() {
    return arcDelegate();
  }

  @Override
  public CompletionStage get(String s) {
    if (this.bean != null) {
      return arcDelegate().get(s);
    }
    return super.get(s);
  }

  private JobRepositoryDelegate arcDelegate() {
    try {
      ArcContainer container = Arc.container();
      JobRepositoryDelegate_Bean jobRepositoryDelegateBean = this.bean;
      Class scope = jobRepositoryDelegateBean.getScope();
      InjectableContext activeContext = container.getActiveContext(scope);
      if (activeContext != null) {
        Object instance = ((Context) activeContext).get((Contextual) jobRepositoryDelegateBean);
        // A null lookup means no instance exists in this context yet. The two-argument get then
        // creates one through JobRepositoryDelegate_Bean.create, which resolves the Instance and
        // configuration values, and stores it for later calls.
        if (instance == null) {
          CreationalContextImpl creationalContextImpl = new CreationalContextImpl(
              (Contextual) jobRepositoryDelegateBean);
          instance = ((Context) activeContext).get((Contextual) jobRepositoryDelegateBean,
              (CreationalContext) creationalContextImpl);
        }
        return (JobRepositoryDelegate) instance;
      }
      // Reached only when the application scope has no active context; the scope class text
      // becomes the message.
      throw new ContextNotActiveException(scope.toString());
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public PublisherBuilder findByStatus(JobStatus[] statuss) {
    if (this.bean != null) {
      return arcDelegate().findByStatus(statuss);
    }
    return super.findByStatus(statuss);
  }

  @Override
  public InjectableBean arc_bean() {
    return this.bean;
  }

  @Override
  public PublisherBuilder findAll() {
    if (this.bean != null) {
      return arcDelegate().findAll();
    }
    return super.findAll();
  }

  public JobRepositoryDelegate_ClientProxy(JobRepositoryDelegate_Bean jobRepositoryDelegateBean) {
    this.bean = jobRepositoryDelegateBean;
  }

  /**
   * The cast to T, inferred as RuntimeException, lets any throwable, checked or not, pass through
   * unwrapped; the return type only enables throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
