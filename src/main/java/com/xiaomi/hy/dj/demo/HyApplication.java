/*
 * Starts the HyDJ SDK five seconds after the application is created and tells it when the
 * application terminates; the init result is only logged under TAG.
 */
package com.xiaomi.hy.dj.demo;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class HyApplication
        extends Application {

    private static final String TAG = "OfflineSDKDemo";

    @Override
    public void onCreate() {
        super.onCreate();
        // A Handler built without arguments uses the calling thread's looper, here the main
        // thread's, so HyDJ.init runs on the main thread 5000 ms after onCreate instead of during
        // startup.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                HyDJ.init(HyApplication.this, "<APP_ID>", "<APP_KEY>",
                        new InitCallback() {
                            @Override
                            public void onInitCompleted() {
                                Log.i(TAG, " init completed.");
                            }

                            @Override
                            public void onInitFail(String reason) {
                                Log.i(TAG, " init fail. " + reason);
                            }
                        });

            }
        }, 5000L);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Forwards termination after the superclass call without checking whether the delayed init
        // has run.
        HyDJ.getInstance().onTerminate(HyApplication.this);
    }
}
