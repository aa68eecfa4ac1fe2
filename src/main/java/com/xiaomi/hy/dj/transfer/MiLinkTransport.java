/*
 * Sends HTTP-style requests and raw protobuf messages as packets over a MiLinkChannelClient. get,
 * post and postBytes each pack the url, method, protocol, headers and either params or a byte body
 * into an HttpTransfer.RequestInfo. They wrap it in a PacketData whose command comes from
 * UrlCommandMapper, send it with a 15 s timeout and parse the reply as ResponseInfo. sendProto
 * sends a prebuilt message and returns the reply packet unparsed. A shared instance comes from
 * getInstance, whose constructor registers the listeners, starts channel mode and then waits up to
 * 5 s for the ready flag.
 */
package com.xiaomi.hy.dj.transfer;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.client.MiLinkChannelClient;
import com.mi.milink.sdk.client.MiLinkObserver;
import com.xiaomi.hy.dj.log.DjLogger;
import com.xiaomi.hy.dj.pb.HttpTransfer;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

public class MiLinkTransport {

    private static final String TAG = "MiDJSdk";

    /**
     * Integer codes written into the RequestInfo method field. Only POST and GET are used.
     */
    private static final int METHOD_GET = 0;
    private static final int METHOD_POST = 1;

    private static final int PROTOCOL_HTTP = 0;
    private static final int PROTOCOL_HTTPS = 1;
    /**
     * 15000 ms, passed as the reply timeout to every sendDataBySimpleChannel call.
     */
    private static final int TIMEOUT_MS = 15 * 1000;

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile MiLinkTransport instance;

    /**
     * Creates the instance lazily with double-checked locking. The constructor waits up to 5 s
     * while the class lock is held, so other first callers block for that time too.
     */
    public static MiLinkTransport getInstance() {
        if (instance == null) {
            synchronized (MiLinkTransport.class) {
                if (instance == null) {
                    instance = new MiLinkTransport();
                }
            }
        }
        return instance;
    }

    public MiLinkChannelClient client;

    /**
     * The state observer is registered before initUseChannelMode runs, so any state report made
     * during that call has a listener.
     */
    public MiLinkTransport() {
        stateObserver = new StateObserverImpl(this);
        client = new MiLinkChannelClient();
        client.setMilinkStateObserver(stateObserver);
        client.setEventListener(new EventListenerImpl(this));
        // Epoch ms taken just before channel init starts.
        startTime = System.currentTimeMillis();
        client.initUseChannelMode();
        awaitInitialized();
    }
    MiLinkObserver stateObserver;

