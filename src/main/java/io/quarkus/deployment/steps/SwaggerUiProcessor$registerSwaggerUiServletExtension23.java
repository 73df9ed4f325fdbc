/*
 * Creates a Swagger UI recorder, builds a handler for the "META-INF/swagger-ui-files" resources
 * served at "/swagger-ui", and stores that handler in the startup context under "proxykey79",
 * where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;

public class SwaggerUiProcessor$registerSwaggerUiServletExtension23 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[0] = new SwaggerUiRecorder();
        startupContext.putValue("proxykey79", ((SwaggerUiRecorder) context[0])
                .handler("META-INF/swagger-ui-files", "/swagger-ui"));
    }
}
