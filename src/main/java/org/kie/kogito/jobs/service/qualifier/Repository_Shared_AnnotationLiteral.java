/*
 * Concrete, runtime-built instance of the Repository qualifier annotation, whose value() returns
 * the string given to the constructor.
 */
package org.kie.kogito.jobs.service.qualifier;

import javax.enterprise.util.AnnotationLiteral;

public class Repository_Shared_AnnotationLiteral extends AnnotationLiteral<Repository>
    implements Repository {

  private final String value;

  @Override
  public String value() {
    return this.value;
  }

  public Repository_Shared_AnnotationLiteral(String value) {
    super();
    this.value = value;
  }
}
