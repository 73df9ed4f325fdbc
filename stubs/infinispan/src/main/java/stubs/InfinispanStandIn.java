// Stand-in Infinispan Hot Rod server for testing and development only: one local node,
// loopback only, no security, state in a temp dir removed on exit.
package stubs;

import java.io.File;
import java.nio.file.Files;

import org.infinispan.commons.util.Util;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.configuration.global.ShutdownHookBehavior;
import org.infinispan.globalstate.ConfigurationStorage;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.core.admin.embeddedserver.EmbeddedServerAdminOperationHandler;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;

public class InfinispanStandIn {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 11222);
        File dir = Files.createTempDirectory("infinispan-stand-in").toFile();
        GlobalConfigurationBuilder global = new GlobalConfigurationBuilder();
        global.globalState().enable().persistentLocation(dir.getPath()).sharedPersistentLocation(dir.getPath())
                .configurationStorage(ConfigurationStorage.OVERLAY);
        global.shutdown().hookBehavior(ShutdownHookBehavior.DONT_REGISTER);
        DefaultCacheManager caches = new DefaultCacheManager(global.build());
        HotRodServer server = new HotRodServer();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            caches.stop();
            Util.recursiveFileRemove(dir);
        }));
        try {
            server.start(new HotRodServerConfigurationBuilder().host("127.0.0.1").port(port)
                    .adminOperationsHandler(new EmbeddedServerAdminOperationHandler()).build(), caches);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        System.out.println("Infinispan stand-in ready on 127.0.0.1:" + port);
    }
}
