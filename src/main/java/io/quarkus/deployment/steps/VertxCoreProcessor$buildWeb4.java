/*
 * Initializes the web side of Vert.x from the same static Vert.x configuration object used by the
 * other Vert.x tasks, and stores the result in the startup context under "proxykey29".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$buildWeb4 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[1] = Config.VertxConfiguration_2;
        context[0] = new VertxCoreRecorder();
        // initializeWeb takes the shutdown context before the launch mode, the reverse of
        // configureVertx, and needs no bean container.
        startupContext.putValue("proxykey29",
                ((VertxCoreRecorder) context[0]).initializeWeb(
                        ((VertxConfiguration) context[1]),
                        ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                        LaunchMode.valueOf("NORMAL")));
    }
}
