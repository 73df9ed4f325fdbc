// Stand-in Kafka broker for testing and development only: one node, in-process ZooKeeper,
// loopback only, no security, data in a temp dir removed on exit.
package stubs;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;
import org.apache.kafka.common.utils.Utils;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

public class KafkaStandIn {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 9092);
        File dir = Files.createTempDirectory("kafka-stand-in").toFile();
        ServerCnxnFactory zk = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 100);
        zk.startup(new ZooKeeperServer(new File(dir, "zk"), new File(dir, "zk"), 500));
        Properties p = new Properties();
        p.put("zookeeper.connect", "127.0.0.1:" + zk.getLocalPort());
        p.put("listeners", "PLAINTEXT://127.0.0.1:" + port);
        p.put("log.dirs", new File(dir, "logs").getPath());
        p.put("num.partitions", "1");
        p.put("default.replication.factor", "1");
        // Kafka's default is 3; with one broker, factor 1 is needed for the consumer offsets topic
        // to be created.
        p.put("offsets.topic.replication.factor", "1");
        p.put("offsets.topic.num.partitions", "1");
        p.put("transaction.state.log.replication.factor", "1");
        p.put("transaction.state.log.min.isr", "1");
        // 0 instead of Kafka's default 3000 ms, so a new consumer group gets its partition without
        // the usual delay.
        p.put("group.initial.rebalance.delay.ms", "0");
        p.put("auto.create.topics.enable", "true");
        p.put("controlled.shutdown.enable", "false");
        KafkaServerStartable kafka = new KafkaServerStartable(KafkaConfig.fromProps(p));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            kafka.shutdown();
            zk.shutdown();
            try {
                Utils.delete(dir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        kafka.startup();
        System.out.println("Kafka stand-in ready on 127.0.0.1:" + port);
    }
}
