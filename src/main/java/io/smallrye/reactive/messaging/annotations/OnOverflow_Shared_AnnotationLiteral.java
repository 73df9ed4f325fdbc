/*
 * A run-time instance of @OnOverflow that stores a buffer size and an overflow strategy and
 * returns them unchanged from bufferSize() and value().
 */
package io.smallrye.reactive.messaging.annotations;

import javax.enterprise.util.AnnotationLiteral;

public class OnOverflow_Shared_AnnotationLiteral extends AnnotationLiteral<OnOverflow>
    implements OnOverflow {

  private final long bufferSize;

  private final OnOverflow.Strategy value;

  @Override
  public long bufferSize() {
    return this.bufferSize;
  }

  @Override
  public OnOverflow.Strategy value() {
    return this.value;
  }

  /**
   * Both members are kept as given, with no check on the buffer size or the strategy.
   */
  public OnOverflow_Shared_AnnotationLiteral(long bufferSize, OnOverflow.Strategy value) {
    super();
    this.bufferSize = bufferSize;
    this.value = value;
  }
}
