/*
 * Exposes jobs as JSON at /jobs. POST hands the job to VertxJobScheduler, GET reads it from the
 * repository, and DELETE cancels it through the scheduler. GET and DELETE pass their result
 * through found, so a missing job becomes a 404 error.
 */
package org.kie.kogito.jobs.service.resource;

import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.kie.kogito.jobs.service.model.ScheduledJob;
import org.kie.kogito.jobs.service.repository.ReactiveJobRepository;
import org.kie.kogito.jobs.service.scheduler.impl.VertxJobScheduler;

@ApplicationScoped
@Path("/jobs")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class JobResource {

  @Inject
  ReactiveJobRepository jobRepository;

  @Inject
  VertxJobScheduler scheduler;

  @POST
  public CompletionStage<ScheduledJob> create(ScheduledJob job) {
    // schedule sets status SCHEDULED, arms the timer and completes only after the job is saved, so
    // the reply carries its timer id.
    return scheduler.schedule(job);
  }

  @GET
  @Path("/{id}")
  public CompletionStage<ScheduledJob> get(@PathParam("id") String id) {
    return jobRepository.get(id).thenApply(job -> found(id, job));
  }

  @DELETE
  @Path("/{id}")
  public CompletionStage<ScheduledJob> delete(@PathParam("id") String id) {
    // cancel completes with null when no job has this id, and found turns that into 404.
    return scheduler.cancel(id).thenApply(job -> found(id, job));
  }

  private static ScheduledJob found(String id, ScheduledJob job) {
    if (job == null) {
      // DefaultErrorMapper unwraps the CompletionException and answers 404 with {"message": "Job
      // not found: <id>"}, the text that ApplicationIT checks.
      throw new NotFoundException("Job not found: " + id);
    }
    return job;
  }
}
