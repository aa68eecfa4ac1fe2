package com.mimenix.yjtool.util.takeNum;

import android.content.Context;

import com.mimenix.yjtool.util.tool.YJSDKManager;

/**
 * The channel's online parameters, a line of KEYvalue; pairs such as "GG1;AD0;KD3;". An absent
 * key reads as 0 or "".
 */
public class MessageUtil {
    private static MessageUtil instance;
    private String line = "";
    /* Set by CCSdkPay once its pay can be used. */
    public boolean canCCPay;
    /* Where ipLog sends its text; null when the parameters name no IP. */
    public String logIp;
    /* The channel name when it is a market channel (NT1, NT2, NT3), else "". */
    public String ntOnlineNumName = "";

    public static MessageUtil getInstance() {
        if (instance == null) {
            instance = new MessageUtil();
        }
        return instance;
    }

    /**
     * Reads the channel name from the manifest.
     */
    public void init(Context context) {
        String channel = YJSDKManager.getInstance().getAppLicationMetaString(context, "UMENG_CHANNEL");
        ntOnlineNumName = "";
        if (channel != null && channel.matches("NT[123].*")) {
            ntOnlineNumName = channel;
        }
    }

    /**
     * Takes the values of a parameter line.
     */
    public void setLine(String line) {
        this.line = line;
        String ip = getValue("IP");
        logIp = ip.equals("") ? null : ip;
    }

    String getValue(String key) {
        for (String pair : line.split(";")) {
            if (pair.startsWith(key)) {
                return pair.substring(key.length()).trim();
            }
        }
        return "";
    }

    private int getInt(String key) {
        try {
            return Integer.parseInt(getValue(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /* The first ad SDK; 0 shows no splash ad. */
    public int getGGOpen() {
        return getInt("GG");
    }

    /* The second ad SDK. */
    public int getADOpen() {
        return getInt("AD");
    }

    public String getSdkKind() {
        return getValue("KD");
    }

    public String getAdDefenceOf() {
        return getValue("DF");
    }

    public String getFree() {
        return getValue("FR");
    }
}