    long startTime = 0;
    boolean initialized;
    /**
     * A zero-length array used only as the monitor for awaitInitialized's wait.
     */
    byte[] lock = new byte[0];
    /**
     * Returns the flag as it is, without waiting.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * url must be non-null because startsWith is called on it. A null reply packet gives a null
     * result, not an exception.
     */
    public HttpTransfer.ResponseInfo post(String url, Map<String, String> headers,
                                          Map<String, String> params) throws IOException {
        HttpTransfer.RequestInfo.Builder builder = HttpTransfer.RequestInfo.newBuilder();
        builder.setUrl(url);

        builder.setMethod(METHOD_POST);

        if (url.startsWith("https")) {
            builder.setProtocol(PROTOCOL_HTTPS);
        } else {
            builder.setProtocol(PROTOCOL_HTTP);
        }

        // Params go into the request's params list as name/value pairs, not into the url. A null
        // or empty map adds nothing.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                HttpTransfer.NameValuePair.Builder nvBuilder =
                        HttpTransfer.NameValuePair.newBuilder();
                nvBuilder.setName(entry.getKey());
                nvBuilder.setValue(entry.getValue());
                builder.addParams(nvBuilder.build());
            }
        }

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                HttpTransfer.NameValuePair.Builder nvBuilder =
                        HttpTransfer.NameValuePair.newBuilder();
                nvBuilder.setName(entry.getKey());
                nvBuilder.setValue(entry.getValue());
                builder.addHeaders(nvBuilder.build());
            }
        }

        HttpTransfer.RequestInfo httpRequest = builder.build();
        String method = UrlCommandMapper.toCommand(url);
        DjLogger.debug(TAG, method + " req " + httpRequest);
        PacketData packetData = new PacketData();
        packetData.setCommand(method);
        packetData.setData(httpRequest.toByteArray());
        // Blocks the calling thread for up to TIMEOUT_MS.
        PacketData response = client.sendDataBySimpleChannel(packetData, TIMEOUT_MS);
        HttpTransfer.ResponseInfo resp = null;
        if (response != null) {
            // If the body is not a valid ResponseInfo, parseFrom throws, and the caller receives
            // it as an IOException.
            resp = HttpTransfer.ResponseInfo.parseFrom(response.getData());
        }
        DjLogger.debug(TAG, method + " resp " + resp);
        return resp;
    }

    /**
     * Uses the same envelope as post but with a raw body. Unlike post, it writes nothing to the
     * debug log.
     */
    public HttpTransfer.ResponseInfo postBytes(String url, Map<String, String> headers,
                                                byte[] data) throws IOException {
        HttpTransfer.RequestInfo.Builder builder = HttpTransfer.RequestInfo.newBuilder();
        builder.setUrl(url);

        builder.setMethod(METHOD_POST);

        if (url.startsWith("https")) {
            builder.setProtocol(PROTOCOL_HTTPS);
        } else {
            builder.setProtocol(PROTOCOL_HTTP);
        }

        if (data != null && data.length > 0) {
            // copyFrom copies the bytes, so later changes to data do not reach the request. Null
            // or zero-length data leaves the entity unset.
            builder.setByteArrayEntity(ByteString.copyFrom(data));
        }

        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                HttpTransfer.NameValuePair.Builder nvBuilder
                        = HttpTransfer.NameValuePair.newBuilder();
                nvBuilder.setName(entry.getKey());
                nvBuilder.setValue(entry.getValue());
                builder.addHeaders(nvBuilder.build());
            }
        }

        HttpTransfer.RequestInfo httpRequest = builder.build();

        PacketData packetData = new PacketData();
        packetData.setCommand(UrlCommandMapper.toCommand(url));
        packetData.setData(httpRequest.toByteArray());
        PacketData response = client.sendDataBySimpleChannel(packetData, TIMEOUT_MS);
        if (response != null) {
            return HttpTransfer.ResponseInfo.parseFrom(response.getData());
        }

        return null;
    }

    // Waits up to five seconds for the channel to report that it is ready.
    private boolean awaitInitialized() {
        // Returns at once if already initialized. Otherwise it waits once on lock for at most 5000
        // ms, unless the flag was set before the lock was taken, and returns the flag as it stands
        // then, which is false if nothing changed it.
        if (initialized) {
            return true;
        } else {
            synchronized (lock) {
                try {
                    if (!initialized) lock.wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return initialized;
        }
    }

    public HttpTransfer.ResponseInfo get(String url, Map<String, String> headers,
                                         Map<String, String> params) throws IOException {
        HttpTransfer.RequestInfo.Builder builder = HttpTransfer.RequestInfo.newBuilder();
        builder.setMethod(METHOD_GET);
        if (url.startsWith("https")) {
            builder.setProtocol(PROTOCOL_HTTPS);
        } else {
            builder.setProtocol(PROTOCOL_HTTP);
        }

        if (params != null && params.size() > 0) {
            StringBuilder paramMerger = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (paramMerger.length() > 0) {
                    paramMerger.append("&");
                }
                paramMerger.append(entry.getKey());
                paramMerger.append("=");
                try {
                    // Only values are form-encoded: a space becomes "+" and "&" becomes "%26".
                    // Keys are appended as they are.
                    paramMerger.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (Exception e) {
                    // If encoding throws, the key is kept with an empty value, giving "a=".
                    paramMerger.append("");
                }
            }

            if (!paramMerger.toString().equals("")) {
                if (!paramMerger.toString().equals("?")) {
                    url += url.contains("?") ? "&" : "?";
                }
                url += paramMerger.toString();
            }
        }
        // The url is set only after the query has been appended.
        builder.setUrl(url);


        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                HttpTransfer.NameValuePair.Builder nvBuilder =
                        HttpTransfer.NameValuePair.newBuilder();
                nvBuilder.setName(entry.getKey());
                nvBuilder.setValue(entry.getValue());
                builder.addHeaders(nvBuilder.build());
            }
        }

        HttpTransfer.RequestInfo httpRequest = builder.build();
        PacketData packetData = new PacketData();
        // The command is derived from the url with the query already appended.
        packetData.setCommand(UrlCommandMapper.toCommand(url));
        packetData.setData(httpRequest.toByteArray());
        // get and sendProto mark their packets as cacheable; post and postBytes do not.
        packetData.setNeedCached(true);
        PacketData response = client.sendDataBySimpleChannel(packetData, TIMEOUT_MS);
        if (response != null) {
            return HttpTransfer.ResponseInfo.parseFrom(response.getData());
        }
        return null;
    }

    /**
     * command and msg must be usable. A null msg or an empty or null command returns null without
     * sending.
     */
    public PacketData sendProto(String command, GeneratedMessage msg) throws IOException {
        if (msg == null || TextUtils.isEmpty(command)) {
            return null;
        }
        DjLogger.debug(TAG, command + " req " + msg);
        PacketData packetData = new PacketData();
        packetData.setCommand(command);
        packetData.setData(msg.toByteArray());
        packetData.setNeedCached(true);
        PacketData response = client.sendDataBySimpleChannel(packetData, TIMEOUT_MS);
        DjLogger.debug(TAG, command + " resp " + response);
        // Returns the raw reply packet, or null if none arrived, so the caller must parse its
        // data.
        return response;
    }
}
