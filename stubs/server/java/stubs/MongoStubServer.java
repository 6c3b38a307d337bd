/*
 * Stand-in for MongoDB, which is neither installed nor served here: the in-memory
 * mongo-java-server. Test classpath only, never the program's runtime.
 */
package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

public class MongoStubServer {

    /**
     * Starts an empty in-memory server on 127.0.0.1; port 0 takes a free one.
     */
    public static InetSocketAddress start(int port) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        return server.getLocalAddress();
    }

    public static void main(String[] args) throws InterruptedException {
        InetSocketAddress address = start(args.length > 0 ? Integer.parseInt(args[0]) : 27017);
        System.out.println("MongoDB stand-in listening on " + address.getHostString() + ":" + address.getPort());
        Thread.currentThread().join();
    }
}
