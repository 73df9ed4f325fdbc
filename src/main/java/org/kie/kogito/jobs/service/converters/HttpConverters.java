/*
 * Turns a callback's method enum and its endpoint string into the Vert.x HttpMethod and the
 * java.net.URL that the HTTP executor needs.
 */
package org.kie.kogito.jobs.service.converters;

import io.vertx.core.http.HttpMethod;

import java.net.MalformedURLException;
import java.net.URL;

import javax.enterprise.context.ApplicationScoped;

import org.kie.kogito.jobs.service.model.HTTPRequestCallback;

@ApplicationScoped
public class HttpConverters {

  public HttpMethod convertHttpMethod(HTTPRequestCallback.HTTPMethod method) {
    // Maps by constant name, so each HTTPMethod constant needs a Vert.x HttpMethod of the same
    // name; valueOf throws otherwise.
    return HttpMethod.valueOf(method.name());
  }

  public URL convertURL(String endpoint) {
    try {
      return new URL(endpoint);
    } catch (MalformedURLException e) {
      // A malformed endpoint becomes an unchecked exception, so it can be thrown inside a
      // completion-stage lambda.
      throw new IllegalArgumentException("Invalid callback endpoint " + endpoint, e);
    }
  }
}
