/*
 * Connects the job-success-events channel to VertxJobScheduler. Each payload arrives as args[0]
 * and goes to jobSuccessProcessor on the instance given at construction. The returned stage is
 * handed back unchanged, so acknowledgment can wait for it.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls jobSuccessProcessor on a fixed bean instance and returns its CompletionStage.
 */
public class VertxJobScheduler_SmallryeMessagingInvoker_jobSuccessProcessor_354c957228210723dae57c7f3a2237fee1999d6b
    implements Invoker {

  /**
   * Held as Object and cast on every call, so a bean of the wrong class fails at the first
   * message, not at construction.
   */
  private Object beanInstance;

  public Object invoke(Object[] args) {
    return ((VertxJobScheduler) beanInstance).jobSuccessProcessor((JobExecutionResponse) args[0]);
  }

  public VertxJobScheduler_SmallryeMessagingInvoker_jobSuccessProcessor_354c957228210723dae57c7f3a2237fee1999d6b(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
