package ro.briteto.kblkclient;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** Starts the stand-in game in a fresh game dir, with a server listening at the dev server address. */
final class Game {

    private Game() {}

    static class_310 start() throws IOException {
        prepare();
        return Main.start();
    }

    /** A first start's game dir, and the server. */
    static void prepare() throws IOException {
        Files.deleteIfExists(Path.of("options.txt"));
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> files = Files.walk(Path.of("config"))) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        ServerSocket server = new ServerSocket();
        server.bind(address("kblk.devServer"));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    server.accept();
                } catch (IOException ignored) {
                    // keep listening
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Runs the game's commands and returns what they showed. */
    static String run(String... commands) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        for (String command : commands) {
            shown.append(Main.command(command));
        }
        return shown.toString();
    }

    /** An HTTP server at the update server address, serving the bodies of the returned map by path. */
    static Map<String, byte[]> updateServer() throws IOException {
        Map<String, byte[]> bodies = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(address("kblk.updateServer"), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return bodies;
    }

    private static InetSocketAddress address(String property) {
        String[] hostPort = System.getProperty(property).split(":");
        return new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1]));
    }
}
