package io.quarkus.deployment.steps;

public class InfinispanClientProcessor$configureRuntimeProperties6 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        // The runtime config comes from a static field, not from the context, so this task depends
        // on no earlier task's output.
        results[1] = io.quarkus.runtime.generated.Config.InfinispanClientRuntimeConfig_2;
        Object exportObject1;

        results[0] = new io.quarkus.infinispan.client.runtime.InfinispanRecorder();
        exportObject1 = results[1];
        Object infinispanRecorder = results[0];
        ((io.quarkus.infinispan.client.runtime.InfinispanRecorder) infinispanRecorder)
                .configureRuntimeProperties((io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig) exportObject1);

    }
}
