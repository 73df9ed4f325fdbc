/*
 * Hands the value stored under "proxykey18" to a new ArcRecorder's initExecutor at startup; it is
 * cast to ExecutorService, so a value of another type fails with ClassCastException.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor15 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.arc.runtime.ArcRecorder();

        ((io.quarkus.arc.runtime.ArcRecorder) results[0])
                .initExecutor((java.util.concurrent.ExecutorService) context.getValue("proxykey18"));

    }
}
