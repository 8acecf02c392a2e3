// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Serves one local file over HTTP on the address that the renderer reaches this device by. */
final class MediaServer {
    private final ServerSocket socket;
    private volatile File file;

    MediaServer(InetAddress address) throws IOException {
        socket = new ServerSocket(0, 8, address);
        Thread thread = new Thread(this::serve, "dlna-media-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The URL under which the renderer can fetch this file. */
    String share(File file) throws IOException {
        this.file = file;
        String host = socket.getInetAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + socket.getLocalPort()
                + "/media/" + Math.abs(file.getPath().hashCode()) + "/" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String request = in.readLine();
                while (request != null && !in.readLine().isEmpty()) {
                    // headers are not needed
                }
                OutputStream out = client.getOutputStream();
                File current = file;
                if (request == null || current == null || !current.isFile()) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    continue;
                }
                String type = URLConnection.guessContentTypeFromName(current.getName());
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                        + "\r\nContent-Length: " + current.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                if (request.startsWith("GET")) {
                    try (InputStream data = new FileInputStream(current)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = data.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                out.flush();
            } catch (IOException ignored) {
                // the next client is served
            }
        }
    }
}
