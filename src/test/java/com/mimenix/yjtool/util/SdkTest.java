/*
 * Drives YJSDKManager from a plain Robolectric Activity and checks what reaches the game's
 * listener, the dialogs, toasts and logs. Each test starts with initSdk, swaps the online
 * parameter line through MessageUtil.setLine to steer a payment, and then reads the recorded
 * callbacks. Dialog work is posted to the main looper, so the helpers idle it after each step, and
 * tearDown resets the shared singletons so that no state carries into the next test.
 */
package com.mimenix.yjtool.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.mimenix.yjtool.util.ccsdk.CCSdkPay;
import com.mimenix.yjtool.util.dhm.AdcsdkManager;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.mimenix.yjtool.util.tool.interfac.ExitGameInterface;
import com.mimenix.yjtool.util.tool.interfac.PaySuccessInterface;
import com.xiaomi.hy.dj.HyDJ;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** YJSDKManager and the pay SDKs it joins, driven from a game's Activity. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    /**
     * Records every pay and exit callback as a string, in call order, so a test can compare the
     * whole sequence at once through calls.toString().
     */
    static class Rec implements PaySuccessInterface, ExitGameInterface {
        final List<String> calls = new ArrayList<>();
        public void doPaySuccess(int id) { calls.add("success " + id); }
        public void doPayFalse(int id) { calls.add("false " + id); }
        public void doPayCancel(int id) { calls.add("cancel " + id); }
        public void exit() { calls.add("exit"); }
        public void cancel() { calls.add("cancel"); }
    }

    Activity game;
    YJSDKManager sdk;
    Rec rec = new Rec();

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so it can host dialogs.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = YJSDKManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }

    void initSdk() {
        sdk.init(game);
        idle();
    }

    /**
     * Runs the tasks queued on the main looper, such as dialogs posted to the UI thread; without
     * it they are never shown.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button of the newest dialog and then idles, so the work that its listener posts
     * also runs.
     */
    static void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** Pays through YJSDKManager under the given parameter line and waits for the answer. */
    void pay(String line, int id, float price, String name) throws Exception {
        // The line has to be set before pay, because the test expects it to decide the route (KD
        // kind, FR, SF area).
        MessageUtil.getInstance().setLine(line);
        rec.calls.clear();
        ShadowAlertDialog.reset();
        sdk.pay(id, price, name, rec);
        // The answer is either a listener call or a dialog, so the wait ends on whichever comes
        // first.
        TestSupport.waitFor(() -> !rec.calls.isEmpty() || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void initSetsEveryPartGoingAndWarnsOnlyWithoutTheSdkApplication() {
        initSdk();
        assertSame(game, QDSDKPay.getInstance().context);
        assertTrue(MessageUtil.getInstance().canCCPay);
        assertSame(game, AdcsdkManager.getInstane().context);
        assertTrue(TestSupport.logged("UMGameAgent", "init ") && TestSupport.logged("UMGameAgent", "resume"));
        assertTrue(TestSupport.logged("HyDJ", "main activity android.app.Activity"));
        // No dialog here: the warning below appears only once isjicheng is cleared.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        sdk.isjicheng = false;
        initSdk();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("没有继承SDKApplication"));
    }

    @Test
    public void payChoosesTheCcDialogOrTheBillingSdkByTheOnlineParameters() throws Exception {
        initSdk();
        // Same KD3;DF0;FR0 under two SF areas: the first opens a dialog titled with the item name,
        // and the second fails at once.
        pay("KD3;DF0;FR0;SF湖南省长沙市;", 2, 6f, "100 coins");
        assertEquals("100 coins", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        pay("KD3;DF0;FR0;SF广东省深圳市;", 2, 6f, "100 coins");
        assertEquals("[false 2]", rec.calls.toString());
        pay("KD3;DF0;FR1;SF湖南省长沙市;", 2, 6f, "100 coins");
        assertEquals("[success 2]", rec.calls.toString());
        // Only one " pay " entry appears in the HyDJ log across the three KD3 payments.
        assertEquals(1, ShadowLog.getLogsForTag("HyDJ").stream().filter(l -> l.msg.contains(" pay ")).count());

        pay("KD4;", 5, 6f, "gem");
        assertEquals("测试模式，支付为0.01", ShadowToast.getTextOfLatestToast());
        // KD4 pays a fee of 1 hundredth whatever the price, as the toast announces.
        assertTrue(TestSupport.logged("HyDJ", "feeValue=1, displayName=gem"));
        assertEquals("[false 5]", rec.calls.toString());
    }

    @Test
    public void otherKindsPayHundredthsThroughTheBillingSdkAndCountPaidOnes() throws Exception {
        initSdk();
        pay("KD1;", 7, 2.1f, "sword");
        // The price is sent in hundredths: 2.1 gives 210.
        assertTrue(TestSupport.logged("HyDJ", "feeValue=210, displayName=sword"));
        assertEquals("[false 7]", rec.calls.toString());
        assertFalse(TestSupport.logged("UMGameAgent", "pay"));

        HyDJ.setAnswerPaidForTest(true);
        pay("KD1;", 7, 1.5f, "sword");
        assertEquals("[success 7]", rec.calls.toString());
        // Analytics records a payment only once the billing SDK answers paid.
        assertTrue(TestSupport.logged("UMGameAgent", "pay 1.5 for 1 x sword at 1.5 from 2"));
    }

    @Test
    public void exitDialogCancelsOrExitsAndFinishes() {
        initSdk();
        sdk.exitGame(rec);
        idle();
        assertEquals("确定要退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("[cancel]", rec.calls.toString());
        assertFalse(game.isFinishing());

        sdk.exitGame(rec);
        idle();
        click(AlertDialog.BUTTON_POSITIVE);
        // Rec is shared between both rounds, so the earlier cancel is still in the list.
        assertEquals("[cancel, exit]", rec.calls.toString());
        assertTrue(game.isFinishing());
    }

    @Test
    public void orderQueryWithoutLoginPrintsNoOrder() {
        initSdk();
        String printed = TestSupport.printed(() -> {
            sdk.orderQuery(rec);
            idle();
        });
        assertTrue(printed.contains("no order"));
        assertTrue(rec.calls.isEmpty());
    }

    @Test
    public void ccDialogsAnswerWithTheirButtons() {
        initSdk();
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
        for (int i = 0; i < 3; i++) {
            // The pay id equals the button index, so "[success 0, false 1, cancel 2]" maps
            // positive, neutral and negative.
            CCSdkPay.getInstance().pay(i, 6f, "coins", rec);
            click(buttons[i]);
        }
        assertEquals("[success 0, false 1, cancel 2]", rec.calls.toString());

        CCSdkPay.getInstance().exitGame(rec);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("cancel", rec.calls.get(3));
    }

    @Test
    public void billingIndexAndResumeDuringAnUnansweredPay() {
        QDSDKPay qd = QDSDKPay.getInstance();
        // Index n gives 3000001 + n, written as a string: 9 gives "3000010".
        assertEquals("3000001", qd.getBillingIndex(0));
        assertEquals("3000009", qd.getBillingIndex(8));
        assertEquals("3000010", qd.getBillingIndex(9));

        initSdk();
        sdk.QDSDKPay(4, 1f, "coins", rec);
        assertTrue(qd.ispaying);
        // A resume while a payment is still unanswered reports it to the listener as failed.
        sdk.onResume();
        assertEquals("[false 4]", rec.calls.toString());
    }
}
