package io.quarkus.deployment.steps;

public class NativeImageConfigBuildStep$build19 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.runtime.ssl.SslContextConfigurationRecorder();
        Object exportObject1;

        // Autoboxed to Boolean.TRUE to match the Boolean parameter of setSslNativeEnabled.
        exportObject1 = true;
        Object sslContextConfigurationRecorder = results[0];
        ((io.quarkus.runtime.ssl.SslContextConfigurationRecorder) sslContextConfigurationRecorder)
                .setSslNativeEnabled((java.lang.Boolean) exportObject1);

    }
}
