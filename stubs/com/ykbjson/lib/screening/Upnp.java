// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening;

import com.ykbjson.lib.screening.bean.DeviceInfo;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Device descriptions and SOAP actions over HTTP. */
final class Upnp {
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    /** A UPnP error: the device's error code and text, or -1 when it could not be reached. */
    static final class UpnpException extends Exception {
        final int code;

        UpnpException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Upnp() {
    }

    /** Reads the description at location: the friendly name and the AVTransport control URL. */
    static DeviceInfo describe(String location) throws IOException {
        String xml = read(open(location));
        String name = tag(xml, "friendlyName");
        Service<Device, ?> avTransport = null;
        Matcher services = Pattern.compile("<service>(.*?)</service>", Pattern.DOTALL).matcher(xml);
        while (services.find()) {
            String type = tag(services.group(1), "serviceType");
            if (type != null && type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                String control = new URL(new URL(location), tag(services.group(1), "controlURL")).toString();
                avTransport = new Service<>(type, control);
            }
        }
        return new DeviceInfo(new Device(name, location), name, avTransport);
    }

    /** Sends one action to the service and returns the answer's body. */
    static String invoke(Service<?, ?> service, String action, Map<String, String> arguments) throws UpnpException {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + service.getServiceType() + "\">");
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            body.append('<').append(argument.getKey()).append('>').append(escape(argument.getValue()))
                    .append("</").append(argument.getKey()).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        try {
            HttpURLConnection conn = open(service.getControlUrl());
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            conn.setRequestProperty("SOAPACTION", "\"" + service.getServiceType() + "#" + action + "\"");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return read(conn);
            }
            InputStream error = conn.getErrorStream();
            String fault = error == null ? "" : readAll(error);
            String code = tag(fault, "errorCode");
            String text = tag(fault, "errorDescription");
            throw new UpnpException(code == null ? conn.getResponseCode() : Integer.parseInt(code.trim()),
                    text == null ? conn.getResponseMessage() : text);
        } catch (IOException e) {
            throw new UpnpException(-1, e.toString());
        }
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(5000);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try (InputStream in = conn.getInputStream()) {
            return readAll(in);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
