/*
 * Wraps the value stored under "proxykey16" in a one-element list and passes that list to a new
 * BlockingOperationRecorder's control method at startup.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP13 implements io.quarkus.runtime.StartupTask {

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[1] = new java.util.ArrayList<>();

        ((java.util.Collection) results[1]).add(context.getValue("proxykey16"));
        // results[2] is the same list as results[1], and the recorder sits in slot 0, which is why
        // deploy sizes the array at three.
        results[2] = results[1];
        results[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        ((io.quarkus.runtime.BlockingOperationRecorder) results[0]).control((java.util.List) results[2]);

    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[3]);
    }

}
