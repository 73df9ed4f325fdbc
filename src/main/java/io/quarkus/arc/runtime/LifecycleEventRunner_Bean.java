/*
 * Creates LifecycleEventRunner instances and reports their bean types to the container. create
 * builds a runner with its no-argument constructor, then fills its startup and shutdown fields
 * with Event objects from two providers, one for StartupEvent and one for ShutdownEvent, each with
 * the Default qualifier. get just calls create, so every lookup yields a new runner. The two
 * providers are made once per bean object and reused for every runner.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

/**
 * Dependent LifecycleEventRunner with its two @Inject Event fields, created anew for each lookup.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {

  private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(LifecycleEventRunner.class, Object.class)));

  private final EventProvider startupProvider = new EventProvider(StartupEvent.class, new HashSet(Collections.singleton(Default.Literal.INSTANCE)));

  private final EventProvider shutdownProvider = new EventProvider(ShutdownEvent.class, new HashSet(Collections.singleton(Default.Literal.INSTANCE)));

  @Override
  public String getIdentifier() {
    return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02";
  }

  @Override
  public Object get() {
    return this;
  }

  @Override
  public Set getTypes() {
    return types;
  }

  @Override
  public Class getBeanClass() {
    return LifecycleEventRunner.class;
  }

  @Override
  public LifecycleEventRunner create(CreationalContext context) {
    LifecycleEventRunner instance = new LifecycleEventRunner();
    // Each field gets its own child of the caller's creational context, made separately for the
    // two events.
    instance.startup = (Event) startupProvider.get(CreationalContextImpl.child(context));
    instance.shutdown = (Event) shutdownProvider.get(CreationalContextImpl.child(context));
    return instance;
  }

  @Override
  public LifecycleEventRunner get(CreationalContext context) {
    return create(context);
  }
}
