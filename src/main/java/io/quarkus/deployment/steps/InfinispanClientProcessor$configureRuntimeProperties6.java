/*
 * Passes the Infinispan client runtime configuration, taken from the static field
 * InfinispanClientRuntimeConfig_2 of Config, to a new InfinispanRecorder's
 * configureRuntimeProperties at startup.
 */
package io.quarkus.deployment.steps;

public class InfinispanClientProcessor$configureRuntimeProperties6 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        // The static field is read when the task runs, so whatever it holds at that moment is what
        // the recorder receives.
        results[1] = io.quarkus.runtime.generated.Config.InfinispanClientRuntimeConfig_2;

        results[0] = new io.quarkus.infinispan.client.runtime.InfinispanRecorder();
        ((io.quarkus.infinispan.client.runtime.InfinispanRecorder) results[0])
                .configureRuntimeProperties((io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig) results[1]);

    }
}
