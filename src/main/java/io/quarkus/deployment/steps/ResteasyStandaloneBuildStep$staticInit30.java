/*
 * Builds a RESTEasy deployment during static init and hands it to the standalone recorder. It
 * fills a 41-slot scratch array with maps and lists, most of them empty. One list holds two
 * scanned resource class names and another holds seven provider class names. Each collection is
 * wired into a ResteasyDeploymentImpl through its setters, along with fixed flags and numbers. It
 * then builds a set of static resource paths and calls staticInit with the deployment, the root
 * path "/" and that set. Nothing is read from or written to the StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;
import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit30 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		// Slots 0 to 40 are all written below, so the array needs exactly 41 entries; a smaller
		// array would throw ArrayIndexOutOfBoundsException.
		deploy_0(context, new Object[41]);
	}

	public void deploy_0(StartupContext context, Object[] methodContext) {
		methodContext[37] = new ResteasyDeploymentImpl();
		methodContext[1] = new HashMap();
		// Each odd slot gets a fresh collection and the next even slot holds the same reference.
		// The setters below read the even slots, so they receive the very objects created here.
		methodContext[2] = methodContext[1];
		methodContext[3] = new ArrayList();
		methodContext[4] = methodContext[3];
		methodContext[5] = new HashMap();
		methodContext[6] = methodContext[5];
		methodContext[7] = new HashMap();
		methodContext[8] = methodContext[7];
		methodContext[9] = new ArrayList();
		methodContext[10] = methodContext[9];
		methodContext[11] = new ArrayList();
		// This list is filled in place before being stored in slot 12, which
		// setScannedResourceClasses reads. The other lists stay empty.
		Object targetArray11 = methodContext[11];
		((Collection) targetArray11).add("org.kie.kogito.jobs.service.resource.CallbackResourceTest");
		((Collection) targetArray11).add("org.kie.kogito.jobs.service.resource.JobResource");
		methodContext[12] = targetArray11;
		methodContext[13] = new ArrayList();
		methodContext[14] = methodContext[13];
		methodContext[15] = new ArrayList();
		methodContext[16] = methodContext[15];
		methodContext[17] = new HashMap();
		methodContext[18] = methodContext[17];
		methodContext[19] = new ArrayList();
		Object targetArray19 = methodContext[19];
		((Collection) targetArray19).add("org.kie.kogito.jobs.service.resource.error.DefaultErrorMapper");
		((Collection) targetArray19).add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
		((Collection) targetArray19).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
		((Collection) targetArray19).add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
		((Collection) targetArray19).add("io.quarkus.resteasy.jackson.runtime.QuarkusObjectMapperContextResolver");
		((Collection) targetArray19).add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
		((Collection) targetArray19).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
		// Slot 20 holds the seven provider class names in the order they were added, and
		// setProviderClasses reads it.
		methodContext[20] = targetArray19;
		methodContext[21] = new ArrayList();
		methodContext[22] = methodContext[21];
		methodContext[23] = new ArrayList();
		methodContext[24] = methodContext[23];
		methodContext[25] = new HashMap();
		methodContext[26] = methodContext[25];
		methodContext[27] = new ArrayList();
		methodContext[28] = methodContext[27];
		methodContext[29] = new ArrayList();
		methodContext[30] = methodContext[29];
		methodContext[31] = new ArrayList();
		methodContext[32] = methodContext[31];
		methodContext[33] = new ArrayList();
		methodContext[34] = methodContext[33];
		methodContext[35] = new ArrayList();
		methodContext[36] = methodContext[35];
		// From here arg0 is the deployment from slot 37. Each later argN local carries one setter
		// argument: either a collection from an even slot, or a literal boxed to Boolean or
		// Integer.
		Object arg0;
		arg0 = methodContext[37];
		Object arg1;
		arg1 = methodContext[2];
		((ResteasyDeploymentImpl) arg0).setLanguageExtensions((Map) arg1);
		Object arg2;
		arg2 = methodContext[4];
		((ResteasyDeploymentImpl) arg0).setResourceClasses((List) arg2);
		Object arg3;
		arg3 = methodContext[6];
		((ResteasyDeploymentImpl) arg0).setConstructedDefaultContextObjects((Map) arg3);
		Object arg4;
		arg4 = false;
		((ResteasyDeploymentImpl) arg0).setWiderRequestMatching((Boolean) arg4);
		Object arg5;
		arg5 = methodContext[8];
		((ResteasyDeploymentImpl) arg0).setDefaultContextObjects((Map) arg5);
		Object arg6;
		arg6 = false;
		((ResteasyDeploymentImpl) arg0).setDeploymentSensitiveFactoryEnabled((Boolean) arg6);
		Object arg7;
		arg7 = true;
		((ResteasyDeploymentImpl) arg0).setRegisterBuiltin((Boolean) arg7);
		Object arg8;
		arg8 = methodContext[10];
		((ResteasyDeploymentImpl) arg0).setResourceFactories((List) arg8);
		Object arg9;
		arg9 = false;
		((ResteasyDeploymentImpl) arg0).setUseContainerFormParams((Boolean) arg9);
		Object arg10;
		arg10 = methodContext[12];
		((ResteasyDeploymentImpl) arg0).setScannedResourceClasses((List) arg10);
		Object arg11;
		arg11 = methodContext[14];
		((ResteasyDeploymentImpl) arg0).setActualResourceClasses((List) arg11);
		Object arg12;
		arg12 = methodContext[16];
		((ResteasyDeploymentImpl) arg0).setJndiResources((List) arg12);
		Object arg13;
		// Both the async job max results and the thread pool size are set to 100. The async job
		// base path, the max wait of 300000 and the enabled flag of false are set further down.
		arg13 = 100;
		((ResteasyDeploymentImpl) arg0).setAsyncJobServiceMaxJobResults((Integer) arg13);
		Object arg14;
		arg14 = 100;
		((ResteasyDeploymentImpl) arg0).setAsyncJobServiceThreadPoolSize((Integer) arg14);
		((ResteasyDeploymentImpl) arg0).setAsyncJobServiceBasePath("/asynch/jobs");
		Object arg15;
		arg15 = methodContext[18];
		((ResteasyDeploymentImpl) arg0).setScannedResourceClassesWithBuilder((Map) arg15);
		Object arg16;
		arg16 = false;
		((ResteasyDeploymentImpl) arg0).setAsyncJobServiceEnabled((Boolean) arg16);
		Object arg17;
		arg17 = true;
		((ResteasyDeploymentImpl) arg0).setAddCharset((Boolean) arg17);
		Object arg18;
		arg18 = methodContext[20];
		((ResteasyDeploymentImpl) arg0).setProviderClasses((List) arg18);
		((ResteasyDeploymentImpl) arg0)
				.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
		Object arg19;
		arg19 = methodContext[22];
		((ResteasyDeploymentImpl) arg0).setResources((List) arg19);
		((ResteasyDeploymentImpl) arg0).setAsyncJobServiceMaxWait(300000L);
		Object arg20;
		arg20 = methodContext[24];
		((ResteasyDeploymentImpl) arg0).setJndiComponentResources((List) arg20);
		Object arg21;
		arg21 = methodContext[26];
		((ResteasyDeploymentImpl) arg0).setMediaTypeMappings((Map) arg21);
		Object arg22;
		arg22 = methodContext[28];
		((ResteasyDeploymentImpl) arg0).setUnwrappedExceptions((List) arg22);
		Object arg23;
		arg23 = methodContext[30];
		((ResteasyDeploymentImpl) arg0).setActualProviderClasses((List) arg23);
		Object arg24;
		arg24 = methodContext[32];
		((ResteasyDeploymentImpl) arg0).setScannedProviderClasses((List) arg24);
		Object arg25;
		arg25 = methodContext[34];
		((ResteasyDeploymentImpl) arg0).setScannedJndiComponentResources((List) arg25);
		Object arg26;
		arg26 = false;
		((ResteasyDeploymentImpl) arg0).setSecurityEnabled((Boolean) arg26);
		Object arg27;
		arg27 = methodContext[36];
		((ResteasyDeploymentImpl) arg0).setProviders((List) arg27);
		// The fully configured deployment is put in slot 38, which is the slot later passed to
		// staticInit.
		methodContext[38] = arg0;
		// The paths all sit under /webjars/ and include directory entries ending in a slash as
		// well as .gz and .map variants. Because this is a HashSet, duplicates are dropped and the
		// paths have no order.
		methodContext[39] = new HashSet();
		Object targetArray39 = methodContext[39];
		((Collection) targetArray39).add("/webjars/");
		((Collection) targetArray39).add("/webjars/swagger-ui/");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/oauth2-redirect.html.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.css.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.css");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-standalone-preset.js.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.css.map");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-standalone-preset.js.map");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/favicon-32x32.png");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-standalone-preset.js");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-bundle.js");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/favicon-16x16.png");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.js.map");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/index.html.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-bundle.js.map");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.js.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/index.html");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/oauth2-redirect.html");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui-bundle.js.gz");
		((Collection) targetArray39).add("/webjars/swagger-ui/3.24.3/swagger-ui.js");
		methodContext[40] = targetArray39;
		// The recorder is created in slot 0 only after every argument it needs is ready.
		methodContext[0] = new ResteasyStandaloneRecorder();
		Object arg28;
		arg28 = methodContext[38];
		Object arg29;
		arg29 = "/";
		Object arg30;
		// The call passes the deployment from slot 38, the literal "/" and the path set from slot
		// 40. The casts succeed because those slots hold a ResteasyDeploymentImpl and a HashSet.
		arg30 = methodContext[40];
		((ResteasyStandaloneRecorder) methodContext[0]).staticInit((ResteasyDeployment) arg28, (String) arg29,
				(Set) arg30);
	}
}
