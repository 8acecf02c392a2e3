// Plain stand-in for the maker's app server, on loopback, for runs and tests. It answers the
// splash screen's redirect switch with the openFlag and url it was started with, and takes
// feedback: a JSON body with a content that is not blank is kept (see feedbacks) and answered
// with code 200, any other body with code 400. The app finds it through the setting app.server.
// Run: java -cp target/classes:<gson jar> standin.AppServerStandIn 18090 false https://example.org/
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A plain socket server: the app's query carries raw UTF-8, which stricter HTTP servers refuse. */
public class AppServerStandIn implements Closeable {
    private final ServerSocket socket;
    private final Gson gson = new Gson();
    public volatile boolean openFlag;
    public volatile String url;
    /** Every feedback taken, as posted. */
    public final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();

    public AppServerStandIn(int port, boolean openFlag, String url) throws IOException {
        this.openFlag = openFlag;
        this.url = url;
        socket = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "app-server-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                String[] request = readLine(in).split(" ");
                int length = 0;
                for (String line; !(line = readLine(in)).isEmpty(); ) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                String path = request.length > 1 ? request[1] : "";
                JsonObject answer;
                int status = 200;
                if (path.startsWith("/appactivities/getAppActivityByAppIdAndName")) {
                    answer = new JsonObject();
                    answer.addProperty("openFlag", openFlag);
                    answer.addProperty("url", url);
                } else if (path.startsWith("/feedback/add")) {
                    answer = feedback(request[0], body);
                } else {
                    status = 404;
                    answer = new JsonObject();
                }
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
                        + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // closed, or one bad request
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private JsonObject feedback(String method, String body) {
        JsonObject posted = null;
        try {
            posted = gson.fromJson(body, JsonObject.class);
        } catch (JsonParseException e) {
            // not JSON: refused below
        }
        boolean isFeedback = "POST".equals(method) && posted != null
                && posted.has("content") && !posted.get("content").getAsString().trim().isEmpty();
        if (isFeedback) {
            feedbacks.add(posted);
            System.out.println("feedback: " + posted);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", isFeedback ? 200 : 400);
        answer.addProperty("msg", isFeedback ? "ok" : "no feedback content");
        return answer;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws IOException {
        AppServerStandIn server = new AppServerStandIn(Integer.parseInt(args[0]), Boolean.parseBoolean(args[1]),
                args.length > 2 ? args[2] : "");
        System.out.println("app server stand-in on 127.0.0.1:" + args[0] + "; Ctrl-C stops it");
        synchronized (server) {
            try {
                server.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
