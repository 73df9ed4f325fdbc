/*
 * Starts lifecycle event handling by giving a new ArcRecorder the shutdown context and the bean
 * container stored under "proxykey42" by generateResources21, which therefore has to have run on
 * the same context first.
 */
package io.quarkus.deployment.steps;

public class LifecycleEventsBuildStep$startupEvent34 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.arc.runtime.ArcRecorder();

        ((io.quarkus.arc.runtime.ArcRecorder) results[0]).handleLifecycleEvents(
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey42"));

    }
}
