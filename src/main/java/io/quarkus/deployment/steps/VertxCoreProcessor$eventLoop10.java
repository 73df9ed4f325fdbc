/*
 * Uses one recorder to obtain two suppliers, storing the result of mainSupplier under "proxykey23"
 * and that of bossSupplier under "proxykey26" in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$eventLoop10 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[0] = new VertxCoreRecorder();
        startupContext.putValue("proxykey23", ((VertxCoreRecorder) context[0]).mainSupplier());
        startupContext.putValue("proxykey26", ((VertxCoreRecorder) context[0]).bossSupplier());
    }
}
