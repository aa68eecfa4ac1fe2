// Stand-in for the event listener of the com.mi.milink.sdk client library: events arrive as short
// text descriptions instead of typed event objects.
package com.mi.milink.sdk.client;

/**
 * Told of things that happen on the channel, such as the connection coming up or a request
 * failing.
 */
public interface MiLinkEventListener {

    void onEvent(String event);
}
