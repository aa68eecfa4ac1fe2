/*
 * Stand-in for the offline billing SDK's pay result callback.
 */
package com.xiaomi.hy.dj;

public interface PayResultCallback {
    void onError(int errorCode, String errorMsg);

    void onSuccess(String tradeCode);
}
