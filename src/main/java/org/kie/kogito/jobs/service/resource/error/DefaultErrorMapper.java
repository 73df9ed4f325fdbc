package org.kie.kogito.jobs.service.resource.error;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Collections;
import java.util.concurrent.CompletionException;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Answers a failed request with a JSON body {"message": ...}: the status of a
 * WebApplicationException (404 for an unknown job), 400 for a body that is no JSON job, else 500.
 */
@Provider
public class DefaultErrorMapper implements ExceptionMapper<Exception> {

  @Override
  public Response toResponse(Exception exception) {
    Throwable error = exception instanceof CompletionException && exception.getCause() != null
        ? exception.getCause() : exception;
    int status = error instanceof WebApplicationException
        ? ((WebApplicationException) error).getResponse().getStatus()
        : error instanceof JsonProcessingException ? 400 : 500;
    return Response.status(status)
        .type(MediaType.APPLICATION_JSON)
        .entity(Collections.singletonMap("message", error.getMessage()))
        .build();
  }
}
