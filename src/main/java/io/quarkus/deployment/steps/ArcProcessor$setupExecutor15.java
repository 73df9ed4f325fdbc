package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor15 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.arc.runtime.ArcRecorder();
        Object exportObject1;

        // "proxykey18" must hold an ExecutorService stored by an earlier task. Any other type
        // fails the cast, and null passes through as is.
        exportObject1 = context.getValue("proxykey18");
        Object arcRecorder = results[0];
        ((io.quarkus.arc.runtime.ArcRecorder) arcRecorder).initExecutor((java.util.concurrent.ExecutorService) exportObject1);

    }
}
