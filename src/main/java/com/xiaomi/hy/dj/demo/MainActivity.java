/*
 * Demo screen with one button for each of five purchase types under each of three pay entry points
 * (wxPay, aliPay and qqPay), plus two buttons that check or request storage and phone-state
 * permissions. Each pay handler builds one purchase object and fills it with fixed demo values,
 * adding a time-based order id where the type takes one. It then passes the purchase and a
 * callback to the HyDJ singleton. Pay callbacks and permission results only produce long toasts.
 * onCreate must run first, because it inflates the layout, binds the views and registers the
 * activity with HyDJ.
 */
package com.xiaomi.hy.dj.demo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.FeeCodePurchase;
import com.xiaomi.hy.dj.purchase.FeePurchase;
import com.xiaomi.hy.dj.purchase.OrderPurchase;
import com.xiaomi.hy.dj.purchase.RepeatPurchase;
import com.xiaomi.hy.dj.purchase.UnrepeatPurchase;

public class MainActivity
        extends AppCompatActivity {

    @BindView(R.id.btn_ali_repeat)
    Button btnAliRepeat;

    @BindView(R.id.btn_ali_unrepeat)
    Button btnAliUnrepeat;

    @BindView(R.id.btn_ali_fee)
    Button btnAliFee;

    @BindView(R.id.btn_ali_feecode)
    Button btnALiFeeCode;

    @BindView(R.id.btn_ali_order)
    Button btnAliOrder;

    @BindView(R.id.btn_qq_repeat)
    Button btnQQRepeat;

    @BindView(R.id.btn_qq_unrepeat)
    Button btnQQUnrepeat;

    @BindView(R.id.btn_qq_fee)
    Button btnQQFee;

    @BindView(R.id.btn_qq_feecode)
    Button btnQQFeeCode;

    @BindView(R.id.btn_qq_order)
    Button btnQQOrder;

    @BindView(R.id.btn_wap_repeat)
    Button btnWapRepeat;

    @BindView(R.id.btn_wap_unrepeat)
    Button btnWapUnrepeat;

    @BindView(R.id.btn_wap_fee)
    Button btnWapFee;

    @BindView(R.id.btn_wap_feecode)
    Button btnWapFeeCode;

    @BindView(R.id.btn_wap_order)
    Button btnWapOrder;

    @BindView(R.id.btn_permission)
    Button btnPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind looks views up in the layout that setContentView has just inflated, so these two
        // calls must stay in this order.
        ButterKnife.bind(this);
        // Runs on every creation of the activity, including recreation after a configuration
        // change.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    @OnClick(R.id.btn_permission)
    void permission() {
        // The runtime check only applies from API 23 (M). Below that, this method shows the
        // granted toast without checking anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only READ_EXTERNAL_STORAGE is checked, so a granted read permission alone is enough
            // to show the granted toast.
            int sdCardWritePermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (sdCardWritePermission == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "具有读写权限", Toast.LENGTH_LONG).show();
            } else {
                // Asks for both storage permissions under code 1001, and
                // onRequestPermissionsResult uses that code to pick the storage branch, so the two
                // literals must change together. The answer arrives later in that callback, not
                // here.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001);
            }
        } else {

            Toast.makeText(this, "具有读写权限", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Follows the same flow as permission() for READ_PHONE_STATE under request code 1002. Its
     * button has a click binding but no bound field.
     */
    @OnClick(R.id.btn_permission_phone_state)
    void permissonPhoneState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phoneStatePermission =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (phoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "具有读取手机状态权限", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1002);
            }
        } else {
            // Below API 23 there is no runtime check, so the granted toast is shown directly.
            Toast.makeText(this, "具有读取手机状态权限", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than 1001 and 1002 pass through without a toast.
        if (requestCode == 1001) {
            //如果请求被取消,数组结果为空
            if (grantResults.length >= 1) {
                // Only the first result is read. For 1001 that is READ_EXTERNAL_STORAGE, the first
                // entry of the requested array, so grantResults [GRANTED, DENIED] (read granted,
                // write denied) still shows the granted toast.
                boolean hasSdCardPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (hasSdCardPermission) {
                    Toast.makeText(this, "具有读写权限", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "没有sdcard读写权限", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1002) {
            // Guarded the same way as the 1001 branch. READ_PHONE_STATE is the only permission
            // requested here, so index 0 holds its result.
            if (grantResults.length >= 1) {
                boolean hasPhoneStatePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (hasPhoneStatePermission) {
                    Toast.makeText(this, "具有读取手机状态权限", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "已禁止读取手机状态权限", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Bound to btn_wap_repeat and sent through wxPay. The order id is the current epoch time in ms
     * written as a decimal string, so 1500000000123 becomes "1500000000123", and two taps in the
     * same millisecond would send the same id.
     */
    @OnClick(R.id.btn_wap_repeat)
    void wxRepeat() {
        RepeatPurchase purchase = new RepeatPurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        // "a1" goes with RepeatPurchase here and in aliRepeat and qqRepeat. "a2" goes with
        // UnrepeatPurchase in the three unrepeat handlers.
        purchase.setChargeCode("a1");
        // The activity itself is passed as the context. A new anonymous callback is created on
        // every tap, and it holds a reference to this activity until the SDK drops it.
        HyDJ.getInstance().wxPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // MainActivity.this is needed because a bare "this" inside the anonymous class
                // would be the callback. The toast joins message and code with a colon, so message
                // "fail" with code 5 shows "fail:5".
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Differs from wxRepeat only in the purchase class and the charge code. The callback behaves
     * the same.
     */
    @OnClick(R.id.btn_wap_unrepeat)
    void wxUnRepeat() {
        UnrepeatPurchase purchase = new UnrepeatPurchase();
        // Uses the same time-based order id as the repeat handlers, so taps in separate
        // milliseconds give distinct ids.
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setChargeCode("a2");
        HyDJ.getInstance().wxPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * A fee purchase carries an amount and a display name but no charge code. The amount is passed
     * as the string "1", not as a number.
     */
    @OnClick(R.id.btn_wap_fee)
    void wxFee() {
        FeePurchase purchase = new FeePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-100银子");
        HyDJ.getInstance().wxPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Combines an amount with a charge code. The same code string is repeated in aliFeeCode and
     * qqFeeCode, so all three must be edited together.
     */
    @OnClick(R.id.btn_wap_feecode)
    void wxFeeCode() {
        FeeCodePurchase purchase = new FeeCodePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setChargeCode("com.xiaomi.gamecenter.demo512");
        HyDJ.getInstance().wxPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * An order purchase takes a fixed order id in place of a time-based cp order id, so every tap
     * on this button submits the same id.
     */
    @OnClick(R.id.btn_wap_order)
    void wxMiOrder() {
        OrderPurchase purchase = new OrderPurchase();
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-银子1两");
        // Each of the three order handlers uses its own fixed id, not this one.
        purchase.setMiOrderId("20170525100113677243migc");
        HyDJ.getInstance().wxPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The ali handlers copy the wx handlers field for field. Apart from calling aliPay, they
     * differ only in aliOrder's fixed order id.
     */
    @OnClick(R.id.btn_ali_repeat)
    void aliRepeat() {
        RepeatPurchase purchase = new RepeatPurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setChargeCode("a1");
        // Gets the same kind of toast-only callback as the wx handlers.
        HyDJ.getInstance().aliPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses charge code "a2" with UnrepeatPurchase, matching wxUnRepeat.
     */
    @OnClick(R.id.btn_ali_unrepeat)
    void aliUnRepeat() {
        UnrepeatPurchase purchase = new UnrepeatPurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setChargeCode("a2");
        HyDJ.getInstance().aliPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses the same amount and display name as wxFee and qqFee.
     */
    @OnClick(R.id.btn_ali_fee)
    void aliFee() {
        FeePurchase purchase = new FeePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-100银子");
        HyDJ.getInstance().aliPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses the same charge code and amount as the other two feecode handlers.
     */
    @OnClick(R.id.btn_ali_feecode)
    void aliFeeCode() {
        FeeCodePurchase purchase = new FeeCodePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setChargeCode("com.xiaomi.gamecenter.demo512");
        HyDJ.getInstance().aliPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Has no cp order id and a fixed order id, so repeated taps resend the same order.
     */
    @OnClick(R.id.btn_ali_order)
    void aliOrder() {
        OrderPurchase purchase = new OrderPurchase();
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-银子1两");
        purchase.setMiOrderId("20170525100400678250migc");
        HyDJ.getInstance().aliPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The qq handlers copy the wx and ali handlers except for calling qqPay and, in qqOrder, using
     * a different fixed order id.
     */
    @OnClick(R.id.btn_qq_repeat)
    void qqRepeat() {
        RepeatPurchase purchase = new RepeatPurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setChargeCode("a1");
        HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses "a2" with UnrepeatPurchase and a time-based order id, as in the other unrepeat
     * handlers.
     */
    @OnClick(R.id.btn_qq_unrepeat)
    void qqUnRepeat() {
        UnrepeatPurchase purchase = new UnrepeatPurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setChargeCode("a2");
        HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the same fee purchase as wxFee and aliFee.
     */
    @OnClick(R.id.btn_qq_fee)
    void qqFee() {
        FeePurchase purchase = new FeePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-100银子");
        HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the same fee-code purchase as the other two feecode handlers.
     */
    @OnClick(R.id.btn_qq_feecode)
    void qqFeeCode() {
        FeeCodePurchase purchase = new FeeCodePurchase();
        purchase.setCpOrderId(System.currentTimeMillis() + "");
        purchase.setFeeValue("1");
        purchase.setChargeCode("com.xiaomi.gamecenter.demo512");
        HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets no cp order id, only the fixed order id below.
     */
    @OnClick(R.id.btn_qq_order)
    void qqOrder() {
        OrderPurchase purchase = new OrderPurchase();
        purchase.setFeeValue("1");
        purchase.setDisplayName("游戏支付DEMO-银子1两");
        purchase.setMiOrderId("20170525100646679250migc");
        HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(MainActivity.this, errorMsg + ":" + errorCode, Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onSuccess(String tradeCode) {
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
            }
        });
    }
}
