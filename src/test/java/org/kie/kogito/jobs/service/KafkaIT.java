/*
 * Checks the job status events the service publishes to the kogito-job-service-job-status-events
 * topic. A local broker from stubs/kafka runs once for the class, and each test starts its own
 * service process. events() reads the topic from the start with a fresh consumer group and keeps
 * the statuses of the events for one job id. The tests cover events on, a broker that is down at
 * first, and events off.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The job status events on Kafka (the stand-in of stubs/kafka), through the running service.
 */
class KafkaIT {

  private static ServiceProcess kafka;

  @BeforeAll
  static void start() {
    kafka = ServiceProcess.standIn("kafka");
  }

  @AfterAll
  static void stop() {
    kafka.stop();
  }

  // The statuses of the job's events on the topic of the broker, read for the given time or until EXECUTED is seen
  private static List<String> events(ServiceProcess broker, String id, int seconds) throws IOException {
    Properties config = new Properties();
    config.put("bootstrap.servers", "127.0.0.1:" + broker.port);
    // A random group has no committed offsets, so with earliest every event on the topic is read,
    // including other tests' events; hence the filter by id.
    config.put("group.id", UUID.randomUUID().toString());
    config.put("auto.offset.reset", "earliest");
    List<String> statuses = new ArrayList<>();
    try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(config, new StringDeserializer(), new StringDeserializer())) {
      consumer.subscribe(Collections.singletonList("kogito-job-service-job-status-events"));
      long end = System.currentTimeMillis() + seconds * 1000L;
      // Stops as soon as EXECUTED is seen; otherwise it reads for the full time, which is how the
      // off case waits all 5 s.
      while (System.currentTimeMillis() < end && !statuses.contains("EXECUTED")) {
        for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(200))) {
          JsonNode event = ServiceProcess.MAPPER.readTree(record.value());
          // path() yields a missing node rather than null, so events without data.id are skipped
          // instead of failing.
          if (id.equals(event.path("data").path("id").asText())) {
            // The source is kogito.service.url with /jobs appended.
            assertEquals("http://jobs.test/jobs", event.get("source").asText());
            statuses.add(event.get("data").get("status").asText());
          }
        }
      }
    }
    return statuses;
  }

  @Test
  void sendsEachStatusChangeWhenEventsSupportIsOn() throws IOException {
    try (ServiceProcess service = ServiceProcess.service("-Dkogito.jobs-service.events-support=true",
        "-Dkogito.service.url=http://jobs.test", "-Dkafka.bootstrap.servers=127.0.0.1:" + kafka.port)) {
      service.send("POST", "/jobs", ServiceProcess.job("evented", service.url("/callback?job=evented"), 1000));
      // A job due in 1 s gives exactly two events, SCHEDULED then EXECUTED, in that order.
      assertEquals(List.of("SCHEDULED", "EXECUTED"), events(kafka, "evented", 30));
    }
  }

  @Test
  void sendsTheEventsThatFollowASendThatFailed() throws IOException {
    // A free port where no broker runs yet, so the service's first send fails.
    int port = ServiceProcess.freePort();
    try (ServiceProcess service = ServiceProcess.service("-Dkogito.jobs-service.events-support=true",
        "-Dkogito.service.url=http://jobs.test", "-Dkafka.bootstrap.servers=127.0.0.1:" + port,
        "-Dmp.messaging.outgoing.kogito-job-service-job-status-events.max.block.ms=5000")) {
      service.send("POST", "/jobs", ServiceProcess.job("unsent", service.url("/callback?job=unsent"), 60000));
      service.awaitLog(line -> line.contains("was not sent to Kafka topic"), 30);
      // The broker is started on the very port the service already points at.
      try (ServiceProcess broker = ServiceProcess.standIn("kafka", port)) {
        service.send("POST", "/jobs", ServiceProcess.job("resent", service.url("/callback?job=resent"), 1000));
        // Only the job posted after the broker came up is checked; "unsent" is due in 60 s and
        // never looked at.
        assertEquals(List.of("SCHEDULED", "EXECUTED"), events(broker, "resent", 30));
      }
    }
  }

  @Test
  void sendsNothingWhenEventsSupportIsOff() throws IOException {
    // Events support is not set, so no status events are expected even with a broker reachable.
    try (ServiceProcess service = ServiceProcess.service("-Dkafka.bootstrap.servers=127.0.0.1:" + kafka.port)) {
      service.send("POST", "/jobs", ServiceProcess.job("silent", service.url("/callback?job=silent"), 0));
      service.awaitJob("silent", "EXECUTED", 10);
      // Nothing for this job after the full 5 s read.
      assertEquals(List.of(), events(kafka, "silent", 5));
    }
  }
}
