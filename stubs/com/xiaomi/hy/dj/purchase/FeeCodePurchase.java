/*
 * Stand-in for the offline billing SDK's FeeCodePurchase.
 */
package com.xiaomi.hy.dj.purchase;

public class FeeCodePurchase extends Purchase {
    public void setCpOrderId(String cpOrderId) {
        set("cpOrderId", cpOrderId);
    }

    public void setFeeValue(String feeValue) {
        set("feeValue", feeValue);
    }

    public void setChargeCode(String chargeCode) {
        set("chargeCode", chargeCode);
    }
}
