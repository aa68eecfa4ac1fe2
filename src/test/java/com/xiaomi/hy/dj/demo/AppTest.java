/*
 * Robolectric tests that boot the demo app and drive its activities, checking results only through
 * recorded logs, toasts and permission requests. The HyDJ shown here never answers a pay inside
 * the call: it posts onSuccess or onError to the main looper. So each test clicks, idles the
 * looper, then polls with TestSupport.waitFor until the expected toast or log appears. tearDown
 * resets the SDK after each test.
 */
package com.xiaomi.hy.dj.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.mimenix.yjtool.util.QDApplication;
import com.mimenix.yjtool.util.QDSDKPay;
import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.xiaomi.hy.dj.HyDJ;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the demo app does: start, the pay screen, its permission buttons, testActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit runs this after every test, pass or fail, so whatever resetSdk clears cannot carry
     * into the next test.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }


    /** A click, then the looper, which lets the debounced buttons take the next one. */
    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling also runs any pay answer the HyDJ shown has already posted, so its toast may
        // exist when this returns; waitFor covers answers that come later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartReadsTheManifestKeysAndInitsTheBillingSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QDApplication);
        assertTrue(YJSDKManager.getInstance().isjicheng);
        assertEquals("3000001", QDSDKPay.getInstance().getBillingIndex(0));
        // The HyDJ shown calls onInitCompleted only when both app id and app key are non-empty,
        // and onInitFail otherwise.
        assertTrue(TestSupport.logged("XMSDK", "init completed."));
    }

    @Test
    public void eachPurchaseButtonPaysThroughTheBillingSdkAndToastsTheResult() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Fifteen buttons: five purchase kinds for each of the wx-style, ali and qq rows, each
        // expected to log one pay.
        int[] ids = {R.id.btn_wap_repeat, R.id.btn_wap_unrepeat, R.id.btn_wap_fee, R.id.btn_wap_feecode,
                R.id.btn_wap_order, R.id.btn_ali_repeat, R.id.btn_ali_unrepeat, R.id.btn_ali_fee,
                R.id.btn_ali_feecode, R.id.btn_ali_order, R.id.btn_qq_repeat, R.id.btn_qq_unrepeat,
                R.id.btn_qq_fee, R.id.btn_qq_feecode, R.id.btn_qq_order};
        for (int id : ids) {
            // Without this reset the previous button's toast would satisfy the non-null wait at
            // once.
            ShadowToast.reset();
            click(activity, id);
            TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The toast is message, colon, code, e.g. "未支付:-18006" for the unpaid answer.
            assertEquals("未支付:" + HyDJ.ERROR_NOT_PAID, ShadowToast.getTextOfLatestToast());
        }
        // " pay " with its spaces matches the "<channel> pay <purchase>" lines and not other HyDJ
        // logs such as "terminate"; one per button gives 15.
        assertEquals(15, ShadowLog.getLogsForTag("HyDJ").stream().filter(l -> l.msg.contains(" pay ")).count());
        // Purchase.toString is the simple class name plus its fields in the order they were set,
        // so this also pins feeValue, displayName, miOrderId as the set order.
        assertTrue(TestSupport.logged("HyDJ", "qq pay OrderPurchase{feeValue=1, displayName=游戏支付DEMO-银子1两, miOrderId=20170525100646679250migc}"));

        // pay copies the flag when it is called, so it must be set before the click, not before
        // the answer arrives.
        HyDJ.setAnswerPaidForTest(true);
        click(activity, R.id.btn_ali_fee);
        TestSupport.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void permissionButtonsRequestWhenMissingAndToastTheAnswer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        click(activity, R.id.btn_permission);
        assertEquals(1001, shadow.getLastRequestedPermission().requestCode);
        click(activity, 2131755042);
        assertEquals(1002, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Answers are fed by calling the callback directly, one per request code, each checked by
        // the toast it leaves.
        activity.onRequestPermissionsResult(1001, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("没有sdcard读写权限", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("具有读取手机状态权限", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("已禁止读取手机状态权限", ShadowToast.getTextOfLatestToast());

        // With storage already granted the same button toasts instead of requesting again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, R.id.btn_permission);
        assertEquals("具有读写权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testActivityPaysOneFenThroughWxPayAfterFiveSeconds() throws Exception {
        Robolectric.setupActivity(testActivity.class);
        // Checked right after setup, to show the pay is not made during activity creation.
        assertTrue(!TestSupport.logged("HyDJ", "wx pay"));
        // The trailing comma in "feeValue=1," matches a value of exactly 1 followed by another
        // field, not 10 or a last field.
        TestSupport.waitFor(() -> TestSupport.logged("HyDJ", "wx pay FeePurchase{") && TestSupport.logged("HyDJ", "feeValue=1,"));
    }

    /**
     * Only this test swaps the application class; the others use the one from the manifest.
     */
    @Test
    @Config(application = HyApplication.class)
    public void hyApplicationInitsTheBillingSdkAfterFiveSeconds() throws Exception {
        assertTrue(!TestSupport.logged("OfflineSDKDemo", "init"));
        TestSupport.waitFor(() -> TestSupport.logged("OfflineSDKDemo", " init completed."));
        // The test calls onTerminate itself; the HyDJ shown logs "terminate" from its onTerminate.
        RuntimeEnvironment.getApplication().onTerminate();
        assertTrue(TestSupport.logged("HyDJ", "terminate"));
    }
}
