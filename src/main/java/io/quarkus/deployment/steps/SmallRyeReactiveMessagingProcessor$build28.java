/*
 * Builds six mediator configurations at startup, collects them in a fixed order into one list and
 * gives that list to a messaging recorder together with a bean container taken from the startup
 * context; it then configures four emitters on the same recorder. Three configurations are
 * processors, each reading one channel and writing a matching "-events" channel, and three are
 * subscribers, each reading one of those "-events" channels. deploy hands deploy_0 a 21-slot
 * Object array that serves as scratch storage for every intermediate value. Any failure, including
 * a class that cannot be loaded, escapes unwrapped through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

/**
 * A startup task with no fields, so all state of one run lives in the array that deploy creates
 * for that call.
 */
public class SmallRyeReactiveMessagingProcessor$build28 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        // The array size must cover the highest index used below, which is 20; slot 0 holds the
        // recorder, slots 1 to 18 the parameter arrays, configurations and their aliases, 19 the
        // list and 20 its alias, so adding a slot means raising this size.
        deploy_0(startupContext, new Object[21]);
    }

    /**
     * Expects an array of at least 21 slots; a smaller one fails with
     * ArrayIndexOutOfBoundsException, which the catch below rethrows.
     */
    public void deploy_0(StartupContext startupContext, Object[] context) {
        try {
            // The list is created before any configuration but filled only after all six are
            // built; being an ArrayList, it keeps insertion order, so registerMediators sees them
            // in the order the add calls run.
            context[19] = new ArrayList();
            // First processor: payloads from "job-error" go out on "job-error-events". Unlike the
            // next two processors, setBroadcastValue is not called on this one.
            context[2] = new QuarkusMediatorConfiguration();
            // Class.forName with initialize set to true loads the payload type through the
            // thread's context class loader; a ClassNotFoundException is caught at the bottom and
            // rethrown as is. The same class is loaded again for setReturnType, so the parameter
            // type and return type are the same class.
            context[1] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[2]).setIncoming("job-error");
            ((QuarkusMediatorConfiguration) context[2]).setOutgoing("job-error-events");
            ((QuarkusMediatorConfiguration) context[2]).setShape(Shape.valueOf("PROCESSOR"));
            ((QuarkusMediatorConfiguration) context[2]).setParameterTypes(((Class[]) context[1]));
            ((QuarkusMediatorConfiguration) context[2])
                    .setProduction(MediatorConfiguration.Production.valueOf("INDIVIDUAL_PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[2]).setMethodName("jobErrorBroadcast");
            ((QuarkusMediatorConfiguration) context[2]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[2]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[2]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.stream.JobStreams_SmallryeMessagingInvoker_jobErrorBroadcast_ebb3ddf4caf6af184855657893eb5bc6f6099bc1",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[2]).setBeanId("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e");
            ((QuarkusMediatorConfiguration) context[2])
                    .setReturnType(Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                            Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[2]).setAcknowledgment(Acknowledgment.Strategy.valueOf("PRE_PROCESSING"));
            // Slot 3 is an alias of the same object as slot 2; the list is filled from the alias
            // slots 3, 6, 9, 12, 15 and 18.
            context[3] = ((QuarkusMediatorConfiguration) context[2]);
            // Second processor: "job-status-change" to "job-status-change-events", with
            // ScheduledJob as both parameter and return type and a broadcast value of 0.
            context[5] = new QuarkusMediatorConfiguration();
            context[4] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.ScheduledJob", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[5]).setBroadcastValue(0);
            ((QuarkusMediatorConfiguration) context[5]).setIncoming("job-status-change");
            ((QuarkusMediatorConfiguration) context[5]).setOutgoing("job-status-change-events");
            ((QuarkusMediatorConfiguration) context[5]).setShape(Shape.valueOf("PROCESSOR"));
            ((QuarkusMediatorConfiguration) context[5]).setParameterTypes(((Class[]) context[4]));
            ((QuarkusMediatorConfiguration) context[5])
                    .setProduction(MediatorConfiguration.Production.valueOf("INDIVIDUAL_PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[5]).setMethodName("jobStatusChangeBroadcast");
            ((QuarkusMediatorConfiguration) context[5]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[5]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[5]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.stream.JobStreams_SmallryeMessagingInvoker_jobStatusChangeBroadcast_cb3e4caac6665eefb582f3f8d14364762f255a17",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[5]).setBeanId("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e");
            ((QuarkusMediatorConfiguration) context[5])
                    .setReturnType(Class.forName("org.kie.kogito.jobs.service.model.ScheduledJob", true,
                            Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[5]).setAcknowledgment(Acknowledgment.Strategy.valueOf("PRE_PROCESSING"));
            // Alias read later when the list is filled.
            context[6] = ((QuarkusMediatorConfiguration) context[5]);
            // Third processor: "job-success" to "job-success-events", built the same way as the
            // first but with a broadcast value of 0.
            context[8] = new QuarkusMediatorConfiguration();
            context[7] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[8]).setBroadcastValue(0);
            ((QuarkusMediatorConfiguration) context[8]).setIncoming("job-success");
            ((QuarkusMediatorConfiguration) context[8]).setOutgoing("job-success-events");
            ((QuarkusMediatorConfiguration) context[8]).setShape(Shape.valueOf("PROCESSOR"));
            ((QuarkusMediatorConfiguration) context[8]).setParameterTypes(((Class[]) context[7]));
            ((QuarkusMediatorConfiguration) context[8])
                    .setProduction(MediatorConfiguration.Production.valueOf("INDIVIDUAL_PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[8]).setMethodName("jobSuccessBroadcast");
            ((QuarkusMediatorConfiguration) context[8]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[8]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[8]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.stream.JobStreams_SmallryeMessagingInvoker_jobSuccessBroadcast_113eeb1565107a02d9675b0171e3690d273e3b9a",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[8]).setBeanId("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e");
            ((QuarkusMediatorConfiguration) context[8])
                    .setReturnType(Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                            Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[8]).setAcknowledgment(Acknowledgment.Strategy.valueOf("PRE_PROCESSING"));
            // Alias read later when the list is filled.
            context[9] = ((QuarkusMediatorConfiguration) context[8]);
            // First subscriber, reading "job-status-change-events", which the second processor
            // writes. Its production is NONE and its return type is void, and its bean id differs
            // from the one the three processors share.
            context[11] = new QuarkusMediatorConfiguration();
            context[10] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.ScheduledJob", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[11]).setIncoming("job-status-change-events");
            ((QuarkusMediatorConfiguration) context[11]).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) context[11]).setParameterTypes(((Class[]) context[10]));
            ((QuarkusMediatorConfiguration) context[11]).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) context[11]).setMethodName("jobStatusChangeKafkaPublisher");
            ((QuarkusMediatorConfiguration) context[11]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[11]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[11]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.stream.KafkaJobStreams_SmallryeMessagingInvoker_jobStatusChangeKafkaPublisher_b27ac488ba28c1680ee638686696146edbc2c858",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[11]).setBeanId("a9ddeb088941fd99fb7ef1dd29197f81590b29c7");
            ((QuarkusMediatorConfiguration) context[11]).setReturnType(void.class);
            ((QuarkusMediatorConfiguration) context[11])
                    .setAcknowledgment(Acknowledgment.Strategy.valueOf("PRE_PROCESSING"));
            // Alias read later when the list is filled.
            context[12] = ((QuarkusMediatorConfiguration) context[11]);
            // Subscriber on "job-error-events", the first processor's output. It returns
            // CompletionStage and uses POST_PROCESSING acknowledgment, where the processors and
            // the first subscriber use PRE_PROCESSING. It shares its bean id with the next
            // subscriber.
            context[14] = new QuarkusMediatorConfiguration();
            context[13] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[14]).setIncoming("job-error-events");
            ((QuarkusMediatorConfiguration) context[14]).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) context[14]).setParameterTypes(((Class[]) context[13]));
            ((QuarkusMediatorConfiguration) context[14]).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) context[14]).setMethodName("jobErrorProcessor");
            ((QuarkusMediatorConfiguration) context[14]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[14]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[14]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.scheduler.impl.VertxJobScheduler_SmallryeMessagingInvoker_jobErrorProcessor_5a337dcf726d8c5c9cf06a120e1adab2340d7668",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[14]).setBeanId("ce21eb57e840adc8b89eeddeb337230f9b82353f");
            ((QuarkusMediatorConfiguration) context[14])
                    .setReturnType(Class.forName("java.util.concurrent.CompletionStage", true,
                            Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[14])
                    .setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            // Alias read later when the list is filled.
            context[15] = ((QuarkusMediatorConfiguration) context[14]);
            // Subscriber on "job-success-events", the third processor's output, configured like
            // the previous one apart from its channel, parameter type and invoker.
            context[17] = new QuarkusMediatorConfiguration();
            context[16] = new Class[] { Class.forName("org.kie.kogito.jobs.service.model.JobExecutionResponse", true,
                    Thread.currentThread().getContextClassLoader()) };
            ((QuarkusMediatorConfiguration) context[17]).setIncoming("job-success-events");
            ((QuarkusMediatorConfiguration) context[17]).setShape(Shape.valueOf("SUBSCRIBER"));
            ((QuarkusMediatorConfiguration) context[17]).setParameterTypes(((Class[]) context[16]));
            ((QuarkusMediatorConfiguration) context[17]).setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            ((QuarkusMediatorConfiguration) context[17]).setMethodName("jobSuccessProcessor");
            ((QuarkusMediatorConfiguration) context[17]).setConsumption(MediatorConfiguration.Consumption.valueOf("PAYLOAD"));
            ((QuarkusMediatorConfiguration) context[17]).setUseBuilderTypes(false);
            ((QuarkusMediatorConfiguration) context[17]).setInvokerClass((Class) Class.forName(
                    "org.kie.kogito.jobs.service.scheduler.impl.VertxJobScheduler_SmallryeMessagingInvoker_jobSuccessProcessor_354c957228210723dae57c7f3a2237fee1999d6b",
                    true, Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[17]).setBeanId("ce21eb57e840adc8b89eeddeb337230f9b82353f");
            ((QuarkusMediatorConfiguration) context[17])
                    .setReturnType(Class.forName("java.util.concurrent.CompletionStage", true,
                            Thread.currentThread().getContextClassLoader()));
            ((QuarkusMediatorConfiguration) context[17])
                    .setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            // After this line all six configurations are complete; the adds below put them in the
            // list in the order job-error, job-status-change, job-success processors, then the
            // status-change, error and success subscribers.
            context[18] = ((QuarkusMediatorConfiguration) context[17]);
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[3]));
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[6]));
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[9]));
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[12]));
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[15]));
            ((Collection) context[19]).add(((QuarkusMediatorConfiguration) context[18]));
            // Slot 20 aliases the list so it can be passed as a List to registerMediators.
            context[20] = context[19];
            // The recorder is created only after the list is full, so registerMediators receives
            // all six configurations. The bean container is read from the startup context under
            // "proxykey42" for each call. The first three emitters use the three channels that the
            // processors read, each with "BUFFER" and the numbers 10000 and 127; the fourth, on
            // "kogito-job-service-job-status-events", uses "LATEST" with 0 and 127.
            context[0] = new SmallRyeReactiveMessagingRecorder();
            ((SmallRyeReactiveMessagingRecorder) context[0]).registerMediators(((List) context[20]),
                    ((BeanContainer) startupContext.getValue("proxykey42")));
            ((SmallRyeReactiveMessagingRecorder) context[0]).configureEmitter(
                    ((BeanContainer) startupContext.getValue("proxykey42")), "job-error", "BUFFER", 10000,
                    127);
            ((SmallRyeReactiveMessagingRecorder) context[0]).configureEmitter(
                    ((BeanContainer) startupContext.getValue("proxykey42")), "job-status-change", "BUFFER",
                    10000, 127);
            ((SmallRyeReactiveMessagingRecorder) context[0]).configureEmitter(
                    ((BeanContainer) startupContext.getValue("proxykey42")), "job-success", "BUFFER", 10000,
                    127);
            ((SmallRyeReactiveMessagingRecorder) context[0]).configureEmitter(
                    ((BeanContainer) startupContext.getValue("proxykey42")),
                    "kogito-job-service-job-status-events", "LATEST", 0, 127);
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be a
            // throw statement, so the original Throwable, checked or not, leaves deploy_0
            // unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail; because T is
        // inferred as an unchecked type at the call site, deploy_0 needs no throws clause.
        throw (T) thrown;
    }
}
