/*
 * Stands in for ObjectMapperProducer and forwards each call to the instance held by the active
 * context of the bean's scope, looking that instance up again on every call through arc$delegate.
 * If no context is active for the scope, a ContextNotActiveException naming the scope is thrown.
 * If the context holds no instance yet, one is created with a new creational context. When bean is
 * null, calls fall back to the superclass.
 */
package io.quarkus.jackson;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;

/**
 * Client proxy for {@link io.quarkus.jackson.ObjectMapperProducer} implementation.
 *
 * @see #arc_contextualInstance()
 */
public class ObjectMapperProducer_ClientProxy extends io.quarkus.jackson.ObjectMapperProducer implements io.quarkus.arc.ClientProxy {
    private final ObjectMapperProducer_Bean bean;

    public ObjectMapperProducer_ClientProxy(ObjectMapperProducer_Bean bean) {
        this.bean = bean;
    }

    /**
     * Returns the contextual instance from the active context of the bean's scope.
     * 
     * @return the contextual instance
     */
    @Override
    public Object arc_contextualInstance() {
        return (ObjectMapperProducer) arc$delegate();
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return (io.quarkus.arc.InjectableBean) bean;
    }

    @Override
    public com.fasterxml.jackson.databind.ObjectMapper objectMapper(javax.enterprise.inject.Instance instance) {
        if (bean != null) {
            return arc$delegate().objectMapper(instance);
        }
        return super.objectMapper(instance);
    }

    private ObjectMapperProducer arc$delegate() {
        final Contextual contextual = bean;
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        Class scope = ((io.quarkus.arc.InjectableBean) bean).getScope();
        io.quarkus.arc.InjectableContext context = container.getActiveContext(scope);
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        // The one-argument get returns an existing instance or null, so an existing instance is
        // reused and a creational context is built only when an instance must be created.
        Object instance = context.get(contextual);
        if (instance == null) {
            instance = context.get(contextual, new io.quarkus.arc.impl.CreationalContextImpl(contextual));
        }
        return (ObjectMapperProducer) instance;
    }

}
