package org.kie.kogito.jobs.service.resource;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A callback receiver, so that a job can call this service back: it logs what it received.
 */
@ApplicationScoped
@Path("/callback")
public class CallbackResourceTest {

  private static final Logger LOGGER = LoggerFactory.getLogger(CallbackResourceTest.class);

  @POST
  public Response callback(@Context UriInfo uriInfo, String body) {
    LOGGER.info("Callback received: {} {}", uriInfo.getRequestUri(), body);
    return Response.ok().build();
  }
}
