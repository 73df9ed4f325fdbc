/*
 * Creates a Vert.x recorder and stores the detector it returns in the startup context under
 * "proxykey16".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector9 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey16", ((VertxCoreRecorder) context[0]).detector());
    }
}
