/*
 * Stand-in for the offline billing SDK's OrderPurchase.
 */
package com.xiaomi.hy.dj.purchase;

public class OrderPurchase extends Purchase {
    public void setFeeValue(String feeValue) {
        set("feeValue", feeValue);
    }

    public void setDisplayName(String displayName) {
        set("displayName", displayName);
    }

    public void setMiOrderId(String miOrderId) {
        set("miOrderId", miOrderId);
    }
}
