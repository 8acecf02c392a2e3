// Part of the small working replacement for the DLNA control library com.ykbjson.lib.screening
// (not served by any registry), which finds renderers and casts to them over UPnP.
package com.ykbjson.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ykbjson.lib.screening.bean.DeviceInfo;
import com.ykbjson.lib.screening.listener.DLNARegistryListener;
import com.ykbjson.lib.screening.listener.DLNAStateCallback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds media renderers with SSDP. The search goes to the address in the setting dlna.search.address
 * (host:port, a Java system property), by default the standard SSDP group 239.255.255.250:1900.
 */
public class DLNAManager {
    private static final String TAG = "DLNAManager";
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static DLNAManager instance;
    private static boolean debug;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DLNARegistryListener> listeners = new CopyOnWriteArrayList<>();
    /** Renderers found by the current search, by description address. */
    private final Map<String, DeviceInfo> devices = new LinkedHashMap<>();
    private int searchSeconds = -1;
    private Thread browser;
    private volatile long searchEnd;
    private volatile long nextSearch;

    public static synchronized DLNAManager getInstance() {
        if (instance == null) {
            instance = new DLNAManager();
        }
        return instance;
    }

    public static void setIsDebugMode(boolean isDebugMode) {
        debug = isDebugMode;
    }

    public void init(Context context, DLNAStateCallback callback) {
        // Here the context is ignored and onConnected is only posted to the main thread, with
        // nothing bound and onDisconnected never called; the library itself binds its UPnP service
        // with the context and reports onConnected once that service is connected.
        main.post(callback::onConnected);
    }

    /** Adds the listener; after a first search, it searches again so that the listener hears of renderers. */
    public void registerListener(DLNARegistryListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (searchSeconds > 0) {
            startBrowser(searchSeconds);
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        listeners.remove(listener);
    }

    /** Forgets the renderers found so far and searches for that many seconds from now. */
    public synchronized void startBrowser(int seconds) {
        searchSeconds = seconds;
        synchronized (devices) {
            devices.clear();
        }
        searchEnd = System.currentTimeMillis() + seconds * 1000L;
        nextSearch = 0;
        if (browser == null) {
            browser = new Thread(this::browse, "dlna-browser");
            browser.setDaemon(true);
            browser.start();
        }
    }

    /** False once the search time is over; the browser thread then ends. */
    private synchronized boolean searching() {
        if (System.currentTimeMillis() < searchEnd) {
            return true;
        }
        browser = null;
        return false;
    }

    private List<DeviceInfo> currentDevices() {
        synchronized (devices) {
            return new ArrayList<>(devices.values());
        }
    }

    private void browse() {
        String[] target = System.getProperty("dlna.search.address", "239.255.255.250:1900").split(":");
        InetSocketAddress group = new InetSocketAddress(target[0], Integer.parseInt(target[1]));
        String search = "M-SEARCH * HTTP/1.1\r\nHOST: " + target[0] + ":" + target[1]
                + "\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\nST: " + RENDERER + "\r\n\r\n";
        byte[] request = search.getBytes(StandardCharsets.US_ASCII);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(500);
            byte[] buffer = new byte[2048];
            while (searching()) {
                if (System.currentTimeMillis() >= nextSearch) {
                    socket.send(new DatagramPacket(request, request.length, group));
                    nextSearch = System.currentTimeMillis() + 5000;
                }
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String text = new String(answer.getData(), 0, answer.getLength(), StandardCharsets.UTF_8);
                Matcher location = Pattern.compile("(?im)^LOCATION:\\s*(\\S+)").matcher(text);
                if (text.startsWith("HTTP/1.1 200") && location.find()) {
                    found(location.group(1));
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "search failed", e);
            synchronized (this) {
                browser = null;
            }
        }
    }

    private void found(String location) {
        synchronized (devices) {
            if (devices.containsKey(location)) {
                return;
            }
        }
        try {
            DeviceInfo info = Upnp.describe(location);
            synchronized (devices) {
                devices.put(location, info);
            }
            if (debug) {
                Log.d(TAG, "found " + info.getDevice().getDisplayString());
            }
            List<DeviceInfo> all = currentDevices();
            for (DLNARegistryListener listener : listeners) {
                main.post(() -> listener.onDeviceChanged(all));
            }
        } catch (IOException e) {
            Log.w(TAG, "no description at " + location, e);
        }
    }
}
