package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter32 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] locals = new Object[9];
        deploy_0(context, locals);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] locals) {
        locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        context.putValue("proxykey82", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).initializeRouter(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey29")),io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"))));
        // Each BasicRoute is passed to addRoute as a Function and carries only a path.
        locals[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)locals[1]).setPath("/swagger");
        locals[2] = locals[1];
        locals[3] = new io.quarkus.smallrye.openapi.runtime.OpenApiHandler();
        locals[4] = locals[3];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).addRoute(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey82")), ((java.util.function.Function)locals[2]), ((io.vertx.core.Handler)locals[4]),io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"),true);
        locals[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)locals[5]).setPath("/swagger-ui");
        locals[6] = locals[5];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).addRoute(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey82")), ((java.util.function.Function)locals[6]), ((io.vertx.core.Handler)context.getValue("proxykey79")),io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"),true);
        locals[7] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute)locals[7]).setPath("/swagger-ui/*");
        locals[8] = locals[7];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).addRoute(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey82")), ((java.util.function.Function)locals[8]), ((io.vertx.core.Handler)context.getValue("proxykey79")),io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"),true);
    }
}
