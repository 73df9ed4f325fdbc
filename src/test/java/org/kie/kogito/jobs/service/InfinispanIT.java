/*
 * Starts one Infinispan server process for the whole class and runs the service against it with
 * persistence set to infinispan. The first test follows a job through create, read and cancel,
 * watching its cache entry appear and vanish through a Hot Rod client of its own. The second test
 * restarts the service on the same port. It shows that a job still stored is scheduled again by
 * JobSchedulerManager and that a job already executed is not fired twice.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.client.hotrod.configuration.ConfigurationBuilder;
import org.infinispan.client.hotrod.marshall.ProtoStreamMarshaller;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs kept in Infinispan (the stand-in of stubs/infinispan), through the running service.
 */
class InfinispanIT {

  /**
   * Shared by both tests: started once in start and stopped once in stop.
   */
  private static ServiceProcess infinispan;

  @BeforeAll
  static void start() {
    infinispan = ServiceProcess.standIn("infinispan");
  }

  @AfterAll
  static void stop() {
    infinispan.stop();
  }

  private static ServiceProcess service(int port) {
    // server-list points the service's Hot Rod client at the server started in start.
    return ServiceProcess.service(port, "-Dkogito.jobs-service.persistence=infinispan",
        "-Dquarkus.infinispan-client.server-list=127.0.0.1:" + infinispan.port);
  }

  @Test
  void keepsTheJobsInTheCache() {
    // The test's own client uses ProtoStream as well, so its string keys are encoded the way the
    // service encodes them.
    RemoteCacheManager client = new RemoteCacheManager(new ConfigurationBuilder()
        .addServer().host("127.0.0.1").port(infinispan.port)
        .marshaller(new ProtoStreamMarshaller()).build());
    try (ServiceProcess service = service(ServiceProcess.freePort())) {
      RemoteCache<String, Object> cache = client.getCache("SCHEDULED_JOBS");
      // The POST answers only after the job is saved, so the cache already holds the entry when it
      // is checked.
      service.send("POST", "/jobs", ServiceProcess.job("cached", service.url("/callback?job=cached"), 60000));
      assertTrue(cache.containsKey("cached"));
      assertEquals("SCHEDULED", service.send("GET", "/jobs/cached", null).json().get("status").asText());

      // cancel sets CANCELED before it deletes, so the reply shows that status while the cache
      // entry is removed.
      assertEquals("CANCELED", service.send("DELETE", "/jobs/cached", null).json().get("status").asText());
      assertFalse(cache.containsKey("cached"));
      // With the entry gone the repository yields null, and the resource answers 404.
      assertEquals(404, service.send("GET", "/jobs/cached", null).status);
    } finally {
      // The client is stopped even when an assertion fails.
      client.stop();
    }
  }

  @Test
  void schedulesTheStoredJobsAgainOnStart() {
    // Both runs use one port, so the callback URLs saved with the jobs still reach the second
    // service.
    int port = ServiceProcess.freePort();
    try (ServiceProcess first = service(port)) {
      // posted as soon as the service has started: the reload of the stored jobs does not fire it again
      first.send("POST", "/jobs", ServiceProcess.job("done", first.url("/callback?job=done"), 2000));
      first.awaitJob("done", "EXECUTED", 10);
      first.send("POST", "/jobs", ServiceProcess.job("reloaded", first.url("/callback?job=reloaded"), 8000));
      // Exactly one callback for done shows that the start-up reload did not fire it a second
      // time.
      assertEquals(1, first.countLines(line -> line.contains("Callback received: " + first.url("/callback?job=done"))));
    }
    // reloaded was still stored as SCHEDULED when the first process stopped, so the start-up
    // reload of this run must schedule and fire it.
    try (ServiceProcess second = service(port)) {
      second.awaitJob("reloaded", "EXECUTED", 20);
      second.awaitLog(line -> line.contains("Callback received: " + second.url("/callback?job=reloaded")), 5);
      // a job that has ended is not fired again
      assertEquals(0, second.countLines(line -> line.contains("Executing job done")));
    }
  }
}
