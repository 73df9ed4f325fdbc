/*
 * Runs at boot: it creates a standalone RESTEasy recorder and calls its start method with values
 * read from the shared StartupContext. It then stores the result under another key, where later
 * tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.Executor;

public class ResteasyStandaloneBuildStep$boot31 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		deploy_0(context, new Object[1]);
	}

	public void deploy_0(StartupContext context, Object[] methodContext) {
		methodContext[0] = new ResteasyStandaloneRecorder();
		// Each key must already hold a value of the type it is cast to, put there by a task that
		// ran earlier. The two booleans are fixed literals.
		context.putValue("proxykey63",
				((ResteasyStandaloneRecorder) methodContext[0]).start(
						(RuntimeValue) context.getValue("proxykey29"),
						(ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
						(BeanContainer) context.getValue("proxykey42"), false, true,
						(Executor) context.getValue("proxykey18")));
	}
}
