/*
 * Sets up RESTEasy injection by passing the bean container from "proxykey42" and a one-element
 * list holding a new ClientProxyUnwrapper to a new ResteasyInjectorFactoryRecorder's setup.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection24 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The slots hold the recorder at 0, the unwrapper at 1 and 2, and the list at 3 and 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[3] = new java.util.ArrayList<>();
        results[1] = new io.quarkus.arc.runtime.ClientProxyUnwrapper();
        // results[2] and results[4] point to the same objects as results[1] and results[3], not
        // copies, so the list passed to setup holds the same unwrapper instance.
        results[2] = results[1];
        ((java.util.Collection) results[3]).add(results[2]);
        results[4] = results[3];
        results[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        // The bean container published by generateResources21, so that task must run first.
        // setup's result is published as "proxykey54".
        context.putValue("proxykey54", ((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder) results[0])
                .setup((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey42"),
                        (java.util.List) results[4]));

    }
}
