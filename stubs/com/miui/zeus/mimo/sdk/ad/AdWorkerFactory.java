/*
 * Stand-in for the splash-ad SDK (no ad network can be reached here): its workers never have an
 * ad to fill, so loadAndShow answers through onAdFailed on the main thread. A null or empty
 * placement id is refused at once with an exception.
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container,
                                        final MimoAdListener listener, AdType adType) {
        return new IAdWorker() {
            private MimoAdListener current = listener;

            @Override
            public void loadAndShow(final String posId) {
                if (posId == null || posId.isEmpty()) {
                    throw new IllegalArgumentException("no placement id");
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (current != null) {
                            current.onAdFailed("no fill for " + posId);
                        }
                    }
                });
            }

            @Override
            public void recycle() {
                current = null;
            }
        };
    }
}
