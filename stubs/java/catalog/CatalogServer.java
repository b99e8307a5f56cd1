// Stand-in for the app catalog server: serves the home and exit app lists, their icons and the
// privacy page from the files under stubs/catalog/, on loopback. "{base}" in a served text file
// becomes this server's base URL.
package catalog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public class CatalogServer {

    /**
     * Serves stubs/catalog/ (under the working directory) on the given loopback port, 0 for a
     * free one, and returns the base URL that the app's catalog setting takes.
     */
    public static String start(int port) throws IOException {
        return start(port, new File("stubs/catalog"));
    }

    /**
     * Serves the files under root; the server runs on a daemon thread until the JVM ends.
     */
    public static String start(int port, final File root) throws IOException {
        final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        final String baseUrl = "http://" + socket.getInetAddress().getHostAddress() + ":"
                + socket.getLocalPort() + "/";
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        serve(socket.accept(), root, baseUrl);
                    } catch (IOException e) {
                        // The client went away; serve the next one.
                    }
                }
            }
        }, "catalog-stand-in");
        thread.setDaemon(true);
        thread.start();
        return baseUrl;
    }

    private static void serve(Socket client, File root, String baseUrl) throws IOException {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            String request = in.readLine();
            String line;
            while ((line = in.readLine()) != null && line.length() > 0) {
                // Headers are not needed.
            }
            String path = request == null ? "/" : request.split(" ")[1];
            if (path.indexOf('?') >= 0) {
                path = path.substring(0, path.indexOf('?'));
            }
            File file = new File(root, path);
            String status = "200 OK";
            String type = "application/json";
            byte[] body;
            if (path.contains("..") || !file.isFile()) {
                status = "404 Not Found";
                body = "{\"error\":\"not found\"}".getBytes("UTF-8");
            } else if (path.endsWith(".png")) {
                type = "image/png";
                body = Files.readAllBytes(file.toPath());
            } else {
                if (path.endsWith(".html")) {
                    type = "text/html; charset=utf-8";
                }
                body = new String(Files.readAllBytes(file.toPath()), "UTF-8")
                        .replace("{base}", baseUrl).getBytes("UTF-8");
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            out.write(body);
            out.flush();
        } finally {
            client.close();
        }
    }
}
