/*
 * A run-time instance of @Channel whose value() returns the channel name passed to the
 * constructor.
 */
package io.smallrye.reactive.messaging.annotations;

import javax.enterprise.util.AnnotationLiteral;

public class Channel_Shared_AnnotationLiteral extends AnnotationLiteral<Channel>
    implements Channel {

  private final String value;

  @Override
  public String value() {
    return this.value;
  }

  public Channel_Shared_AnnotationLiteral(String value) {
    super();
    this.value = value;
  }
}
