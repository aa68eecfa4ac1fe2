package com.xiaomi.hy.dj.transfer;

import com.mi.milink.sdk.client.MiLinkEventListener;
import com.xiaomi.hy.dj.log.DjLogger;

/**
 * Logs the channel's events, each with the milliseconds passed since the transport started.
 */
public class EventListenerImpl implements MiLinkEventListener {

    private static final String TAG = "MiDJSdk";

    private final MiLinkTransport transport;

    public EventListenerImpl(MiLinkTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onEvent(String event) {
        long elapsed = System.currentTimeMillis() - transport.startTime;
        DjLogger.debug(TAG, "channel event after " + elapsed + " ms: " + event);
    }
}
