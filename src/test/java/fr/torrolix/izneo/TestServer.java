package fr.torrolix.izneo;

import java.io.IOException;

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
}
