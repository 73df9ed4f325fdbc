package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP13 implements io.quarkus.runtime.StartupTask {

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[1] = new java.util.ArrayList<>();
        Object exportObject1;
        exportObject1 = results[1];
        Object exportObject2;

        // The "proxykey16" value becomes the only element of the list, and slot 2 refers to that
        // same list.
        exportObject2 = context.getValue("proxykey16");
        ((java.util.Collection) exportObject1).add(exportObject2);
        results[2] = exportObject1;
        results[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        Object exportObject3;
        exportObject3 = results[2];
        Object blockingOPRecorder = results[0];
        ((io.quarkus.runtime.BlockingOperationRecorder) blockingOPRecorder).control((java.util.List) exportObject3);

    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Three slots: recorder at 0, the list at 1 and 2.
        deploy_0(context, new Object[3]);
    }

}
