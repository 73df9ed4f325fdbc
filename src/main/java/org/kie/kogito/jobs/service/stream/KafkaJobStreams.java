/*
 * Listens on job-status-change-events. When events support is on, it wraps each job in a JSON
 * object with the fields source and data and sends the string to the Kafka topic channel. A job
 * that cannot be serialised is logged and dropped, so the incoming stream keeps running. The
 * no-argument constructor leaves every field unset.
 */
package org.kie.kogito.jobs.service.stream;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.smallrye.reactive.messaging.annotations.Channel;
import io.smallrye.reactive.messaging.annotations.Emitter;
import io.smallrye.reactive.messaging.annotations.OnOverflow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends each job status change as JSON on the Kafka channel, when
 * kogito.jobs-service.events-support is true.
 */
@ApplicationScoped
public class KafkaJobStreams {

  /**
   * Read through Boolean.valueOf: "true" in any letter case turns events on, and any other value
   * or an absent property turns them off.
   */
  public static final String PUBLISH_EVENTS_CONFIG_KEY = "kogito.jobs-service.events-support";
  public static final String JOB_STATUS_CHANGE_EVENTS_TOPIC = "kogito-job-service-job-status-events";

  private static final Logger LOGGER = LoggerFactory.getLogger(KafkaJobStreams.class);

  private boolean enabled;
  private ObjectMapper objectMapper;
  /**
   * With LATEST, when the topic falls behind, only the newest unsent event is kept.
   */
  private Emitter<String> emitter;
  private String serviceUrl;

  KafkaJobStreams() {
  }

  @Inject
  public KafkaJobStreams(ObjectMapper objectMapper,
      @ConfigProperty(name = PUBLISH_EVENTS_CONFIG_KEY) Optional<String> eventsSupport,
      @Channel(JOB_STATUS_CHANGE_EVENTS_TOPIC) @OnOverflow(value = OnOverflow.Strategy.LATEST) Emitter<String> emitter,
      @ConfigProperty(name = "kogito.service.url", defaultValue = "http://localhost:8080") String serviceUrl) {
    // For example, "TRUE" gives true, while "yes" or no property at all gives false.
    this.enabled = eventsSupport.map(Boolean::valueOf).orElse(false);
    this.objectMapper = objectMapper;
    this.emitter = emitter;
    this.serviceUrl = serviceUrl;
  }

  @Incoming("job-status-change-events")
  public void jobStatusChangeKafkaPublisher(ScheduledJob job) {
    if (!enabled) {
      return;
    }
    // A LinkedHashMap keeps source before data in the JSON text.
    Map<String, Object> event = new LinkedHashMap<>();
    event.put("source", serviceUrl + "/jobs");
    event.put("data", job);
    try {
      emitter.send(objectMapper.writeValueAsString(event));
    } catch (JsonProcessingException e) {
      // The exception is not rethrown, so one bad job does not end the subscription.
      LOGGER.error("Could not send the status change of job {}", job.getId(), e);
    }
  }
}
