/*
 * Gathers two context values into a map keyed by two fixed names and passes it to
 * ArcRecorder.initSupplierBeans. The map's values come from entries that earlier tasks put in the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class RuntimeBeanProcessor$build17 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		deploy_0(context, new Object[3]);
	}

	public void deploy_0(StartupContext context, Object[] methodContext) {
		methodContext[1] = new HashMap();
		((Map) methodContext[1]).put("io_netty_channel_EventLoopGroup_2345333c423cbc78a3a59111ff8200c149f1ee62",
				context.getValue("proxykey26"));
		((Map) methodContext[1]).put("io_netty_channel_EventLoopGroup_b33f6aa17ac3a5d9763bb57c8512f8fafd11580e",
				context.getValue("proxykey23"));
		// Slot 2 aliases the same map, and that map is what the recorder receives. The values are
		// whatever getValue returns, and HashMap accepts them even if they are null.
		methodContext[2] = methodContext[1];
		methodContext[0] = new ArcRecorder();
		((ArcRecorder) methodContext[0]).initSupplierBeans((Map) methodContext[2]);
	}
}
