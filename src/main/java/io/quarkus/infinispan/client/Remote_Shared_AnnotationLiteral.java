/*
 * Qualifier literal for Remote whose value() returns whatever string the constructor was given.
 */
package io.quarkus.infinispan.client;

import javax.enterprise.util.AnnotationLiteral;

public class Remote_Shared_AnnotationLiteral extends AnnotationLiteral<Remote> implements Remote {

  private final String value;

  @Override
  public String value() {
    return this.value;
  }

  public Remote_Shared_AnnotationLiteral(String value) {
    super();
    this.value = value;
  }
}
