/*
 * Finishes the HTTP router and then starts the server, using one recorder instance for both calls.
 * It reads the CORS handler stored under "proxykey14" by the CORS task and the router stored under
 * "proxykey82" by the router-initializing task, so both of those tasks must run first. The CORS
 * handler goes into a single filter with priority 300, and a list holding that filter is passed to
 * finalizeRouter.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter33 implements io.quarkus.runtime.StartupTask {
    public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] locals = new Object[6];
        deploy_0(context, locals);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] locals) {
        // Any throwable from the recorder calls, checked or not, leaves deploy unwrapped through
        // rethrow$.
        try {
            locals[3] = new java.util.ArrayList();
            locals[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)locals[1]).setHandler(((io.vertx.core.Handler)context.getValue("proxykey14")));
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)locals[1]).setPriority(300);
            locals[2] = locals[1];
            ((java.util.Collection)locals[3]).add(locals[2]);
            locals[4] = locals[3];
            locals[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).finalizeRouter(((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey42")), ((java.util.function.Consumer)context.getValue("proxykey63")), ((java.util.List)locals[4]), ((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey29")), ((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey82")), "/",io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),false,null);
            // The configuration constant is read again into its own slot for the startServer call,
            // which reuses the recorder created above.
            locals[5] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) locals[0]).startServer(((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey29")), ((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")), ((io.quarkus.vertx.http.runtime.HttpConfiguration) locals[5]),io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),false,true,((java.util.function.Supplier)context.getValue("proxykey25")),"");
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is, and the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
