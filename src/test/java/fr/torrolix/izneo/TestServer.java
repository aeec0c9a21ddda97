package fr.torrolix.izneo;

import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Starts the server replacement once for the whole test run, in-process, on the free port that
 * HostRunner chose and sends the app's server requests to.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(Integer.getInteger("stubserver.port", StubServer.DEFAULT_PORT));
            } catch (IOException e) {
                throw new IllegalStateException("the server replacement could not start", e);
            }
        }
        return server;
    }

    /** A field of the server replacement's objects (its store, users, reports), read as it is now. */
    public static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
