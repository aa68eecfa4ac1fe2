// Stand-in for the channel client of the com.mi.milink.sdk client library. It opens no channel and
// talks to no access server: it reports itself connected at once and performs each request itself,
// as plain HTTP through HttpURLConnection.
package com.mi.milink.sdk.client;

import com.google.protobuf.ByteString;
import com.mi.milink.sdk.aidl.PacketData;
import com.xiaomi.hy.dj.pb.HttpTransfer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Carries HttpTransfer requests and returns their responses.
 */
public class MiLinkChannelClient {

    private static final int METHOD_GET = 0;
    private static final int METHOD_POST = 1;

    private MiLinkObserver stateObserver;
    private MiLinkEventListener eventListener;

    public void setMilinkStateObserver(MiLinkObserver observer) {
        stateObserver = observer;
    }

    public void setEventListener(MiLinkEventListener listener) {
        eventListener = listener;
    }

    /**
     * Reports the connected state to the observer, on the calling thread, before returning.
     */
    public void initUseChannelMode() {
        report("connected");
        if (stateObserver != null) {
            stateObserver.onServerStateUpdate(MiLinkObserver.STATE_CONNECTED);
        }
    }

    /**
     * Parses the packet's data as an HttpTransfer.RequestInfo and performs it over HTTP, with
     * timeoutMs as both the connect and the read timeout. A POST sends byteArrayEntity as its body
     * if set, else the params as a url-encoded form. Returns a packet with the same command whose
     * data is an HttpTransfer.ResponseInfo with the status code and body (the error body for error
     * statuses), or null if the request could not be carried out. The protocol field is not read;
     * the URL's scheme decides.
     */
    public PacketData sendDataBySimpleChannel(PacketData packet, int timeoutMs) {
        try {
            HttpTransfer.RequestInfo request = HttpTransfer.RequestInfo.parseFrom(packet.getData());
            int method = request.getMethod();
            if (method != METHOD_GET && method != METHOD_POST) {
                throw new IOException("unknown method " + method);
            }
            URLConnection opened = new URL(request.getUrl()).openConnection();
            if (!(opened instanceof HttpURLConnection)) {
                throw new IOException("not an HTTP URL: " + request.getUrl());
            }
            HttpURLConnection connection = (HttpURLConnection) opened;
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            for (HttpTransfer.NameValuePair header : request.getHeadersList()) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            if (method == METHOD_POST) {
                byte[] body = request.getByteArrayEntity().toByteArray();
                if (body.length == 0 && request.getParamsCount() > 0) {
                    body = formBody(request).getBytes("UTF-8");
                    if (connection.getRequestProperty("Content-Type") == null) {
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded");
                    }
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream()
                    : connection.getInputStream();
            byte[] body = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    body = stream.readAllBytes();
                }
            }
            connection.disconnect();
            HttpTransfer.ResponseInfo response = HttpTransfer.ResponseInfo.newBuilder()
                    .setCode(code)
                    .setBody(ByteString.copyFrom(body))
                    .build();
            PacketData answer = new PacketData();
            answer.setCommand(packet.getCommand());
            answer.setData(response.toByteArray());
            return answer;
        } catch (IOException e) {
            report("request " + packet.getCommand() + " failed: " + e);
            return null;
        }
    }

    private static String formBody(HttpTransfer.RequestInfo request) throws IOException {
        StringBuilder form = new StringBuilder();
        for (HttpTransfer.NameValuePair param : request.getParamsList()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getName(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return form.toString();
    }

    private void report(String event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }
}
