/*
 * Adapts the messaging library's generic invoke call into a jobStatusChangeKafkaPublisher call on
 * the bean instance it holds.
 */
package org.kie.kogito.jobs.service.stream;

import io.smallrye.reactive.messaging.Invoker;

import org.kie.kogito.jobs.service.model.ScheduledJob;

public class KafkaJobStreams_SmallryeMessagingInvoker_jobStatusChangeKafkaPublisher_b27ac488ba28c1680ee638686696146edbc2c858
    implements Invoker {
  private Object beanInstance;

  public Object invoke(Object[] args) {
    // Reads only the first argument; an empty array or a non-ScheduledJob value throws. It returns
    // null because the target method is void.
    ScheduledJob job = (ScheduledJob) args[0];
    ((KafkaJobStreams) beanInstance).jobStatusChangeKafkaPublisher(job);

    return null;
  }

  public KafkaJobStreams_SmallryeMessagingInvoker_jobStatusChangeKafkaPublisher_b27ac488ba28c1680ee638686696146edbc2c858(
      Object beanInstance) {
    this.beanInstance = beanInstance;
  }
}
