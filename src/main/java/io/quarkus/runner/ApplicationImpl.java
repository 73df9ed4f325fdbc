/*
 * Starts and stops the application by running a fixed sequence of deployment steps against one
 * shared StartupContext. Loading the class creates that context and the logger, then runs the
 * static-init steps once. doStart later runs the runtime steps in order against the same context,
 * and doStop closes it. A failure in either phase closes the context and rethrows the cause
 * wrapped in a RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Application;

public class ApplicationImpl extends Application {

    static org.jboss.logging.Logger LOG;

    /**
     * Created once in the static initializer and shared by doStart, doStop and the static-init
     * steps, so doStop relies on class initialization having completed.
     */
    static io.quarkus.runtime.StartupContext STARTUP_CONTEXT;

    public ApplicationImpl() {
    }

    @Override
    protected final void doStart(String[] args) {
        // Repeats the properties already set during static initialization, so they are set again
        // in this phase before any runtime step runs.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("io.netty.noUnsafe", "true");
        io.quarkus.runtime.NativeImageRuntimePropertiesRecorder.doRuntime();
        io.quarkus.runtime.Timing.mainStarted();
        final io.quarkus.runtime.StartupContext context = STARTUP_CONTEXT;
        try {
            // Runtime configuration is created before the first step. The steps after it all
            // deploy into the same context in this fixed order, so a step can use only what the
            // steps ahead of it have placed there.
            io.quarkus.runtime.generated.Config.createRunTimeConfig();
            new io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass11().deploy(context);
            new io.quarkus.deployment.steps.InfinispanClientProcessor$configureRuntimeProperties6().deploy(context);
            new io.quarkus.deployment.steps.VertxHttpProcessor$cors3().deploy(context);
            new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor7().deploy(context);
            new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler8().deploy(context);
            new io.quarkus.deployment.steps.VertxCoreProcessor$buildWeb4().deploy(context);
            new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount5().deploy(context);
            new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit2().deploy(context);
            new io.quarkus.deployment.steps.ArcProcessor$setupExecutor15().deploy(context);
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build27().deploy(context);
            new io.quarkus.deployment.steps.VertxCoreProcessor$build25().deploy(context);
            new io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties22().deploy(context);
            new io.quarkus.deployment.steps.VertxProcessor$build29().deploy(context);
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot31().deploy(context);
            new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter32().deploy(context);
            new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter33().deploy(context);
            new io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent34().deploy(context);
            // Reached only after every runtime step has returned without throwing. It reports
            // startup time together with the application name, versions, enabled features and the
            // active profile.
            io.quarkus.runtime.Timing.printStartupTime("jobs-service", "0.7.0", "1.1.0.Final", "cdi, infinispan-client, resteasy, resteasy-jackson, smallrye-context-propagation, smallrye-openapi, smallrye-reactive-messaging, smallrye-reactive-messaging-kafka, smallrye-reactive-streams-operators, swagger-ui, vertx, vertx-web", io.quarkus.runtime.configuration.ProfileManager.getActiveProfile(), false);
        } catch (Throwable t) {
            // Unlike the static-init failure path, this path logs the error before closing the
            // context and wrapping the cause.
            LOG.error("Failed to start application", t);
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the same context that both startup phases deployed into.
        STARTUP_CONTEXT.close();
    }

    static {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("io.netty.noUnsafe", "true");
        // Starts timing for the static phase, and mainStarted in doStart marks the start of the
        // runtime phase.
        io.quarkus.runtime.Timing.staticInitStarted();
        io.quarkus.runtime.generated.Config.ensureInitialized();
        LOG = org.jboss.logging.Logger.getLogger("io.quarkus.application");
        // The context is created here, once per class load, which lets the later runtime phase and
        // doStop reuse it.
        STARTUP_CONTEXT = new io.quarkus.runtime.StartupContext();
        final io.quarkus.runtime.StartupContext context = STARTUP_CONTEXT;
        try {
            new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit12().deploy(context);
            new io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector9().deploy(context);
            new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoop10().deploy(context);
            new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP13().deploy(context);
            new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$buildStatic1().deploy(context);
            new io.quarkus.deployment.steps.RuntimeBeanProcessor$build17().deploy(context);
            new io.quarkus.deployment.steps.NativeImageConfigBuildStep$build19().deploy(context);
            new io.quarkus.deployment.steps.InfinispanClientProcessor$build18().deploy(context);
            new io.quarkus.deployment.steps.ArcProcessor$generateResources21().deploy(context);
            new io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection24().deploy(context);
            new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit30().deploy(context);
            new io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build28().deploy(context);
            new io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiServletExtension23().deploy(context);
        } catch (Throwable t) {
            // Here the context is closed without logging. Because the exception escapes a static
            // initializer, the JVM reports it as an ExceptionInInitializerError, and the class
            // becomes unusable.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }
}
