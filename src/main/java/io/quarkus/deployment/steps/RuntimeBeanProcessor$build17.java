package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands two values taken from the context to the bean container as supplier beans, each under a
 * fixed name.
 */
public class RuntimeBeanProcessor$build17 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		deploy_0(context, new Object[3]);
	}

	public void deploy_0(StartupContext context, Object[] methodContext) {
		methodContext[1] = new HashMap();
		Object targetMap1 = methodContext[1];
		Object arg0;
		// A HashMap keeps one value per key, so the two names must stay distinct or one bean is
		// lost.
		arg0 = context.getValue("proxykey26");
		((Map) targetMap1).put("io_netty_channel_EventLoopGroup_2345333c423cbc78a3a59111ff8200c149f1ee62", arg0);
		Object arg1;
		arg1 = context.getValue("proxykey23");
		((Map) targetMap1).put("io_netty_channel_EventLoopGroup_b33f6aa17ac3a5d9763bb57c8512f8fafd11580e", arg1);
		methodContext[2] = targetMap1;
		methodContext[0] = new ArcRecorder();
		Object arg2;
		arg2 = methodContext[2];
		((ArcRecorder) methodContext[0]).initSupplierBeans((Map) arg2);
	}
}
