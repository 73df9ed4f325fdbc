/*
 * Calls a new ConfigRecorder's validateConfigProperties at startup with a new HashMap from String
 * keys to Sets; nothing is put into the map before the call, so the recorder receives it empty.
 */
package io.quarkus.deployment.steps;

public class ConfigBuildStep$validateConfigProperties22 implements io.quarkus.runtime.StartupTask {

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[1] = new java.util.HashMap<String, java.util.Set>();
        results[2] = results[1];
        results[0] = new io.quarkus.arc.runtime.ConfigRecorder();
        ((io.quarkus.arc.runtime.ConfigRecorder) results[0]).validateConfigProperties((java.util.Map) results[2]);

    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[3]);
    }

}
