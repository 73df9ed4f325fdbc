/*
 * Drives the jobs REST API of one service process that all tests share, so each test uses its own
 * job id. It checks scheduling, lookup, cancellation, repeats, retries and HTTPS callbacks by
 * polling a job's status and by counting log lines. start() must run keytool before launching the
 * service, because the service's trust store is that new keystore and the HTTPS test serves with
 * the same key. Callbacks to the service's own /callback endpoint are counted from its log output,
 * not by a test server.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.OffsetDateTime;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs over REST with the in-memory store, through the running service: a failed callback is
 * retried every 200 ms until 1.5 s have passed since the job's expiration time. The service trusts
 * the certificate of the tests' HTTPS callback server.
 */
class JobResourceIT {

  private static final File KEYSTORE = new File("target/callback-tls.p12");
  private static final char[] PASSWORD = "changeit".toCharArray();

  private static ServiceProcess service;

  @BeforeAll
  static void start() throws Exception {
    // An earlier keystore is removed first, because keytool -genkeypair fails when the alias
    // "callback" already exists in the file.
    KEYSTORE.delete();
    Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
        "-keystore", KEYSTORE.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
        "-alias", "callback", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "1")
        .inheritIO().start();
    // A nonzero keytool exit fails the whole class before any service is started.
    assertEquals(0, keytool.waitFor());
    // Settings come before -jar, so they become system properties of the service JVM and set the
    // retry cadence and trust store.
    service = ServiceProcess.service("-Dkogito.jobs-service.backoffRetryMillis=200",
        "-Dkogito.jobs-service.maxIntervalLimitToRetryMillis=1500",
        "-Djavax.net.ssl.trustStore=" + KEYSTORE.getPath(), "-Djavax.net.ssl.trustStorePassword=" + new String(PASSWORD));
  }

  @AfterAll
  static void stop() {
    service.stop();
  }

  /**
   * Counts service log lines naming this job's callback URL; each call to /callback logs one such
   * line, as the last test shows.
   */
  private static long callbacks(String id) {
    return service.countLines(line -> line.contains("Callback received: " + service.url("/callback?job=" + id)));
  }

  /**
   * The response body is the assertion message, so a failed POST shows the service's own error.
   */
  private static JsonNode post(String id, String callbackEndpoint, long dueInMillis, String... fields) {
    ServiceProcess.Answer answer = service.send("POST", "/jobs", ServiceProcess.job(id, callbackEndpoint, dueInMillis, fields));
    assertEquals(200, answer.status, answer.body);
    return answer.json();
  }

  @Test
  void schedulesAJobAndFiresItsCallbackWhenDue() {
    // Due 2000 ms from now; extra fields are appended raw to the job JSON.
    JsonNode job = post("due", service.url("/callback?job=due"), 2000, "\"priority\":5");
    assertEquals("SCHEDULED", job.get("status").asText());
    assertEquals(5, job.get("priority").asInt());
    assertTrue(job.get("scheduledId").isTextual());
    // the same ISO-8601 date-time with offset as was posted
    OffsetDateTime.parse(job.get("expirationTime").asText());

    // One second in, halfway to the due time, the job must not have fired and must still be
    // SCHEDULED.
    ServiceProcess.sleep(1000);
    assertEquals(0, callbacks("due"));
    assertEquals("SCHEDULED", service.send("GET", "/jobs/due", null).json().get("status").asText());

    // Polls GET /jobs/due every 50 ms for up to 10 s.
    JsonNode executed = service.awaitJob("due", "EXECUTED", 10);
    assertEquals(1, callbacks("due"));
    assertEquals(1, executed.get("executionCounter").asInt());
  }

  @Test
  void getsAStoredJobAndAnswers404ForAnUnknownOne() {
    // Due in 60 s, so it stays stored and unfired while the test runs.
    post("stored", service.url("/callback?job=stored"), 60000, "\"processId\":\"p1\"");
    JsonNode job = service.send("GET", "/jobs/stored", null).json();
    assertEquals("stored", job.get("id").asText());
    assertEquals("p1", job.get("processId").asText());

    ServiceProcess.Answer unknown = service.send("GET", "/jobs/unknown", null);
    assertEquals(404, unknown.status);
    assertEquals("Job not found: unknown", unknown.json().get("message").asText());
  }

  @Test
  void answers400ForABodyThatIsNoJob() {
    // A truncated JSON body, which cannot be read as a job.
    ServiceProcess.Answer malformed = service.send("POST", "/jobs", "{\"id\":");
    assertEquals(400, malformed.status);
    assertTrue(malformed.json().get("message").isTextual());
  }

  @Test
  void cancelsAJobBeforeItIsDue() {
    // Due in 1 s and deleted right away, before it can fire.
    post("canceled", service.url("/callback?job=canceled"), 1000);
    ServiceProcess.Answer canceled = service.send("DELETE", "/jobs/canceled", null);
    assertEquals(200, canceled.status);
    assertEquals("CANCELED", canceled.json().get("status").asText());
    // A canceled job is gone: both a GET and a second DELETE answer 404.
    assertEquals(404, service.send("GET", "/jobs/canceled", null).status);
    assertEquals(404, service.send("DELETE", "/jobs/canceled", null).status);

    // Waiting 2 s passes the due time by about 1 s, so a fire that was not canceled would have
    // been logged.
    ServiceProcess.sleep(2000);
    assertEquals(0, callbacks("canceled"));
  }

  @Test
  void repeatsAJobWhileItsIntervalAndLimitAllow() {
    // First fire at about 0.5 s, then every 1000 ms; with repeatLimit 2 the test expects 3
    // executions in all, at roughly 0.5, 1.5 and 2.5 s.
    post("repeated", service.url("/callback?job=repeated"), 500, "\"repeatInterval\":1000", "\"repeatLimit\":2");
    JsonNode executed = service.awaitJob("repeated", "EXECUTED", 10);
    assertEquals(3, callbacks("repeated"));
    assertEquals(3, executed.get("executionCounter").asInt());
  }

  @Test
  void retriesACallbackAnswering500UntilTheWindowHasPassed() throws Exception {
    // Port 0 takes any free port; every request gets 500 with no body (length -1).
    HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    failing.createContext("/", exchange -> {
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
    });
    failing.start();
    try {
      post("failing", "http://127.0.0.1:" + failing.getAddress().getPort() + "/fail", 300);
      // The job passes through RETRY, with at least one retry, before it reaches ERROR.
      assertTrue(service.awaitJob("failing", "RETRY", 5).get("retries").asInt() >= 1);
      JsonNode error = service.awaitJob("failing", "ERROR", 10);
      // expiration + 1.5 s of retries, one every 200 ms
      assertTrue(error.get("retries").asInt() >= 3, error.toString());
      // No call ever succeeded, so the execution counter stays at 0.
      assertEquals(0, error.get("executionCounter").asInt());
    } finally {
      failing.stop(0);
    }
  }

  @Test
  void firesACallbackOverHttps() throws Exception {
    // The same keystore the service trusts, so the TLS handshake with the service succeeds.
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(KEYSTORE)) {
      keys.load(in, PASSWORD);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, PASSWORD);
    SSLContext tls = SSLContext.getInstance("TLS");
    // Null trust managers and random source take the defaults; the server only needs its key.
    tls.init(keyManagers.getKeyManagers(), null, null);
    HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    secure.setHttpsConfigurator(new HttpsConfigurator(tls));
    AtomicInteger calls = new AtomicInteger();
    secure.createContext("/", exchange -> {
      calls.incrementAndGet();
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    secure.start();
    try {
      // Due now (0 ms ahead).
      post("secure", "https://127.0.0.1:" + secure.getAddress().getPort() + "/secure", 0);
      service.awaitJob("secure", "EXECUTED", 10);
      assertEquals(1, calls.get());
    } finally {
      secure.stop(0);
    }
  }

  @Test
  void retriesACallbackThatCannotConnectOrIsNoURL() {
    // freePort closes its socket before returning, so nothing should listen there and the
    // connection is refused.
    post("unreachable", "http://127.0.0.1:" + ServiceProcess.freePort() + "/", 0);
    // A callback endpoint that cannot be parsed as a URL still ends in ERROR after retrying.
    post("malformed", "no URL", 0);
    assertTrue(service.awaitJob("unreachable", "ERROR", 10).get("retries").asInt() >= 1);
    assertTrue(service.awaitJob("malformed", "ERROR", 10).get("retries").asInt() >= 1);
  }

  @Test
  void anOutcomeThatCannotBeProcessedDoesNotStopTheLaterOnes() {
    // An explicit null execution counter gives an outcome the service cannot process; the later
    // job must still fire.
    post("unprocessable", service.url("/callback?job=unprocessable"), 0, "\"executionCounter\":null");
    post("later", service.url("/callback?job=later"), 1000);
    service.awaitJob("later", "EXECUTED", 10);
  }

  @Test
  void callbackResourceAnswers200AndLogsTheCall() {
    // Posts straight to the callback resource; its log line holds the full URL, a space, then the
    // body.
    ServiceProcess.Answer answer = service.send("POST", "/callback?job=probe", "{\"hello\":1}");
    assertEquals(200, answer.status);
    service.awaitLog(line -> line.contains("Callback received: " + service.url("/callback?job=probe") + " {\"hello\":1}"), 5);
  }
}
