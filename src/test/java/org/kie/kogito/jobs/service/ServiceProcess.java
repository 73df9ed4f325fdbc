package org.kie.kogito.jobs.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * A java process of the tests: the service run as the README says, or a stand-in of stubs/. Its
 * output lines are kept, to wait for and to look at.
 */
public class ServiceProcess implements AutoCloseable {

  public static final ObjectMapper MAPPER = new ObjectMapper();

  private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

  public final int port;
  private final Process process;
  private final List<String> lines = new ArrayList<>();
  private final Thread reader;

  private ServiceProcess(int port, List<String> command) {
    this.port = port;
    try {
      process = new ProcessBuilder(command).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    reader = new Thread(() -> {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
          synchronized (lines) {
            lines.add(line);
          }
        }
      } catch (IOException e) {
        // the process is gone
      }
    });
    reader.setDaemon(true);
    reader.start();
  }

  /** Starts target/jobs-service-runner.jar on a free port, with the given -D settings. */
  public static ServiceProcess service(String... settings) {
    return service(freePort(), settings);
  }

  public static ServiceProcess service(int port, String... settings) {
    ServiceProcess service = launch(port, settings);
    service.awaitLog(line -> line.contains("Installed features"), 60);
    return service;
  }

  /** Starts the service without waiting for it. */
  public static ServiceProcess launch(int port, String... settings) {
    List<String> command = new ArrayList<>(Arrays.asList(java(), "-Dquarkus.http.host=127.0.0.1",
        "-Dquarkus.http.port=" + port));
    command.addAll(Arrays.asList(settings));
    command.addAll(Arrays.asList("-jar", "target/jobs-service-runner.jar"));
    return new ServiceProcess(port, command);
  }

  /** A job as POST /jobs takes it, due in the given milliseconds, with more fields if given. */
  public static String job(String id, String callbackEndpoint, long dueInMillis, String... fields) {
    StringBuilder json = new StringBuilder("{\"id\":\"" + id + "\",\"callbackEndpoint\":\"" + callbackEndpoint
        + "\",\"expirationTime\":\"" + java.time.OffsetDateTime.now().plusNanos(dueInMillis * 1_000_000) + "\"");
    for (String field : fields) {
      json.append(',').append(field);
    }
    return json.append('}').toString();
  }

  /** Starts the stand-in stubs/NAME/target/NAME-stand-in.jar on a free port. */
  public static ServiceProcess standIn(String name) {
    return standIn(name, freePort());
  }

  public static ServiceProcess standIn(String name, int port) {
    ServiceProcess standIn = new ServiceProcess(port, Arrays.asList(java(), "-jar",
        "stubs/" + name + "/target/" + name + "-stand-in.jar", String.valueOf(port)));
    standIn.awaitLog(line -> line.contains("stand-in ready"), 120);
    return standIn;
  }

  public static int freePort() {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static String java() {
    return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
  }

  public String url(String path) {
    return "http://127.0.0.1:" + port + path;
  }

  /** Sends a request; the answer is its status code and its body read as JSON, when it is JSON. */
  public Answer send(String method, String path, String json) {
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url(path)))
        .header("Content-Type", "application/json")
        .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
    try {
      HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
      return new Answer(response);
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Waits until GET /jobs/{id} shows the status, and answers that job. */
  public JsonNode awaitJob(String id, String status, int seconds) {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (true) {
      JsonNode job = send("GET", "/jobs/" + id, null).json();
      if (status.equals(job.path("status").asText())) {
        return job;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Job " + id + " is not " + status + ": " + job + "\n" + output());
      }
      sleep(50);
    }
  }

  public long countLines(Predicate<String> match) {
    synchronized (lines) {
      return lines.stream().filter(match).count();
    }
  }

  /** Waits for a line that matches, failing after the timeout or when the process ends. */
  public void awaitLog(Predicate<String> match, int seconds) {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (countLines(match) == 0) {
      if (System.currentTimeMillis() > end || !process.isAlive()) {
        throw new AssertionError("No such line in the output:\n" + output());
      }
      sleep(100);
    }
  }

  public String output() {
    synchronized (lines) {
      return String.join("\n", lines);
    }
  }

  /** Stops the process as SIGTERM does (if it still runs) and returns its exit code. */
  public int stop() {
    process.toHandle().destroy();
    try {
      if (!process.waitFor(30, TimeUnit.SECONDS)) {
        process.destroyForcibly().waitFor();
      }
      reader.join(5000);
      return process.waitFor();
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  public Process process() {
    return process;
  }

  @Override
  public void close() {
    stop();
  }

  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  public static class Answer {

    public final int status;
    public final String body;

    Answer(HttpResponse<String> response) {
      this.status = response.statusCode();
      this.body = response.body();
    }

    public JsonNode json() {
      try {
        return MAPPER.readTree(body);
      } catch (IOException e) {
        throw new AssertionError("Not JSON: " + body, e);
      }
    }
  }
}
