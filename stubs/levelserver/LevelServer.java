/*
 * Stand-in for the level server the editor submits to (p_Submit -> p_GetURL, a GET to
 * /SGR_Data.php?data=...). It is not the real server: it stores each submission's data in a
 * file of its own and answers 200 with the number of levels stored and the size of this one.
 * The game reaches it through the JVM's proxy settings, so the URL in the code stays as it is:
 *
 *   java stubs/levelserver/LevelServer.java PORT [FOLDER]
 *   java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT -jar target/SheepGoesRight-1.0.jar
 *
 * With no FOLDER it stores into a new temporary folder. No dependencies beyond the JDK.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class LevelServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path folder = args.length > 1 ? Files.createDirectories(Paths.get(args[1])) : Files.createTempDirectory("levels");
        AtomicInteger stored = new AtomicInteger();
        try (var files = Files.list(folder)) {
            stored.set((int) files.count());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/SGR_Data.php", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String data = "";
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("data=")) {
                    data = URLDecoder.decode(pair.substring(5).replace("+", "%2B"), StandardCharsets.UTF_8);
                }
            }
            int count;
            synchronized (stored) {
                count = stored.incrementAndGet();
                Files.writeString(folder.resolve(String.format("level-%05d.txt", count)), data);
            }
            byte[] body = ("Stored level " + count + " (" + data.length() + " characters)").getBytes(StandardCharsets.UTF_8);
            System.out.println("Level " + count + " stored: " + data);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Level server stand-in on port " + port + ", storing in " + folder);
    }
}
