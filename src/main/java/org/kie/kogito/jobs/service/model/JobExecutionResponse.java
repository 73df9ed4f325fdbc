package org.kie.kogito.jobs.service.model;

import java.time.ZonedDateTime;

/**
 * What a job's callback returned: its status code and message, for the job-success and job-error
 * channels.
 */
public class JobExecutionResponse {

  private final String jobId;
  private final String code;
  private final String message;
  private final ZonedDateTime timestamp;

  public JobExecutionResponse(String jobId, String code, String message) {
    this.jobId = jobId;
    this.code = code;
    this.message = message;
    this.timestamp = ZonedDateTime.now();
  }

  public String getJobId() {
    return jobId;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public ZonedDateTime getTimestamp() {
    return timestamp;
  }
}
