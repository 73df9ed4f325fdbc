/*
 * Turns each scheduled job into one HTTP call and reports its outcome on the job streams. execute
 * chains on the incoming stage: it builds a POST callback from the job's endpoint, converts that
 * to a URL, sends it with the web client, and publishes a JobExecutionResponse as a success or an
 * error. Once the job has arrived, the returned stage completes with that same job whether or not
 * the callback succeeded.
 */
package org.kie.kogito.jobs.service.executor;

import io.vertx.axle.core.Vertx;
import io.vertx.axle.ext.web.client.WebClient;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.jobs.service.converters.HttpConverters;
import org.kie.kogito.jobs.service.model.HTTPRequestCallback;
import org.kie.kogito.jobs.service.model.JobExecutionResponse;
import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.stream.JobStreams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fires a job by a POST to its callback endpoint (over TLS for https): a 2xx answer is a success,
 * any other answer, no answer or an endpoint that is no URL an error.
 */
@ApplicationScoped
public class HttpJobExecutor implements JobExecutor {

  private static final Logger LOGGER = LoggerFactory.getLogger(HttpJobExecutor.class);

  @Inject
  HttpConverters httpConverters;

  @Inject
  JobStreams jobStreams;

  @Inject
  Vertx vertx;

  private WebClient client;

  @PostConstruct
  void initialize() {
    // Built after injection, since vertx is an injected field and is not yet set during
    // construction.
    this.client = WebClient.create(vertx);
  }

  public WebClient getClient() {
    return client;
  }

  @Override
  public CompletionStage<ScheduledJob> execute(CompletionStage<ScheduledJob> futureJob) {
    return futureJob.thenCompose(job -> {
      LOGGER.info("Executing job {}", job.getId());
      HTTPRequestCallback callback =
          new HTTPRequestCallback(job.getCallbackEndpoint(), HTTPRequestCallback.HTTPMethod.POST);
      // Starting from a completed future makes a malformed endpoint a failed stage, which the
      // exceptionally handler turns into an error event.
      return CompletableFuture.completedFuture(callback.getUrl())
          .thenApply(httpConverters::convertURL)
          .thenCompose(url -> getClient()
              .request(httpConverters.convertHttpMethod(callback.getMethod()),
                  url.getPort() == -1 ? url.getDefaultPort() : url.getPort(), url.getHost(), url.getFile())
              .ssl("https".equals(url.getProtocol()))
              .send())
          .thenApply(response -> {
            JobExecutionResponse result = new JobExecutionResponse(job.getId(),
                String.valueOf(response.statusCode()), response.bodyAsString());
            // Only 200 to 299 count as success: 204 succeeds, while 302 and 500 are errors.
            if (response.statusCode() >= 200 && response.statusCode() < 300) {
              jobStreams.publishJobSuccess(result);
            } else {
              jobStreams.publishJobError(result);
            }
            return job;
          })
          .exceptionally(error -> {
            LOGGER.warn("Callback of job {} failed", job.getId(), error);
            // No response exists here, so the code is null and the message holds the failure text.
            jobStreams.publishJobError(new JobExecutionResponse(job.getId(), null, error.getMessage()));
            return job;
          });
    });
  }
}
