// Plain stand-in for a DLNA media renderer (the TV) on loopback, for runs and tests. It answers
// SSDP M-SEARCH on the address of the setting dlna.search.address, serves its description under
// the name it is given, takes SetAVTransportURI / Play / Stop, fetches the media URL it was given
// and keeps its current URI, title and state for the run to read. Several can run at once.
// Run: java -cp target/classes -Ddlna.search.address=127.0.0.1:19000 standin.MediaRendererStandIn 客厅电视
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaRendererStandIn implements Closeable {
    private static final List<MediaRendererStandIn> running = new CopyOnWriteArrayList<>();
    private static DatagramSocket ssdp;

    public final String name;
    private final HttpServer http;
    /** Every action received, in order, such as "SetAVTransportURI". */
    public final List<String> actions = Collections.synchronizedList(new ArrayList<>());
    public volatile String currentUri;
    public volatile String currentTitle;
    public volatile String currentClass;
    public volatile String state = "NO_MEDIA_PRESENT";
    /** Bytes read from the current URI; -1 until it was fetched. */
    public volatile long fetchedBytes = -1;

    public MediaRendererStandIn(String name) throws IOException {
        this.name = name;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/description.xml", this::description);
        http.createContext("/AVTransport/control", this::control);
        http.start();
        synchronized (MediaRendererStandIn.class) {
            if (ssdp == null) {
                String[] address = System.getProperty("dlna.search.address", "127.0.0.1:1900").split(":");
                ssdp = new DatagramSocket(new InetSocketAddress(address[0], Integer.parseInt(address[1])));
                DatagramSocket socket = ssdp;
                Thread thread = new Thread(() -> answerSearches(socket), "ssdp-stand-in");
                thread.setDaemon(true);
                thread.start();
            }
            running.add(this);
        }
    }

    public String location() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/description.xml";
    }

    @Override
    public void close() {
        http.stop(0);
        synchronized (MediaRendererStandIn.class) {
            running.remove(this);
            if (running.isEmpty() && ssdp != null) {
                ssdp.close();
                ssdp = null;
            }
        }
    }

    private static void answerSearches(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("M-SEARCH") || !(text.contains("MediaRenderer") || text.contains("ssdp:all"))) {
                    continue;
                }
                for (MediaRendererStandIn renderer : running) {
                    // Each running renderer answers once, always with MediaRenderer:1 as ST, even
                    // for ssdp:all, where a UPnP device sends one answer per device and service
                    // type.
                    byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: "
                            + renderer.location() + "\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\nUSN: uuid:"
                            + renderer.uuid() + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed, or one bad packet
            }
        }
    }

    private String uuid() {
        return "stand-in-" + http.getAddress().getPort();
    }

    private void description(HttpExchange exchange) throws IOException {
        // Only AVTransport is listed, with no SCPDURL or eventSubURL, which a UPnP device
        // description gives for every service, and with no ConnectionManager or RenderingControl
        // service.
        respond(exchange, 200, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><UDN>uuid:" + uuid() + "</UDN><serviceList><service>"
                + "<serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId>"
                + "<controlURL>/AVTransport/control</controlURL></service></serviceList></device></root>");
    }

    private void control(HttpExchange exchange) throws IOException {
        String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION"));
        String action = soapAction.replaceAll(".*#", "").replace("\"", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        actions.add(action);
        // Only these three actions are taken, without reading InstanceID or sending events; a UPnP
        // AVTransport also answers GetTransportInfo, GetPositionInfo and others, which get error
        // 401 here.
        switch (action) {
            case "SetAVTransportURI":
                String uri = unescape(tag(body, "CurrentURI"));
                if (uri == null || uri.isEmpty()) {
                    fault(exchange, 402, "Invalid Args");
                    return;
                }
                String meta = unescape(tag(body, "CurrentURIMetaData"));
                currentUri = uri;
                currentTitle = meta == null ? null : unescape(tag(meta, "dc:title"));
                currentClass = meta == null ? null : tag(meta, "upnp:class");
                state = "STOPPED";
                fetch(uri);
                break;
            case "Play":
                if (currentUri == null) {
                    fault(exchange, 701, "Transition not available");
                    return;
                }
                state = "PLAYING";
                break;
            case "Stop":
                state = currentUri == null ? "NO_MEDIA_PRESENT" : "STOPPED";
                break;
            default:
                fault(exchange, 401, "Invalid Action");
                return;
        }
        respond(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><u:" + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"/>"
                + "</s:Body></s:Envelope>");
    }

    private void fetch(String uri) {
        fetchedBytes = -1;
        // The whole media is read once, only to count its bytes; nothing is played.
        try (InputStream in = new URL(uri).openStream()) {
            fetchedBytes = readAll(in).length;
        } catch (IOException e) {
            fetchedBytes = -1;
        }
    }

    private static void fault(HttpExchange exchange, int code, String text) throws IOException {
        respond(exchange, 500, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + text + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>");
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + "(?:\\s[^>]*)?>(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String unescape(String text) {
        return text == null ? null : text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&amp;", "&");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        for (String name : args) {
            MediaRendererStandIn renderer = new MediaRendererStandIn(name);
            System.out.println("renderer " + name + " at " + renderer.location());
        }
    }
}
