/*
 * Connects the job-success channel to JobStreams.jobSuccessBroadcast: each payload arrives as
 * args[0] and the returned response goes on to job-success-events.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls jobSuccessBroadcast on a fixed bean instance.
 */
public class JobStreams_SmallryeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a
    implements Invoker {

  /**
   * Held as Object and cast on every call, so a wrong bean fails at the first message.
   */
  private Object beanInstance;

  public Object invoke(Object[] args) {
    return ((JobStreams) beanInstance).jobSuccessBroadcast((JobExecutionResponse) args[0]);
  }

  public JobStreams_SmallryeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
