// Stand-in for the app catalog's web server, which can't be had here. It serves the catalog's
// XML files and icons from stubs/catalog/files by path, whatever host a request names, on
// loopback. The app reaches it through the JVM's proxy settings (http.proxyHost=127.0.0.1,
// http.proxyPort=the port), so the URLs in the code stay as they are.
// Start it from the project folder: java stubs/catalog/CatalogServer.java [port]
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class CatalogServer {
    static final File ROOT = new File("stubs/catalog/files");

    private CatalogServer() {
    }

    /** Port 0 takes a free port; the returned server's address tells which. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CatalogServer::serve);
        server.start();
        return server;
    }

    static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(ROOT, path);
        boolean found = file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type",
                path.endsWith(".png") ? "image/png" : "text/xml");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Catalog stand-in serving on 127.0.0.1:" + server.getAddress().getPort());
    }
}
