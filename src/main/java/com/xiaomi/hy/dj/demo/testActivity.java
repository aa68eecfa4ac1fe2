/*
 * Ties the delayed payment request to the activity's lifetime through one Handler, created in
 * onCreate and emptied in onDestroy.
 */
package com.xiaomi.hy.dj.demo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.mimenix.yjtool.util.QDSDKPay;
import com.mimenix.yjtool.util.tool.interfac.PaySuccessInterface;

/**
 * Initializes the pay SDK, then after 5000 ms requests one payment of 0.01 with empty result
 * callbacks, unless the activity is destroyed first.
 */
public class testActivity extends Activity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init is called first, 5000 ms ahead of the pay call in the posted task.
        QDSDKPay.getInstance().init(this);
        // Created on the thread running onCreate, so the posted task runs on the main thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                QDSDKPay.getInstance().pay(0, 0.01f, "4342", new PaySuccessInterface() {
                    @Override
                    public void doPaySuccess(int payType) {

                    }

                    @Override
                    public void doPayFalse(int payType) {

                    }

                    @Override
                    public void doPayCancel(int payType) {

                    }
                });
            }
        },5000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, which cancels the payment if
        // the 5000 ms have not yet passed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
