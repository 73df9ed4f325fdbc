/*
 * Forwards every call made on a QuarkusObjectMapperContextResolver reference to the instance of
 * the bean that lives in the bean's currently active scope context. The proxy holds only the bean
 * descriptor given to its constructor, never an instance, so getContext, toString and
 * arc_contextualInstance each resolve the target afresh through arc$delegate.
 */
package io.quarkus.resteasy.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Client proxy of {@link io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver} that delegates every call
 * to the contextual instance of the bean in its active context.
 */
public class QuarkusObjectMapperContextResolver_ClientProxy extends io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver_Bean bean;

    public QuarkusObjectMapperContextResolver_ClientProxy(io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver_Bean bean) {
        this.bean = bean;
    }

    @Override
    public com.fasterxml.jackson.databind.ObjectMapper getContext(java.lang.Class type) {
        // With no bean descriptor the inherited implementation answers. Otherwise the active
        // instance is looked up on every call, so successive calls can reach different instances
        // as contexts change.
        return bean == null ? super.getContext(type) : arc$delegate().getContext(type);
    }

    // Looks up the instance in the bean's active scope context, creating it there if absent
    private io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver arc$delegate() {
        final ArcContainer container = Arc.container();
        final Class<? extends Annotation> scope = bean.getScope();
        io.quarkus.arc.InjectableContext context = container.getActiveContext(scope);
        // When no context is active for the scope, the lookup fails with ContextNotActiveException
        // naming that scope instead of returning null.
        if (context == null) {
            throw new ContextNotActiveException(scope.toString());
        }
        Object instance = context.get(bean);
        // The first get only returns an existing instance. A null result leads to the second get,
        // which may create one using a fresh creational context for this bean.
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl<>(bean));
        }
        return (io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver) instance;
    }

    @Override
    public String toString() {
        return bean == null ? super.toString() : arc$delegate().toString() ;
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }
}
