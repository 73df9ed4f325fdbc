/*
 * Builds the bean registry for the dependency-injection container and hands it over as a single
 * Components value. Each bean supplier is stored in a map under a fixed string key. A supplier
 * that needs other beans is built with the suppliers it fetches back from that map, so every put
 * must come before any get of the same key. getComponents fills the map in two passes, addBeans1
 * and then addBeans2. Then addObservers1 wraps four of the registered suppliers in observer
 * initializers, and all of it is packed into Components.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean;
import io.quarkus.infinispan.client.runtime.InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean;
import io.quarkus.jackson.ObjectMapperProducer_Bean;
import io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Bean;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70;
import io.quarkus.vertx.core.runtime.VertxCoreProducer_Bean;
import io.quarkus.vertx.core.runtime.VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.runtime.VertxProducer_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axleEventbus_c91e00a37a4a5cfac6857f9cfb75f28befdf0c26_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axle_01433e3b8b4d18876ba74fdf4eb412754b5a0afe_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_adaa2ba31482b5fa8841d21a6c40acf8df437aa9_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rxRventbus_1d35a711b67c0534305f4aa3c3457249c6a31902_Bean;
import io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rx_45060ff8d2fe1ad869516faf1b8d0cca059c2fd7_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean;
import io.smallrye.reactive.messaging.MediatorFactory_Bean;
import io.smallrye.reactive.messaging.extension.ChannelProducer_Bean;
import io.smallrye.reactive.messaging.extension.ChannelProducer_ProducerMethod_produceEmitter_eb94f3376921561c6eb8ec347875639ed9a92ec7_Bean;
import io.smallrye.reactive.messaging.extension.MediatorManager_Bean;
import io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.impl.InternalChannelRegistry_Bean;
import io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Bean;
import io.smallrye.reactive.messaging.kafka.KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.kie.kogito.jobs.service.converters.HttpConverters_Bean;
import org.kie.kogito.jobs.service.executor.HttpJobExecutor_Bean;
import org.kie.kogito.jobs.service.json.JacksonConfiguration_Bean;
import org.kie.kogito.jobs.service.json.JacksonConfiguration_ProducerMethod_customizer_2ca9444b935fcc9cd66c9b366a8a544a346c70da_Bean;
import org.kie.kogito.jobs.service.repository.impl.InMemoryJobRepository_Bean;
import org.kie.kogito.jobs.service.repository.impl.JobRepositoryDelegate_Bean;
import org.kie.kogito.jobs.service.repository.infinispan.InfinispanConfiguration_Bean;
import org.kie.kogito.jobs.service.repository.infinispan.InfinispanConfiguration_Observer_onStart_e876058bfecac99df028b257865a37fc042a4ed0;
import org.kie.kogito.jobs.service.repository.infinispan.InfinispanJobRepository_Bean;
import org.kie.kogito.jobs.service.repository.infinispan.marshaller.MarshallersProducer_Bean;
import org.kie.kogito.jobs.service.repository.infinispan.marshaller.MarshallersProducer_ProducerMethod_scheduledJobMarshaller_cd2f7450b892326a6f6d7a3d60fc434cc2424921_Bean;
import org.kie.kogito.jobs.service.resource.CallbackResourceTest_Bean;
import org.kie.kogito.jobs.service.resource.JobResource_Bean;
import org.kie.kogito.jobs.service.scheduler.JobSchedulerManager_Bean;
import org.kie.kogito.jobs.service.scheduler.JobSchedulerManager_Observer_loadScheduledJobs_9002720dcbf935f99e8382cc4acef4c2e216fd5f;
import org.kie.kogito.jobs.service.scheduler.impl.VertxJobScheduler_Bean;
import org.kie.kogito.jobs.service.stream.JobStreams_Bean;
import org.kie.kogito.jobs.service.stream.KafkaJobStreams_Bean;

/**
 * Implements ComponentsProvider by returning one Components object that holds all bean suppliers
 * and observer initializers. No state is kept between calls: each getComponents call builds a
 * fresh map and fresh supplier instances.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Results depend on call order. addBeans1 must run before addBeans2, and both must run before
     * addObservers1, because each later step reads keys that an earlier step put.
     */
    @Override
    public Components getComponents() {
        // The key is the only link between a bean and the beans that depend on it. A get on a key
        // not yet put returns null, and that null is passed straight into the dependent bean's
        // constructor.
        Map<String, Supplier<?>> suppliers = new HashMap<>();
        // Registers beans with no dependencies and the core chains built on them, such as the
        // config producers, the vertx producers, the channel emitter, the job streams and the job
        // scheduler.
        addBeans1(suppliers);
        // Reads several keys that addBeans1 put, such as "6bbc5148..." and "d0ba7c70...", so it
        // cannot be moved ahead of addBeans1.
        addBeans2(suppliers);
        // Raw lists are used because Components takes plain Collection arguments; the casts on the
        // return line rely on this.
        List observerInitializers = new ArrayList<>();
        // Looks up the suppliers of the observing beans. One of them, "dcdb6ed1...", comes from
        // addBeans1 and the other three come from addBeans2.
        addObservers1(suppliers, observerInitializers);
        // Both stay empty: no context initializers and no custom scopes are registered, so
        // Components gets an empty list and an empty map.
        List contextInitializers = new ArrayList<>();
        Map customScopes = new HashMap<>();
        // values() follows HashMap iteration order, not insertion order, so Components sees the
        // suppliers in no particular order. With no key repeated across the two passes, it holds
        // 30 + 25 = 55 suppliers and 4 observer initializers.
        return new io.quarkus.arc.Components((Collection) suppliers.values(), (Collection) observerInitializers, (Collection) contextInitializers, customScopes);
    }

    /**
     * Each observer initializer gets the supplier of the bean that declares the observer method,
     * looked up by that bean's key. All four keys must already be in the map, or the observer is
     * built with null.
     */
    private void addObservers1(final Map<String, Supplier<?>> suppliers, List observerInitializers) {
        // Key put in addBeans2 for JobSchedulerManager_Bean, which is built from the job
        // repository delegate and the vertx job scheduler.
        Supplier<?> jobSchedulerManager = suppliers.get("bbe6858f8fbee60f82c440e5852c37e9f634a388");
        observerInitializers.add(new JobSchedulerManager_Observer_loadScheduledJobs_9002720dcbf935f99e8382cc4acef4c2e216fd5f(jobSchedulerManager));

        // Key put at the end of addBeans1 for SmallRyeReactiveMessagingLifecycle_Bean, which wraps
        // the mediator manager supplier.
        Supplier<?> smallRyeReactiveMessagingLifecycle = suppliers.get("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9");
        observerInitializers.add(new SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70(smallRyeReactiveMessagingLifecycle));

        // Key put in addBeans2 for KafkaConnector_Bean, the same instance that is returned among
        // the bean suppliers.
        Supplier<?> kafkaConnector = suppliers.get("53f374eae6e2c033d021966616f471dcfde19f88");
        observerInitializers.add(new KafkaConnector_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(kafkaConnector));

        // Key put in addBeans2 for InfinispanConfiguration_Bean, built from the
        // optional-config-value producer.
        Supplier<?> infinispanConfiguration = suppliers.get("f1fc9e978acd04847ee5af08b4867964db5e674e");
        observerInitializers.add(new InfinispanConfiguration_Observer_onStart_e876058bfecac99df028b257865a37fc042a4ed0(infinispanConfiguration));
    }

    /**
     * Second pass. Most of its dependencies are read from entries put by addBeans1, while
     * JobSchedulerManager also depends on keys that only this method fills. Local variables
     * fetched once here are reused by several later puts in this method.
     */
    private void addBeans2(final Map<String, Supplier<?>> suppliers) {
        // The object mapper, optional config value, emitter and string config property producers
        // all come from addBeans1. KafkaJobStreams_Bean is the first bean here to use them.
        Supplier<?> objectMapper = suppliers.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
        Supplier<?> optionalConfigValue = suppliers.get("063b45127b11d19c135288bd03ecc4e0b1d9694b");
        Supplier<?> emitter = suppliers.get("51920bf87f9cbd17d8c7ffbd7e8831ac18b07989");
        Supplier<?> stringConfigProperty = suppliers.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
        suppliers.put("a9ddeb088941fd99fb7ef1dd29197f81590b29c7", new KafkaJobStreams_Bean(objectMapper, optionalConfigValue, emitter, stringConfigProperty));
        // Has no dependencies, so its position within the method does not matter.
        suppliers.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new LifecycleEventRunner_Bean());
        Supplier<?> vertx = suppliers.get("6bbc514861c49530ae94028377aa6dc7ab52cece");
        // The same vertx and jobStreams suppliers are passed to both job repository beans,
        // InMemoryJobRepository_Bean here and InfinispanJobRepository_Bean further down.
        Supplier<?> jobStreams = suppliers.get("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e");
        suppliers.put("6a7d10c6bbbbc5ddd4eb417c4a90f7906c98ec87", new InMemoryJobRepository_Bean(vertx, jobStreams));
        // Has no dependencies, so it only needs a unique key.
        suppliers.put("f8a8ff1bcaf5241c6bc4f646ab4b832034d79596", new RegisterSerializersAndDeserializersCustomizer_Bean());
        // Has no dependencies, so it only needs a unique key.
        suppliers.put("916137dc42cdc362c598f0fd2c1959d357f655e9", new CallbackResourceTest_Bean());
        // Shares the string-config-property supplier "c37eb7a7..." with KafkaJobStreams.
        suppliers.put("53f374eae6e2c033d021966616f471dcfde19f88", new KafkaConnector_Bean(stringConfigProperty));
        suppliers.put("46755e4d44a5b0843cd33f11fa154d3a612768c5", new ConfiguredChannelFactory_Bean());
        suppliers.put("51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc", new LegacyConfiguredChannelFactory_Bean());
        // Shares the optional-config-value supplier that was fetched for KafkaJobStreams_Bean
        // above. JobRepositoryDelegate_Bean in addBeans1 receives the same supplier.
        suppliers.put("f1fc9e978acd04847ee5af08b4867964db5e674e", new InfinispanConfiguration_Bean(optionalConfigValue));
        // Reuses the object mapper supplier fetched at the top of this method.
        suppliers.put("3cc5f9fb48c3ae97538047a16e882160aa2b6d8a", new QuarkusObjectMapperContextResolver_Bean(objectMapper));
        // Both keys are put near the end of addBeans1. The observer for "bbe6858f..." in
        // addObservers1 depends on the bean put on the next line.
        Supplier<?> jobRepositoryDelegate = suppliers.get("95ddfd7859d4481a32574337b37c908a934227c5");
        Supplier<?> vertxJobScheduler = suppliers.get("ce21eb57e840adc8b89eeddeb337230f9b82353f");
        suppliers.put("bbe6858f8fbee60f82c440e5852c37e9f634a388", new JobSchedulerManager_Bean(jobRepositoryDelegate, vertxJobScheduler));
        // The remote-cache producer was put in addBeans1 from the Infinispan client producer and
        // the remote cache manager producer. It is read here so the Infinispan job repository can
        // use it.
        Supplier<?> remoteCache = suppliers.get("9b916b5e0e1d0cbb681bedce0b4bc5951aa31196");
        suppliers.put("911175e4c248c317feaf68461abbf61dc23bc211", new InfinispanJobRepository_Bean(vertx, jobStreams, remoteCache));
        // Producer-method beans take the supplier of their declaring bean. For example,
        // "9260aa60..." is the CurrentVertxRequest_Bean put first in addBeans1.
        Supplier<?> currentVertxRequest = suppliers.get("9260aa608251c44230eeb9b234f605844a7622bf");
        suppliers.put("829d4c411ba464dc4404d780931853771c3a2740", new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(currentVertxRequest));
        // A single VertxProducer_Bean supplier backs four producer-method beans in this method
        // (eventbus, rxRventbus, rx and axleEventbus) and the axle one in addBeans1.
        Supplier<?> vertxProducer = suppliers.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        suppliers.put("b95c9ed47c3d20c15152ded5b080534610a9fd5a", new VertxProducer_ProducerMethod_eventbus_adaa2ba31482b5fa8841d21a6c40acf8df437aa9_Bean(vertxProducer));
        suppliers.put("00ad99057fb94108d053c5035763dc9777c968d5", new VertxProducer_ProducerMethod_rxRventbus_1d35a711b67c0534305f4aa3c3457249c6a31902_Bean(vertxProducer));
        // Fetched again here because the local variable with the same name in addBeans1 is not
        // visible in this method. The key refers to the same ConfigProducer_Bean.
        Supplier<?> configProducer = suppliers.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
        suppliers.put("4689fc41fd78e6d0859b96f56865a75ccd1dde11", new ConfigProducer_ProducerMethod_getConfig_3239e733560478b1cd66965e2a7b33065ff9aa4c_Bean(configProducer));
        Supplier<?> marshallersProducer = suppliers.get("27a0dca8aa6e31d54e6fe5fb1a2910fe2ec80c98");
        suppliers.put("5a80b76703304528a7e99bce818f66bed057e3c8", new MarshallersProducer_ProducerMethod_scheduledJobMarshaller_cd2f7450b892326a6f6d7a3d60fc434cc2424921_Bean(marshallersProducer));
        // The context propagation provider backs two producer-method beans here, the
        // thread-context one and the managed-executor one, both put further down.
        Supplier<?> smallRyeContextPropagationProvider = suppliers.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
        suppliers.put("c68043203f6f169116904dabfcc66b80f3499570", new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(smallRyeContextPropagationProvider));
        Supplier<?> routerProducer = suppliers.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        suppliers.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(routerProducer));
        Supplier<?> jacksonConfiguration = suppliers.get("8646364dd6adb5ef4880b26a1f44401778400a77");
        suppliers.put("339d06e8f50454c27cfabe7de2f1f4785de49954", new JacksonConfiguration_ProducerMethod_customizer_2ca9444b935fcc9cd66c9b366a8a544a346c70da_Bean(jacksonConfiguration));
        suppliers.put("8ff68af9d07eb55bfb490d00f3aa9ec5a671584a", new VertxProducer_ProducerMethod_rx_45060ff8d2fe1ad869516faf1b8d0cca059c2fd7_Bean(vertxProducer));
        // The Infinispan client producer backs the counter-manager bean here. In addBeans1 it also
        // backs the remote cache manager and remote cache beans.
        Supplier<?> infinispanClientProducer = suppliers.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
        suppliers.put("81270fdde8ed668840875518e83b930bb4ae444d", new InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(infinispanClientProducer));
        suppliers.put("f91a38da41b66f5eaefe23be5a8b3003e0fd6309", new SmallRyeContextPropagationProvider_ProducerMethod_getAllManagedExecutor_53559dd24f340399a1363a39b515a7c24c4b8c87_Bean(smallRyeContextPropagationProvider));
        suppliers.put("6271d1165cb75a80f8158b048924d67f6ca4c0d2", new VertxProducer_ProducerMethod_axleEventbus_c91e00a37a4a5cfac6857f9cfb75f28befdf0c26_Bean(vertxProducer));
        // Has no dependencies and ends the second pass. addObservers1 runs after this.
        suppliers.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());
    }

    /**
     * First pass. It puts beans without dependencies first, and after that each producer-method
     * bean right after the declaring bean it reads back. Every get in this method follows the put
     * of the same key.
     */
    private void addBeans1(final Map<String, Supplier<?>> suppliers) {
        // The beans put up to and including ConfigProducer_Bean, except the two producer-method
        // beans at "6bbc5148..." and "2bb262cd...", take no suppliers. Later lines fetch them by
        // key.
        suppliers.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());
        suppliers.put("080bb5baab42603955814a9135712b6176d3f167", new InternalChannelRegistry_Bean());
        suppliers.put("771dd850e3b041adfff74dbb60e0493a0cf8ffc1", new MediatorFactory_Bean());
        suppliers.put("e362c6d1898c7c6bbd81e7282ea8426b05743344", new HttpConverters_Bean());
        suppliers.put("e430aef9f15ea18cb39815fd8883d73235ae45e0", new VertxCoreProducer_Bean());
        // Read back right after its put, so the vertx producer-method bean on the next line gets a
        // non-null supplier.
        Supplier<?> vertxCoreProducer = suppliers.get("e430aef9f15ea18cb39815fd8883d73235ae45e0");
        suppliers.put("6bbc514861c49530ae94028377aa6dc7ab52cece", new VertxCoreProducer_ProducerMethod_vertx_c3372c086117ae1666bc66dfa7ac379ab76c5253_Bean(vertxCoreProducer));
        suppliers.put("7f01717766ad602cbb8025e03fed6aba9823b38b", new ObjectMapperProducer_Bean());
        Supplier<?> internalChannelRegistry = suppliers.get("080bb5baab42603955814a9135712b6176d3f167");
        // Depends on the internal channel registry put three lines earlier. The same local is
        // reused for MediatorManager_Bean.
        suppliers.put("2bb262cd6a5080a344163db8d07c38f029db0a35", new ChannelProducer_Bean(internalChannelRegistry));
        suppliers.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new SmallRyeContextPropagationProvider_Bean());
        suppliers.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());
        suppliers.put("a5ec63b43a056cc5264e57cf162bcec6e637ca31", new InfinispanClientProducer_Bean());
        suppliers.put("8646364dd6adb5ef4880b26a1f44401778400a77", new JacksonConfiguration_Bean());
        suppliers.put("27a0dca8aa6e31d54e6fe5fb1a2910fe2ec80c98", new MarshallersProducer_Bean());
        suppliers.put("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd", new ConfigProducer_Bean());
        Supplier<?> vertx = suppliers.get("6bbc514861c49530ae94028377aa6dc7ab52cece");
        // Built from the vertx producer-method supplier at "6bbc5148...", not from
        // VertxCoreProducer_Bean directly.
        suppliers.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new VertxProducer_Bean(vertx));
        Supplier<?> infinispanClientProducer = suppliers.get("a5ec63b43a056cc5264e57cf162bcec6e637ca31");
        // Must precede the remote-cache producer below, which takes this supplier together with
        // the Infinispan client producer.
        suppliers.put("1950de3d8a205813fd6d90a09c0d6558d2fec062", new InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(infinispanClientProducer));
        Supplier<?> objectMapperProducer = suppliers.get("7f01717766ad602cbb8025e03fed6aba9823b38b");
        suppliers.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2", new ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(objectMapperProducer));
        Supplier<?> configProducer = suppliers.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
        suppliers.put("063b45127b11d19c135288bd03ecc4e0b1d9694b", new ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean(configProducer));
        Supplier<?> channelProducer = suppliers.get("2bb262cd6a5080a344163db8d07c38f029db0a35");
        suppliers.put("51920bf87f9cbd17d8c7ffbd7e8831ac18b07989", new ChannelProducer_ProducerMethod_produceEmitter_eb94f3376921561c6eb8ec347875639ed9a92ec7_Bean(channelProducer));
        // Reuses the configProducer local fetched for the optional-config-value bean. The
        // long-value producer two puts later also reuses it.
        suppliers.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(configProducer));
        Supplier<?> vertxProducer = suppliers.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
        // This axle supplier is fetched again below as axleVertx and passed to both
        // HttpJobExecutor_Bean and VertxJobScheduler_Bean.
        suppliers.put("f5636e69730a4156a966ff6b97f765e13cfc1c11", new VertxProducer_ProducerMethod_axle_01433e3b8b4d18876ba74fdf4eb412754b5a0afe_Bean(vertxProducer));
        suppliers.put("004b18818ed475f7f02634ca034843f72a0f4354", new ConfigProducer_ProducerMethod_getLongValue_dd73e53e1ec3e28b3a1785208e85a6ad59856acb_Bean(configProducer));
        Supplier<?> longConfigValue = suppliers.get("004b18818ed475f7f02634ca034843f72a0f4354");
        Supplier<?> mediatorFactory = suppliers.get("771dd850e3b041adfff74dbb60e0493a0cf8ffc1");
        // Needs the long-value producer "004b1881...", which is put just above. Moving this put
        // earlier would pass null for longConfigValue.
        suppliers.put("3abace86d335bb8eea8c05697f522a66419111dc", new MediatorManager_Bean(internalChannelRegistry, longConfigValue, mediatorFactory));
        Supplier<?> remoteCacheManager = suppliers.get("1950de3d8a205813fd6d90a09c0d6558d2fec062");
        suppliers.put("9b916b5e0e1d0cbb681bedce0b4bc5951aa31196", new InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(infinispanClientProducer, remoteCacheManager));
        Supplier<?> optionalConfigValue = suppliers.get("063b45127b11d19c135288bd03ecc4e0b1d9694b");
        // The delegate is read back after this put. Both VertxJobScheduler_Bean and
        // JobResource_Bean receive it, and addBeans2 passes it to JobSchedulerManager_Bean.
        suppliers.put("95ddfd7859d4481a32574337b37c908a934227c5", new JobRepositoryDelegate_Bean(optionalConfigValue));
        Supplier<?> emitter = suppliers.get("51920bf87f9cbd17d8c7ffbd7e8831ac18b07989");
        // The same emitter supplier fills all three constructor arguments, so every argument
        // resolves through one producer-method bean.
        suppliers.put("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e", new JobStreams_Bean(emitter, emitter, emitter));
        Supplier<?> httpConverters = suppliers.get("e362c6d1898c7c6bbd81e7282ea8426b05743344");
        Supplier<?> jobStreams = suppliers.get("d0ba7c70cfe764ed7e8f31e3c712b1bf9e67a43e");
        Supplier<?> axleVertx = suppliers.get("f5636e69730a4156a966ff6b97f765e13cfc1c11");
        // Needs the HTTP converters, the job streams put just above and the axle vertx supplier.
        // Its own key is read back on the next line for the scheduler.
        suppliers.put("96b1fabec378ddb4bfa8da378a221dec4a3fad24", new HttpJobExecutor_Bean(httpConverters, jobStreams, axleVertx));
        Supplier<?> httpJobExecutor = suppliers.get("96b1fabec378ddb4bfa8da378a221dec4a3fad24");
        Supplier<?> jobRepositoryDelegate = suppliers.get("95ddfd7859d4481a32574337b37c908a934227c5");
        // longConfigValue fills both the second and the fifth argument, so both come from the same
        // long-value producer.
        suppliers.put("ce21eb57e840adc8b89eeddeb337230f9b82353f", new VertxJobScheduler_Bean(axleVertx, longConfigValue, httpJobExecutor, jobRepositoryDelegate, longConfigValue));
        Supplier<?> vertxJobScheduler = suppliers.get("ce21eb57e840adc8b89eeddeb337230f9b82353f");
        // Receives the scheduler that was just put, read back through its key.
        suppliers.put("e014178514410898e84bb421a5121be3db365169", new JobResource_Bean(jobRepositoryDelegate, vertxJobScheduler));
        Supplier<?> mediatorManager = suppliers.get("3abace86d335bb8eea8c05697f522a66419111dc");
        // Comes last because it needs the mediator manager. Its key is also what addObservers1
        // uses for the application-start observer.
        suppliers.put("dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9", new SmallRyeReactiveMessagingLifecycle_Bean(mediatorManager));
    }

}
