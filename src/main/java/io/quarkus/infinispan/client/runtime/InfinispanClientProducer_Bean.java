/*
 * Creates and destroys InfinispanClientProducer instances for the application scope. create builds
 * the producer with its no-argument constructor and writes its private beanManager field by
 * reflection, using the object from a BeanManagerProvider. get does not call create itself; it
 * asks the active ApplicationScoped context, which returns the instance it holds or creates one
 * through this bean. destroy runs the instance's own destroy and then releases the creational
 * context. As a Supplier the bean returns itself, which is how producer-method beans can receive
 * it.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped InfinispanClientProducer. The recorder configures the instance this hands
 * out; the private @Inject BeanManager field is written by reflection and the @PreDestroy
 * destroy() stops the cache manager when the application context is destroyed.
 */
public class InfinispanClientProducer_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(InfinispanClientProducer.class, Object.class)));

  private final BeanManagerProvider beanManagerProvider = new BeanManagerProvider();

  @Override
  public String getIdentifier() {
    return "a5ec63b43a056cc5264e57cf162bcec6e637ca31";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return InfinispanClientProducer.class;
  }

  @Override
  public InfinispanClientProducer create(CreationalContext context) {
    InfinispanClientProducer instance = new InfinispanClientProducer();
    // The bean manager is obtained through a child of the caller's context and set by field name,
    // so renaming that field breaks creation.
    Reflections.writeField(InfinispanClientProducer.class, "beanManager", instance,
        beanManagerProvider.get(CreationalContextImpl.child(context)));
    return instance;
  }

  @Override
  public void destroy(Object instance, CreationalContext context) {
    ((InfinispanClientProducer) instance).destroy();
    // Release comes after the instance's destroy, so the instance can still use what it holds
    // while it shuts down.
    context.release();
  }

  @Override
  public InfinispanClientProducer get(CreationalContext context) {
    return (InfinispanClientProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
  }
}
