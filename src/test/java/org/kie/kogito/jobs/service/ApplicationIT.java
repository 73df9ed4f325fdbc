/*
 * Runs the packaged service as a separate process through ServiceProcess. It checks the start-up
 * lines, a REST answer for an unknown job, a clean stop, and a failed start when the port is
 * already taken.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The service started as GeneratedMain starts it, from target/jobs-service-runner.jar.
 */
class ApplicationIT {

  @Test
  void startsAnswersAndStopsOnSigterm() {
    ServiceProcess service = ServiceProcess.service();
    // The exact name, version and feature text tie this test to the start-up banner, so a change
    // to any of them needs these lines updated.
    assertTrue(service.output().contains("jobs-service 0.7.0 (running on Quarkus 1.1.0.Final) started in"));
    assertTrue(service.output().contains("Installed features: [cdi, infinispan-client, resteasy"));

    ServiceProcess.Answer answer = service.send("GET", "/jobs/none", null);
    // An unknown id goes through JobResource.found to DefaultErrorMapper, which answers 404 with
    // the message checked below.
    assertEquals(404, answer.status);
    assertEquals("Job not found: none", answer.json().get("message").asText());

    service.stop();
    assertTrue(service.output().contains("jobs-service stopped in"), service.output());
  }

  @Test
  void failsToStartOnATakenPort() throws Exception {
    try (ServiceProcess first = ServiceProcess.service()) {
      // The second process is given the port of the first one, so it must exit on its own within
      // 60 seconds.
      ServiceProcess second = ServiceProcess.launch(first.port);
      assertTrue(second.process().waitFor(60, TimeUnit.SECONDS));
      // stop() yields the exit code here, and a failed start must not exit with 0.
      assertNotEquals(0, second.stop());
      assertTrue(second.output().contains("Failed to start application"));
      assertTrue(second.output().contains("Address already in use"));
    }
  }
}
