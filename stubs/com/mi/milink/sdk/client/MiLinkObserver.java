// Stand-in for the state observer of the com.mi.milink.sdk client library: it carries only the
// connected state, the one this stand-in's client ever reports.
package com.mi.milink.sdk.client;

/**
 * Told when the channel's connection state changes.
 */
public interface MiLinkObserver {

    int STATE_CONNECTED = 1;

    void onServerStateUpdate(int state);
}
