/*
 * Starts its own service and checks that /swagger serves YAML by default and JSON with
 * format=json. It also checks that the POST /jobs body refers to the ScheduledJob schema, and that
 * /swagger-ui/ loads the 3.24.3 bundle from webjars and points at /swagger.
 */
package org.kie.kogito.jobs.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The OpenAPI document at /swagger and the Swagger UI page, through the running service.
 */
class OpenApiIT {

  @Test
  void servesTheDocumentInBothFormsAndTheUi() {
    try (ServiceProcess service = ServiceProcess.service()) {
      ServiceProcess.Answer yaml = service.send("GET", "/swagger", null);
      assertEquals(200, yaml.status);
      assertTrue(yaml.body.contains("/jobs/{id}:"), yaml.body);

      ServiceProcess.Answer json = service.send("GET", "/swagger?format=json", null);
      assertEquals(200, json.status);
      assertEquals("#/components/schemas/ScheduledJob",
          json.json().at("/paths/~1jobs/post/requestBody/content/application~1json/schema/$ref").asText());

      ServiceProcess.Answer ui = service.send("GET", "/swagger-ui/", null);
      assertEquals(200, ui.status);
      assertTrue(ui.body.contains("/webjars/swagger-ui/3.24.3/swagger-ui-bundle.js"), ui.body);
      assertTrue(ui.body.contains("/swagger"), ui.body);
      assertEquals(200, service.send("GET", "/webjars/swagger-ui/3.24.3/swagger-ui-bundle.js", null).status);
    }
  }
}
