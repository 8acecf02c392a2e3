// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ykbjson.lib.screening.bean.DeviceInfo;
import com.ykbjson.lib.screening.bean.MediaInfo;
import com.ykbjson.lib.screening.listener.DLNAControlCallback;
import com.ykbjson.lib.screening.listener.DLNADeviceConnectListener;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Casts one medium to one renderer: connect, then start (SetAVTransportURI and Play) or stop. */
public class DLNAPlayer {
    public static final int CONNECT_SUCCESS = 100000;
    public static final int CONNECT_FAILURE = 100001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "dlna-player");
        thread.setDaemon(true);
        return thread;
    });
    private DLNADeviceConnectListener connectListener;
    private DeviceInfo deviceInfo;
    private MediaInfo mediaInfo;
    private MediaServer mediaServer;

    public DLNAPlayer(Context context) {
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        connectListener = listener;
    }

    /** Checks that the device still answers and has an AVTransport service. */
    public void connect(DeviceInfo info) {
        worker.execute(() -> {
            int code = CONNECT_FAILURE;
            try {
                if (info != null && Upnp.describe(info.getDevice().getLocation()).getAvTransport() != null) {
                    deviceInfo = info;
                    code = CONNECT_SUCCESS;
                }
            } catch (IOException ignored) {
                // reported as a failed connection
            }
            int result = code;
            main.post(() -> {
                if (connectListener != null) {
                    connectListener.onConnect(info, result);
                }
            });
        });
    }

    public void setDataSource(MediaInfo info) {
        mediaInfo = info;
    }

    /** Makes the medium reachable from the device, then sends SetAVTransportURI and Play. */
    public void start(DLNAControlCallback callback) {
        worker.execute(() -> {
            Service<Device, ?> service = deviceInfo == null ? null : deviceInfo.getAvTransport();
            ActionInvocation<Service<Device, ?>> invocation = new ActionInvocation<>(service, "SetAVTransportURI");
            try {
                if (service == null || mediaInfo == null || mediaInfo.getUri() == null) {
                    throw new Upnp.UpnpException(-1, service == null ? "no device connected" : "no media set");
                }
                String uri = mediaUrl(service);
                Map<String, String> args = instance();
                args.put("CurrentURI", uri);
                args.put("CurrentURIMetaData", metadata(uri));
                Upnp.invoke(service, "SetAVTransportURI", args);
                invocation = new ActionInvocation<>(service, "Play");
                Map<String, String> play = instance();
                play.put("Speed", "1");
                Upnp.invoke(service, "Play", play);
                succeed(callback, invocation);
            } catch (Upnp.UpnpException e) {
                fail(callback, invocation, e);
            } catch (IOException e) {
                fail(callback, invocation, new Upnp.UpnpException(-1, e.toString()));
            }
        });
    }

    public void stop(DLNAControlCallback callback) {
        worker.execute(() -> {
            Service<Device, ?> service = deviceInfo == null ? null : deviceInfo.getAvTransport();
            ActionInvocation<Service<Device, ?>> invocation = new ActionInvocation<>(service, "Stop");
            try {
                if (service == null) {
                    throw new Upnp.UpnpException(-1, "no device connected");
                }
                Upnp.invoke(service, "Stop", instance());
                succeed(callback, invocation);
            } catch (Upnp.UpnpException e) {
                fail(callback, invocation, e);
            }
        });
    }

    /** Stops serving the medium; a later start serves it again. */
    public void destroy() {
        MediaServer server = mediaServer;
        mediaServer = null;
        if (server != null) {
            server.close();
        }
    }

    private String mediaUrl(Service<Device, ?> service) throws IOException {
        String uri = mediaInfo.getUri();
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return uri;
        }
        if (mediaServer == null) {
            URL control = new URL(service.getControlUrl());
            InetAddress local;
            try (Socket probe = new Socket(control.getHost(), control.getPort() < 0 ? 80 : control.getPort())) {
                local = probe.getLocalAddress();
            }
            mediaServer = new MediaServer(local);
        }
        return mediaServer.share(new File(uri));
    }

    private String metadata(String uri) {
        String upnpClass = mediaInfo.getMediaType() == 1 ? "object.item.imageItem"
                : mediaInfo.getMediaType() == 3 ? "object.item.audioItem" : "object.item.videoItem";
        String title = mediaInfo.getMediaName() == null ? new File(mediaInfo.getUri()).getName() : mediaInfo.getMediaName();
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + Upnp.escape(String.valueOf(mediaInfo.getMediaId())) + "\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + Upnp.escape(title) + "</dc:title><upnp:class>" + upnpClass + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:*:*\">" + Upnp.escape(uri) + "</res></item></DIDL-Lite>";
    }

    private static Map<String, String> instance() {
        Map<String, String> args = new LinkedHashMap<>();
        args.put("InstanceID", "0");
        return args;
    }

    private void succeed(DLNAControlCallback callback, ActionInvocation<?> invocation) {
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess(invocation);
            }
        });
    }

    private void fail(DLNAControlCallback callback, ActionInvocation<?> invocation, Upnp.UpnpException e) {
        main.post(() -> {
            if (callback != null) {
                callback.onFailure(invocation, e.code, e.getMessage());
            }
        });
    }
}
