/*
 * A mutable holder for one job: what a client submits (endpoint, due time, priority, process
 * links, repeat settings) and what the service tracks (status, retries, last update, execution
 * count). Each field has a plain getter and setter without checks, so values stay null unless set;
 * only retries and executionCounter start at zero. The in-memory repository stores this object
 * itself, so setter calls made after saving also change the stored job.
 */
package org.kie.kogito.jobs.service.model;

import java.time.ZonedDateTime;

/**
 * A job and its scheduling state: the job attributes first, then what the scheduler keeps about
 * it (the fields of the job.service.ScheduledJob schema).
 */
public class ScheduledJob {

  // job attributes
  private String id;
  /**
   * Target of the POST that fires the job; HttpJobExecutor parses it as a URL only when it runs
   * the job, and a malformed value is reported as a job error then.
   */
  private String callbackEndpoint;
  /**
   * When the job is due, with its time zone kept.
   */
  private ZonedDateTime expirationTime;
  private Integer priority;
  private String processId;
  private String processInstanceId;
  private String rootProcessId;
  private String rootProcessInstanceId;
  /**
   * Wrapper types let absent repeat settings stay null; this class sets no unit for the interval.
   */
  private Long repeatInterval;
  private Integer repeatLimit;

  // scheduled job attributes
  private String scheduledId;
  /**
   * Starts at 0, not null, unlike the other wrapper fields.
   */
  private Integer retries = 0;
  /**
   * Null until set; findByStatus matches a job with null status only when null is among the
   * requested statuses.
   */
  private JobStatus status;
  /**
   * BaseReactiveJobRepository.save overwrites this with the current time on each save, so a value
   * set by a caller does not survive saving.
   */
  private ZonedDateTime lastUpdate;
  /**
   * Starts at 0 like retries.
   */
  private Integer executionCounter = 0;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCallbackEndpoint() {
    return callbackEndpoint;
  }

  public void setCallbackEndpoint(String callbackEndpoint) {
    this.callbackEndpoint = callbackEndpoint;
  }

  public ZonedDateTime getExpirationTime() {
    return expirationTime;
  }

  public void setExpirationTime(ZonedDateTime expirationTime) {
    this.expirationTime = expirationTime;
  }

  public Integer getPriority() {
    return priority;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  public String getProcessId() {
    return processId;
  }

  public void setProcessId(String processId) {
    this.processId = processId;
  }

  public String getProcessInstanceId() {
    return processInstanceId;
  }

  public void setProcessInstanceId(String processInstanceId) {
    this.processInstanceId = processInstanceId;
  }

  public String getRootProcessId() {
    return rootProcessId;
  }

  public void setRootProcessId(String rootProcessId) {
    this.rootProcessId = rootProcessId;
  }

  public String getRootProcessInstanceId() {
    return rootProcessInstanceId;
  }

  public void setRootProcessInstanceId(String rootProcessInstanceId) {
    this.rootProcessInstanceId = rootProcessInstanceId;
  }

  public Long getRepeatInterval() {
    return repeatInterval;
  }

  public void setRepeatInterval(Long repeatInterval) {
    this.repeatInterval = repeatInterval;
  }

  public Integer getRepeatLimit() {
    return repeatLimit;
  }

  public void setRepeatLimit(Integer repeatLimit) {
    this.repeatLimit = repeatLimit;
  }

  public String getScheduledId() {
    return scheduledId;
  }

  public void setScheduledId(String scheduledId) {
    this.scheduledId = scheduledId;
  }

  public Integer getRetries() {
    return retries;
  }

  public void setRetries(Integer retries) {
    this.retries = retries;
  }

  public JobStatus getStatus() {
    return status;
  }

  public void setStatus(JobStatus status) {
    this.status = status;
  }

  public ZonedDateTime getLastUpdate() {
    return lastUpdate;
  }

  public void setLastUpdate(ZonedDateTime lastUpdate) {
    this.lastUpdate = lastUpdate;
  }

  public Integer getExecutionCounter() {
    return executionCounter;
  }

  public void setExecutionCounter(Integer executionCounter) {
    this.executionCounter = executionCounter;
  }
}
