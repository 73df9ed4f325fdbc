/*
 * Builds the CORS handler from the shared HTTP configuration and stores it under "proxykey14",
 * where the router-finalizing task reads it and wraps it in a filter.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$cors3 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] locals = new Object[2];
        deploy_0(context, locals);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] locals) {
        locals[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        locals[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder();
        context.putValue("proxykey14", ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) locals[0]).corsHandler(((io.quarkus.vertx.http.runtime.HttpConfiguration) locals[1])));
    }
}
