/*
 * Tells a new SslContextConfigurationRecorder at startup that native SSL is enabled by passing the
 * fixed value true; no context values are read or written.
 */
package io.quarkus.deployment.steps;

public class NativeImageConfigBuildStep$build19 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[0] = new io.quarkus.runtime.ssl.SslContextConfigurationRecorder();
        ((io.quarkus.runtime.ssl.SslContextConfigurationRecorder) results[0]).setSslNativeEnabled(true);

    }
}
