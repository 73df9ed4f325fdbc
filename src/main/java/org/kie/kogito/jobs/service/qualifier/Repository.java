/*
 * A qualifier that tells job repository beans apart by name; JobRepositoryDelegate selects one
 * through it.
 */
package org.kie.kogito.jobs.service.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Names a job repository implementation: "in-memory" or "infinispan".
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface Repository {

  // A binding member, so the name selected must equal a bean's value exactly.
  String value();
}
