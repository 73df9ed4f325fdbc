/*
 * Connects the job-error-events channel to VertxJobScheduler. Each message payload arrives as
 * args[0] and goes to jobErrorProcessor on the instance given at construction. The returned stage
 * is handed back unchanged, so acknowledgment can wait for it.
 */
package org.kie.kogito.jobs.service.scheduler.impl;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls jobErrorProcessor on a fixed bean instance and returns its CompletionStage.
 */
public class VertxJobScheduler_SmallryeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668
    implements Invoker {

  /**
   * Held as Object and cast on every call, so a bean of the wrong class fails at the first
   * message, not at construction.
   */
  private Object beanInstance;

  public Object invoke(Object[] args) {
    return ((VertxJobScheduler) beanInstance).jobErrorProcessor((JobExecutionResponse) args[0]);
  }

  public VertxJobScheduler_SmallryeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
