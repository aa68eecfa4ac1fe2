/*
 * Stand-in for the offline billing SDK's UnrepeatPurchase.
 */
package com.xiaomi.hy.dj.purchase;

public class UnrepeatPurchase extends Purchase {
    public void setCpOrderId(String cpOrderId) {
        set("cpOrderId", cpOrderId);
    }

    public void setChargeCode(String chargeCode) {
        set("chargeCode", chargeCode);
    }
}
