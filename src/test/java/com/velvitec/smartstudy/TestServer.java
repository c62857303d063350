package com.velvitec.smartstudy;

import server.StubServer;

/** One backend stand-in per test JVM, with the app's base URLs pointed at it. */
public final class TestServer {
    private static StubServer server;
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() throws Exception {
        if (server == null) {
            server = new StubServer();
            url = server.start(0);
            server.useForApp();
        }
        return url;
    }

    public static StubServer get() throws Exception {
        start();
        return server;
    }

    /** Runs the steps with the server stopped, as when the network fails, then starts it again on its port. */
    public static void whileDown(Runnable steps) throws Exception {
        start();
        server.stop();
        try {
            steps.run();
        } finally {
            server.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        }
    }
}
