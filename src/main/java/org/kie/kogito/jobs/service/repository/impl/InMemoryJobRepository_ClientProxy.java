/*
 * Stands in for the application-scoped InMemoryJobRepository wherever it is injected, and forwards
 * each overridden call to the real instance returned by arcDelegate. arcDelegate asks the
 * container for the active context of the bean's scope. It reuses the instance stored there or has
 * the context create one through the bean, and fails with ContextNotActiveException when that
 * scope is inactive.
 */
package org.kie.kogito.jobs.service.repository.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;

public class InMemoryJobRepository_ClientProxy extends InMemoryJobRepository
    implements ClientProxy {

  /**
   * Final but assigned only after the superclass constructor returns, so methods invoked during
   * that constructor see null and do not delegate.
   */
  private final InMemoryJobRepository_Bean bean;

  @Override
  public Object arc_contextualInstance() {
    return arcDelegate();
  }

  @Override
  public String toString() {
    // Printing the proxy prints the real repository, and can therefore trigger its creation.
    if (this.bean != null) {
      return arcDelegate().toString();
    }
    return super.toString();
  }

  /**
   * On the first call, get(bean) returns null, so a fresh CreationalContextImpl is made and
   * get(bean, context) has the context build the instance via the bean's create and store it.
   * Later calls return the stored instance.
   */
  private InMemoryJobRepository arcDelegate() {
    try {
      ArcContainer container = Arc.container();
      InMemoryJobRepository_Bean inMemoryJobRepositoryBean = this.bean;
      Class scope = inMemoryJobRepositoryBean.getScope();
      InjectableContext activeContext = container.getActiveContext(scope);
      if (activeContext != null) {
        Object instance = ((Context) activeContext).get((Contextual) inMemoryJobRepositoryBean);
        if (instance == null) {
          CreationalContextImpl creationalContextImpl = new CreationalContextImpl(
              (Contextual) inMemoryJobRepositoryBean);
          instance = ((Context) activeContext).get((Contextual) inMemoryJobRepositoryBean,
              (CreationalContext) creationalContextImpl);
        }
        return (InMemoryJobRepository) instance;
      }
      throw new ContextNotActiveException(scope.toString());
    } catch (Throwable throwable) {
      // The try also covers the ContextNotActiveException thrown above; rethrow passes every
      // throwable on unchanged.
      throw rethrow(throwable);
    }
  }

  @Override
  public PublisherBuilder findByStatus(JobStatus[] statuss) {
    try {
      // With no bean, findByStatus, save and delete(ScheduledJob) throw IllegalStateException
      // instead of calling super. The remaining methods fall back to the inherited code.
      if (this.bean != null) {
        return arcDelegate().findByStatus(statuss);
      }
      throw new IllegalStateException("Cannot delegate to an abstract method");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public CompletionStage save(ScheduledJob scheduledjob) {
    try {
      if (this.bean != null) {
        return arcDelegate().save(scheduledjob);
      }
      throw new IllegalStateException("Cannot delegate to an abstract method");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public CompletionStage runAsync(Supplier supplier) {
    if (this.bean != null) {
      return arcDelegate().runAsync(supplier);
    }
    return super.runAsync(supplier);
  }

  public InMemoryJobRepository_ClientProxy(InMemoryJobRepository_Bean inMemoryJobRepositoryBean) {
    this.bean = inMemoryJobRepositoryBean;
  }

  @Override
  public InjectableBean arc_bean() {
    return this.bean;
  }

  @Override
  public CompletionStage delete(ScheduledJob scheduledjob) {
    try {
      if (this.bean != null) {
        return arcDelegate().delete(scheduledjob);
      }
      throw new IllegalStateException("Cannot delegate to an abstract method");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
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
  public CompletionStage doSave(ScheduledJob scheduledjob) {
    if (this.bean != null) {
      return arcDelegate().doSave(scheduledjob);
    }
    return super.doSave(scheduledjob);
  }

  @Override
  public CompletionStage get(String s) {
    if (this.bean != null) {
      return arcDelegate().get(s);
    }
    return super.get(s);
  }

  @Override
  public PublisherBuilder findAll() {
    if (this.bean != null) {
      return arcDelegate().findAll();
    }
    return super.findAll();
  }

  /**
   * Sneaky rethrow: the cast to T, inferred as RuntimeException, lets checked exceptions leave
   * without wrapping. The return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
