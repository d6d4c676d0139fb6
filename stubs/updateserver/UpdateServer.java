// Stand-in for the app's update server, which can't be had here: serves the update JSON from a file
// on this machine. Run from the project root: java stubs/updateserver/UpdateServer.java [port] [file]
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Answers GET /update.json with the file's content, read anew on each request, so an edited file
 * is served without a restart. Listens on the loopback address only (default port 8090, the one
 * Constant.UPDATE_URL names).
 */
public class UpdateServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/updateserver/update.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/update.json", exchange -> {
            byte[] body;
            int status = 200;
            try {
                body = Files.readAllBytes(file);
            } catch (IOException e) {
                status = 404;
                body = ("no update file: " + file.toAbsolutePath()).getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type",
                    status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("update server: http://localhost:" + port + "/update.json -> " + file.toAbsolutePath());
    }
}
