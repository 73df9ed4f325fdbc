/*
 * The states a scheduled job can be in.
 */
package org.kie.kogito.jobs.service.model;

public enum JobStatus {
  SCHEDULED,
  RETRY,
  EXECUTED,
  ERROR,
  CANCELED
}
