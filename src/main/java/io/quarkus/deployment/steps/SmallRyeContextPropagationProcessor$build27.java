/*
 * At runtime, configures context propagation by passing the bean container and executor stored in
 * the StartupContext to the recorder's configureRuntime.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build27 implements StartupTask {

	public void deploy_0(StartupContext context, Object[] methodContext) {
		// The value under proxykey18 is cast to ExecutorService here but to Executor in another
		// task, so the stored object must implement ExecutorService.
		methodContext[0] = new SmallRyeContextPropagationRecorder();
		((SmallRyeContextPropagationRecorder) methodContext[0]).configureRuntime(
				(BeanContainer) context.getValue("proxykey42"), (ExecutorService) context.getValue("proxykey18"));
	}

	@Override
	public void deploy(StartupContext context) {
		deploy_0(context, new Object[1]);
	}
}
