/*
 * Computes the event loop thread count from the static Vert.x configuration object through a fresh
 * recorder and stores the result in the startup context under "proxykey25" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount5 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[1] = Config.VertxConfiguration_2;
        context[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey25",
                ((VertxCoreRecorder) context[0]).calculateEventLoopThreads(((VertxConfiguration) context[1])));
    }
}
