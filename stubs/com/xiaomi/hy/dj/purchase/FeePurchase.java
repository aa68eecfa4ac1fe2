/*
 * Stand-in for the offline billing SDK's FeePurchase.
 */
package com.xiaomi.hy.dj.purchase;

public class FeePurchase extends Purchase {
    public void setCpOrderId(String cpOrderId) {
        set("cpOrderId", cpOrderId);
    }

    public void setFeeValue(String feeValue) {
        set("feeValue", feeValue);
    }

    public void setDisplayName(String displayName) {
        set("displayName", displayName);
    }
}
