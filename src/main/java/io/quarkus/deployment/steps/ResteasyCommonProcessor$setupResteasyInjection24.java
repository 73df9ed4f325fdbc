package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection24 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        // A single ClientProxyUnwrapper goes into the list. Slots 1 and 2 hold the unwrapper, and
        // slots 3 and 4 hold the list.
        results[3] = new java.util.ArrayList<>();
        results[1] = new io.quarkus.arc.runtime.ClientProxyUnwrapper();
        results[2] = results[1];
        Object exportObject1;
        exportObject1 = results[3];
        Object exportObject2;
        exportObject2 = results[2];
        ((java.util.Collection) exportObject1).add(exportObject2);
        results[4] = exportObject1;
        results[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        Object exportObject3;
        // The bean container published by generateResources21, so that task must run first.
        exportObject3 = context.getValue("proxykey42");
        Object exportObject4;
        exportObject4 = results[4];
        Object resteasyInjectorFactoryRecorder = results[0];
        // The same local is reused for setup's result, which is published as "proxykey54".
        exportObject3 = ((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder) resteasyInjectorFactoryRecorder)
                .setup((io.quarkus.arc.runtime.BeanContainer) exportObject3,
                        (java.util.List) exportObject4);
        context.putValue("proxykey54", exportObject3);

    }
}
