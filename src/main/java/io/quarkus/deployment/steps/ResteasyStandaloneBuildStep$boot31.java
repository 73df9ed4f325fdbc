package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.Executor;

/**
 * Runtime step that starts the standalone deployment and stores the result under "proxykey63" for
 * later steps.
 */
public class ResteasyStandaloneBuildStep$boot31 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		// One slot is enough because only the recorder is kept in the array.
		deploy_0(context, new Object[1]);
	}

	public void deploy_0(StartupContext context, Object[] methodContext) {
		methodContext[0] = new ResteasyStandaloneRecorder();
		Object arg0;
		arg0 = context.getValue("proxykey29");
		Object arg1;
		arg1 = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object arg2;
		arg2 = context.getValue("proxykey42");
		Object arg3;
		arg3 = false;
		Object arg4;
		arg4 = true;
		Object arg5;
		arg5 = context.getValue("proxykey18");
		// The two boolean flags are fixed as false and true. The value under "proxykey18" is cast
		// to Executor here and to ExecutorService in the context propagation step, so it must be
		// an ExecutorService.
		context.putValue("proxykey63",
				((ResteasyStandaloneRecorder) methodContext[0]).start((RuntimeValue) arg0, (ShutdownContext) arg1,
						(BeanContainer) arg2, (Boolean) arg3, (Boolean) arg4, (Executor) arg5));
	}
}
