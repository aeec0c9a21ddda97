package fr.torrolix.izneo;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Starts the server replacement once for the whole test run, in-process, on the port that the
 * app's base URLs name (res/values/config.xml).
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (IOException e) {
                throw new IllegalStateException("the server replacement could not start", e);
            }
        }
        return server;
    }
}
