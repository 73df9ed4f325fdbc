/*
 * Sets up the runtime executor by passing a thread pool configuration, the shutdown context and
 * the NORMAL launch mode to an ExecutorRecorder, then stores what setupRunTime returns in the
 * startup context under "proxykey18".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor7 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] context) {
        context[1] = Config.ThreadPoolConfig_2;
        context[0] = new ExecutorRecorder();
        // The shutdown context is looked up under its class name, so this task relies on an
        // earlier one having put it there; the launch mode is fixed to NORMAL and is not read from
        // the context.
        startupContext.putValue("proxykey18",
                ((ExecutorRecorder) context[0]).setupRunTime(
                        ((ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                        ((ThreadPoolConfig) context[1]),
                        LaunchMode.valueOf("NORMAL")));
    }
}
