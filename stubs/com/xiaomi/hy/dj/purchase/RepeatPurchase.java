/*
 * Stand-in for the offline billing SDK's RepeatPurchase.
 */
package com.xiaomi.hy.dj.purchase;

public class RepeatPurchase extends Purchase {
    public void setCpOrderId(String cpOrderId) {
        set("cpOrderId", cpOrderId);
    }

    public void setChargeCode(String chargeCode) {
        set("chargeCode", chargeCode);
    }
}
