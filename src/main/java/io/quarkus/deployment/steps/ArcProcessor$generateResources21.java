/*
 * Builds the Arc bean container at startup in two stages and publishes both results in the shared
 * StartupContext. A new ArcRecorder's getContainer receives the shutdown context stored under the
 * ShutdownContext class name, and the container it returns is stored as "proxykey40". The value
 * under "proxykey36" is then wrapped in a one-element list and a set of fully qualified type names
 * is filled. initBeanContainer gets the container, the list and the set, and its return is stored
 * as "proxykey42" for later tasks. The task reads keys it does not put itself, so the order of
 * tasks on the context matters.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources21 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // The five slots hold the recorder at 0, the list at 1 and 2 (the same ArrayList), and the
        // name set at 3 and 4 (the same HashSet), so the highest index used is 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {

        // Any Throwable, checked ones included, is rethrown through sneakyThrow, so deploy_0 can
        // pass on checked exceptions without declaring them.
        try {

            results[0] = new io.quarkus.arc.runtime.ArcRecorder();
            Object exportObject1;
            // The shutdown context is keyed by its fully qualified class name rather than a
            // proxykey and is cast to ShutdownContext for getContainer.
            exportObject1 = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object arcRecorder = results[0];
            exportObject1 = ((io.quarkus.arc.runtime.ArcRecorder) arcRecorder)
                    .getContainer((io.quarkus.runtime.ShutdownContext) exportObject1);
            // The container is stored before the code below reads it back from "proxykey40"
            // instead of reusing exportObject1, so this putValue has to come first.
            context.putValue("proxykey40", exportObject1);

            results[1] = new java.util.ArrayList<>();
            Object exportObject2;
            exportObject2 = results[1];
            Object exportObject3;
            exportObject3 = context.getValue("proxykey36");
            ((java.util.Collection) exportObject2).add(exportObject3);
            // results[2] is the same list object as results[1], not a copy, and is the value
            // passed on as the List argument.
            results[2] = exportObject2;
            // As a HashSet, the collection ignores duplicate adds and keeps no insertion order for
            // the type-name strings.
            results[3] = new java.util.HashSet<String>();
            Object exportObject4;
            exportObject4 = results[3];
            ((java.util.Collection) exportObject4).add("java.lang.Float");
            ((java.util.Collection) exportObject4).add("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentProducer");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.ErrorHandlingOperators");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.ConsumingOperators");
            ((java.util.Collection) exportObject4).add("java.lang.Double");
            ((java.util.Collection) exportObject4).add("java.util.OptionalDouble");
            ((java.util.Collection) exportObject4).add("io.quarkus.runtime.LaunchMode");
            ((java.util.Collection) exportObject4).add("java.util.OptionalInt");
            ((java.util.Collection) exportObject4).add("java.lang.Integer");
            ((java.util.Collection) exportObject4).add("java.lang.Iterable");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.TransformingOperators");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.FilteringOperators");
            ((java.util.Collection) exportObject4).add("java.util.OptionalLong");
            ((java.util.Collection) exportObject4).add("io.quarkus.arc.runtimebean.RuntimeBeanProducers");
            ((java.util.Collection) exportObject4).add("io.reactivex.Flowable");
            ((java.util.Collection) exportObject4).add("java.lang.Enum");
            ((java.util.Collection) exportObject4).add("java.util.concurrent.ScheduledExecutorService");
            ((java.util.Collection) exportObject4).add("java.lang.Boolean");
            ((java.util.Collection) exportObject4).add("io.quarkus.arc.impl.InjectableRequestContextController");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.ConnectingOperators");
            ((java.util.Collection) exportObject4).add("java.lang.Number");
            ((java.util.Collection) exportObject4).add("java.util.concurrent.ExecutorService");
            ((java.util.Collection) exportObject4).add("javax.enterprise.context.control.RequestContextController");
            ((java.util.Collection) exportObject4).add("io.smallrye.openapi.api.OpenApiDocument");
            ((java.util.Collection) exportObject4).add("io.netty.channel.EventLoopGroup");
            ((java.util.Collection) exportObject4).add("java.util.concurrent.Executor");
            ((java.util.Collection) exportObject4).add("java.util.Collection");
            ((java.util.Collection) exportObject4).add("org.reactivestreams.Publisher");
            ((java.util.Collection) exportObject4).add("java.util.Set");
            ((java.util.Collection) exportObject4).add("io.netty.util.concurrent.EventExecutorGroup");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.PeekingOperators");
            ((java.util.Collection) exportObject4).add("io.smallrye.reactive.messaging.annotations.Emitter");
            ((java.util.Collection) exportObject4).add("java.io.Serializable");
            ((java.util.Collection) exportObject4).add("java.util.List");
            ((java.util.Collection) exportObject4).add("java.lang.Object");
            ((java.util.Collection) exportObject4).add("java.lang.Comparable");
            ((java.util.Collection) exportObject4)
                    .add("org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder");
            ((java.util.Collection) exportObject4).add("io.quarkus.arc.runtime.LaunchModeProducer");
            results[4] = exportObject4;
            Object exportObject5;
            exportObject5 = context.getValue("proxykey40");
            Object exportObject6;
            exportObject6 = results[2];
            Object exportObject7;
            exportObject7 = results[4];
            Object returnValue;
            // The return value is stored under "proxykey42", which the lifecycle and RESTEasy
            // tasks read back as a BeanContainer.
            returnValue = ((io.quarkus.arc.runtime.ArcRecorder) arcRecorder).initBeanContainer(
                    (io.quarkus.arc.ArcContainer) exportObject5,
                    (java.util.List) exportObject6, (java.util.Collection) exportObject7);
            context.putValue("proxykey42", returnValue);
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only lets the catch block end
            // without a return.
            throw sneakyThrow(t);
        }

    }

    // Rethrows any throwable unchecked
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown unchanged
        // whatever its type.
        throw (E) throwable;
    }
}
