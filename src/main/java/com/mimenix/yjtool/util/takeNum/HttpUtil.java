package com.mimenix.yjtool.util.takeNum;

import android.content.Context;

import com.mimenix.yjtool.util.tool.HttpGetUtil;
import com.mimenix.yjtool.util.tool.YJSDKManager;

/**
 * Takes the channel's online parameters from the server named by the manifest's TAKE_NUM_URL.
 */
public class HttpUtil {
    private static HttpUtil instance;
    public boolean hasTakeNumCallback;

    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * GETs the URL followed by the channel name in the background; the listener gets the line on
     * the main thread, or "-1" with the defaults when the server can't be reached.
     */
    public void init(Context context, final takeNumCallbackListener listener) {
        MessageUtil.getInstance().init(context);
        HttpGetUtil hgu = new HttpGetUtil(context);
        String url = YJSDKManager.getInstance().getAppLicationMetaString(context, "TAKE_NUM_URL");
        hgu.start(url + hgu.onlineNumName, new takeNumCallbackListener() {
            @Override
            public void dealNumer(String num) {
                if (num.equals("error")) {
                    num = "-1";
                }
                MessageUtil.getInstance().setLine(num.equals("-1") ? "" : num);
                hasTakeNumCallback = true;
                listener.dealNumer(num);
            }
        });
    }

    /* The player's area, from the SF parameter. */
    public String getShenFen() {
        return MessageUtil.getInstance().getValue("SF");
    }
}
