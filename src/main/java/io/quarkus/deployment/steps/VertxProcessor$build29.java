/*
 * Configures Vert.x with the Supplier stored under "proxykey51" and two empty maps, then forces it
 * to start and stores the result under "proxykey57".
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build29 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] locals = new Object[5];
        deploy_0(context, locals);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] locals) {
        // Both maps start empty and are handed to configureVertx, and slots 2 and 4 are aliases of
        // slots 1 and 3.
        locals[1] = new java.util.HashMap();
        locals[2] = locals[1];
        locals[3] = new java.util.HashMap();
        locals[4] = locals[3];
        locals[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        ((io.quarkus.vertx.runtime.VertxRecorder) locals[0]).configureVertx(((java.util.function.Supplier)context.getValue("proxykey51")), ((java.util.Map)locals[2]),io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")), ((java.util.Map)locals[4]));
        // forceStart gets the same Supplier only after configureVertx has run.
        context.putValue("proxykey57", ((io.quarkus.vertx.runtime.VertxRecorder) locals[0]).forceStart(((java.util.function.Supplier)context.getValue("proxykey51"))));
    }
}
