package io.quarkus.deployment.steps;

public class LifecycleEventsBuildStep$startupEvent34 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.arc.runtime.ArcRecorder();
        Object exportObject1;

        exportObject1 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object exportObject2;

        // "proxykey42" is the bean container from generateResources21, so that task must run
        // first. A missing value is passed on as null.
        exportObject2 = context.getValue("proxykey42");
        Object arcRecorder = results[0];
        ((io.quarkus.arc.runtime.ArcRecorder) arcRecorder)
                .handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) exportObject1,
                        (io.quarkus.arc.runtime.BeanContainer) exportObject2);

    }
}
