/*
 * Connects the job-status-change channel to JobStreams.jobStatusChangeBroadcast: each payload
 * arrives as args[0] and the returned job goes on to job-status-change-events.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.ScheduledJob;

/**
 * Calls jobStatusChangeBroadcast on a fixed bean instance.
 */
public class JobStreams_SmallryeMessagingInvoker_jobStatusChangeBroadcast_cb3e4caac6665eefb582f3f8d14364762f255a17
    implements Invoker {

  /**
   * Held as Object and cast on every call, so a wrong bean fails at the first message.
   */
  private Object beanInstance;

  public Object invoke(Object[] args) {
    return ((JobStreams) beanInstance).jobStatusChangeBroadcast((ScheduledJob) args[0]);
  }

  public JobStreams_SmallryeMessagingInvoker_jobStatusChangeBroadcast_cb3e4caac6665eefb582f3f8d14364762f255a17(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
