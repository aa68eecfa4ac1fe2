// Stand-in for the packet class of the com.mi.milink.sdk client library: a plain holder of a
// command and its data, never serialized or cached.
package com.mi.milink.sdk.aidl;

/**
 * One message on the channel: the command it is addressed to and its payload.
 */
public class PacketData {

    private String command;
    private byte[] data;
    private boolean needCached;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Only recorded; this stand-in caches nothing.
     */
    public void setNeedCached(boolean needCached) {
        this.needCached = needCached;
    }
}
