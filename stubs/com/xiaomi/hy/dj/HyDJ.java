/*
 * Stand-in for the offline billing SDK's entry point (the real SDK and its pay screens can't be
 * had here). init checks the app id and key; every pay logs its purchase and answers unpaid on
 * the main thread after the call returns, as a pay screen would. Only a test's own call to
 * setAnswerPaidForTest switches it to answer paid.
 */
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.hy.dj.purchase.Purchase;

public class HyDJ {

    private static final String TAG = "HyDJ";
    public static final int ERROR_NOT_PAID = -18006;

    private static HyDJ instance;
    private static boolean answerPaid;

    public static HyDJ getInstance() {
        if (instance == null) {
            instance = new HyDJ();
        }
        return instance;
    }

    /**
     * For tests only: whether later pays answer paid.
     */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        getInstance();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callback.onInitFail("app id or app key is empty");
        } else {
            callback.onInitCompleted();
        }
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "main activity " + activity.getClass().getName());
    }

    public void onTerminate(Context context) {
        Log.i(TAG, "terminate");
    }

    public void wxPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("wx", purchase, callback);
    }

    public void aliPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("ali", purchase, callback);
    }

    public void qqPay(Activity activity, Purchase purchase, PayResultCallback callback) {
        pay("qq", purchase, callback);
    }

    private void pay(String channel, final Purchase purchase, final PayResultCallback callback) {
        Log.i(TAG, channel + " pay " + purchase);
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess("trade-" + System.currentTimeMillis());
                } else {
                    callback.onError(ERROR_NOT_PAID, "未支付");
                }
            }
        });
    }
}
