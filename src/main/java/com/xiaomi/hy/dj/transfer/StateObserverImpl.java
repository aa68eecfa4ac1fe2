package com.xiaomi.hy.dj.transfer;

import com.mi.milink.sdk.client.MiLinkObserver;

/**
 * Marks the transport initialized once the channel reports that it is connected, and wakes the
 * transport's constructor waiting for that.
 */
public class StateObserverImpl implements MiLinkObserver {

    private final MiLinkTransport transport;

    public StateObserverImpl(MiLinkTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onServerStateUpdate(int state) {
        if (state == STATE_CONNECTED) {
            // The flag is set inside the lock so that the woken thread sees it.
            synchronized (transport.lock) {
                transport.initialized = true;
                transport.lock.notifyAll();
            }
        }
    }
}
