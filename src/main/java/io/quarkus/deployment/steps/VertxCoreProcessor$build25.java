/*
 * Configures Vert.x from the Vert.x configuration object, the bean container, the NORMAL launch
 * mode and the shutdown context, and stores the result in the startup context under "proxykey51".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$build25 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[1] = Config.VertxConfiguration_2;
        context[0] = new VertxCoreRecorder();
        // The bean container is read under "proxykey42", the same key the messaging task reads, so
        // whichever task stores it has to run before both; here the shutdown context is the last
        // argument, after the launch mode.
        startupContext.putValue("proxykey51",
                ((VertxCoreRecorder) context[0]).configureVertx(
                        ((BeanContainer) startupContext.getValue("proxykey42")),
                        ((VertxConfiguration) context[1]),
                        LaunchMode.valueOf("NORMAL"),
                        ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"))));
    }
}
