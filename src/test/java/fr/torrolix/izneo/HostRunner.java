package fr.torrolix.izneo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric as the app's host. It names the VM as Android's does, so that libraries which ask
 * (Retrofit) hand their callbacks to the main thread, as on a device. Its network sends what the
 * app addresses to its server (localhost:8089, res/values/config.xml) to the server replacement
 * that the tests start on a free port (TestServer), so that test runs never share a port.
 */
public class HostRunner extends RobolectricTestRunner {

    static final int APP_SERVER_PORT = 8089;

    static {
        System.setProperty("java.vm.name", "Dalvik");
        int port = freePort();
        System.setProperty("stubserver.port", String.valueOf(port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("localhost".equals(uri.getHost()) && uri.getPort() == APP_SERVER_PORT) {
                    return Collections.singletonList(
                            new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", port)));
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
