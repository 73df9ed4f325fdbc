package io.quarkus.deployment.steps;

/**
 * Sets up the runtime log handlers from the run-time log config, with no additional handlers or
 * formatters. It reads and writes no context values.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit2 implements io.quarkus.runtime.StartupTask {

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        results[1] = io.quarkus.runtime.generated.Config.LogConfig_2;
        results[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) results[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) results[1], new java.util.ArrayList<>(), new java.util.ArrayList<>());

    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

}
