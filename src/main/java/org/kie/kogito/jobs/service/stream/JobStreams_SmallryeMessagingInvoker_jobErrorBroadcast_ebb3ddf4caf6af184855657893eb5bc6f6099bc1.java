/*
 * Connects the job-error channel to JobStreams.jobErrorBroadcast: each payload arrives as args[0]
 * and the returned response goes on to job-error-events.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.JobExecutionResponse;

/**
 * Calls jobErrorBroadcast on a fixed bean instance.
 */
public class JobStreams_SmallryeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1
    implements Invoker {

  /**
   * Held as Object and cast on every call, so a wrong bean fails at the first message.
   */
  private Object beanInstance;

  public Object invoke(Object[] args) {
    return ((JobStreams) beanInstance).jobErrorBroadcast((JobExecutionResponse) args[0]);
  }

  public JobStreams_SmallryeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
