/*
 * During static init, registers context providers and propagators through
 * SmallRyeContextPropagationRecorder.configureStaticInit. One list holds an ArcContextProvider and
 * a ResteasyContextProvider; the other holds an RxJava2ContextPropagator. The StartupContext is
 * neither read nor written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.propagators.rxjava2.RxJava2ContextPropagator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jboss.resteasy.context.ResteasyContextProvider;

public class SmallRyeContextPropagationProcessor$buildStatic1 implements StartupTask {

	public void deploy_0(StartupContext context, Object[] methodContext) {
		// The list in slot 5 is created before its elements. Each element is built in an odd slot,
		// aliased in the next even slot and added from there, so the list order is Arc first, then
		// RESTEasy.
		methodContext[5] = new ArrayList();
		methodContext[1] = new ArcContextProvider();
		methodContext[2] = methodContext[1];
		methodContext[3] = new ResteasyContextProvider();
		methodContext[4] = methodContext[3];
		((Collection) methodContext[5]).add(methodContext[2]);
		((Collection) methodContext[5]).add(methodContext[4]);
		methodContext[6] = methodContext[5];
		// The second list follows the same pattern: slot 9 holds it, slots 7 and 8 hold the
		// propagator, and slot 10 is the alias passed as the second argument.
		methodContext[9] = new ArrayList();
		methodContext[7] = new RxJava2ContextPropagator();
		methodContext[8] = methodContext[7];
		((Collection) methodContext[9]).add(methodContext[8]);
		methodContext[10] = methodContext[9];
		methodContext[0] = new SmallRyeContextPropagationRecorder();
		((SmallRyeContextPropagationRecorder) methodContext[0]).configureStaticInit((List) methodContext[6],
				(List) methodContext[10]);
	}

	@Override
	public void deploy(StartupContext context) {
		// Slots 0 to 10 are used, so the array has 11 entries.
		deploy_0(context, new Object[11]);
	}
}
