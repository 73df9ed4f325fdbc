package org.kie.kogito.jobs.service.model;

/**
 * The HTTP request that fires a job: where it goes and with which method.
 */
public class HTTPRequestCallback {

  public enum HTTPMethod {
    GET,
    POST,
    PUT,
    DELETE
  }

  private final String url;
  private final HTTPMethod method;

  public HTTPRequestCallback(String url, HTTPMethod method) {
    this.url = url;
    this.method = method;
  }

  public String getUrl() {
    return url;
  }

  public HTTPMethod getMethod() {
    return method;
  }
}
