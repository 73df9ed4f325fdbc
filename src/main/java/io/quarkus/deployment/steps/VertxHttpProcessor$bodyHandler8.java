/*
 * Builds the HTTP request body handler from the shared HTTP configuration and stores it in the
 * startup context under "proxykey31", where later startup tasks can read it.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$bodyHandler8 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Slot 0 holds the recorder and slot 1 holds the configuration.
        Object[] locals = new Object[2];
        deploy_0(context, locals);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] locals) {
        locals[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        context.putValue("proxykey31", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).createBodyHandler(((io.quarkus.vertx.http.runtime.HttpConfiguration) locals[1])));
    }
}
