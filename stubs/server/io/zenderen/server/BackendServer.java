// Stand-in for the app's backend and the other servers it calls: one in-memory HTTP server on loopback.
package io.zenderen.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class BackendServer {
    public final HttpServer http;

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.start();
        return new BackendServer(http);
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }
}
