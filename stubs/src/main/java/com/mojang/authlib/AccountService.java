// Stand-in for Mojang's accounts and profile lookup service: the accounts it knows, kept in a file, answered name to UUID over HTTP on this machine.
package com.mojang.authlib;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.UUID;

public class AccountService {
    public static final String PATH = "/users/profiles/minecraft/";
    private static final Properties accounts = new Properties();
    private static Path file;
    private static HttpServer server;

    /** Reads the accounts file and answers GET PATH + name on the loopback address; port 0 takes a free one. */
    public static synchronized void start(Path accountsFile, int port) throws IOException {
        file = accountsFile;
        accounts.clear();
        if (Files.isRegularFile(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                accounts.load(in);
            }
        }
        if (server != null) server.stop(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            String id = accounts.getProperty(name);
            byte[] body = id == null ? new byte[0] : ("{\"id\":\"" + id.replace("-", "") + "\",\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(id == null ? 204 : 200, id == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    /** The UUID of the account with this name, which its first sign-in makes. */
    public static synchronized UUID signIn(String name) throws IOException {
        if (accounts.getProperty(name) == null) {
            accounts.setProperty(name, UUID.randomUUID().toString());
            try (Writer out = Files.newBufferedWriter(file)) {
                accounts.store(out, null);
            }
        }
        return UUID.fromString(accounts.getProperty(name));
    }
}
