/*
 * Exercises the YJSDKManager helpers other than pay and ads against the game activity from
 * TestSupport.game. These cover the toast, the confirm dialog, adding a button, fullscreen,
 * manifest lookups, the ad type taken from parameters, switching activity, lifecycle calls and two
 * timers. tearDown clears the singletons so each test starts from a fresh manager.
 */
package com.mimenix.yjtool.util.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.takeNum.MessageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** The helpers a game calls on YJSDKManager besides pay and ads. */
@RunWith(RobolectricTestRunner.class)
public class YJSDKManagerHelpersTest {
    /**
     * Taken when the test object is built, after the previous tearDown cleared the singleton, so
     * it is the same instance that game() then initializes.
     */
    private final YJSDKManager sdk = YJSDKManager.getInstance();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }

    @Test
    public void uiHelpersActOnTheGameActivity() {
        Activity game = TestSupport.game();
        sdk.toastShow("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        AtomicInteger calls = new AtomicInteger();
        // The callback runs only for the positive button; the negative button just dismisses the
        // dialog.
        sdk.dialogShow("title", "message", "ok", "cancel", calls::incrementAndGet);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls.get());
        sdk.dialogShow("title", "message", "ok", "cancel", calls::incrementAndGet);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());

        Button button = new Button(game);
        sdk.addViewButton(button);
        // addViewButton puts the button directly into the game's content view.
        assertSame(button.getParent(), game.findViewById(android.R.id.content));

        sdk.startWKP(game);
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals("支付DEMO", YJSDKManager.getAppName(game));
        assertEquals("1,2,3", sdk.getAppLicationMetaString(game, "pcodeid"));

        MessageUtil.getInstance().setLine("GG0;AD2;");
        // With AD2, GG0 gives type 2 and GG1 gives type 1.
        assertEquals(2, sdk.getGGType());
        MessageUtil.getInstance().setLine("GG1;AD2;");
        assertEquals(1, sdk.getGGType());

        Activity next = Robolectric.setupActivity(Activity.class);
        // After ChangeActivity the manager's context points to the new activity, and onPause logs
        // pause under the tag checked below.
        sdk.ChangeActivity(next);
        sdk.onPause();
        sdk.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(next, sdk.context);
        assertTrue(ShadowLog.getLogsForTag("UMGameAgent").stream().anyMatch(l -> l.msg.equals("pause")));
    }

    @Test
    public void timersCallBackOnTheirPeriod() throws Exception {
        TestSupport.game();
        AtomicInteger ticks = new AtomicInteger();
        // Zero delay and a 50 ms period; waitFor's 100 ms clock steps and real sleeps let at least
        // two ticks arrive.
        sdk.defineTimerTast(0, 50, ticks::incrementAndGet);
        TestSupport.waitFor(() -> ticks.get() >= 2);

        AtomicInteger foreground = new AtomicInteger();
        long timersBefore = timerThreads();
        // myTimer's ticks set isqiantai, and the thread count check allows at most two new Timer-
        // threads.
        sdk.myTimer(foreground::incrementAndGet, 1);
        TestSupport.waitFor(() -> foreground.get() >= 3);
        assertTrue(sdk.isqiantai);
        assertTrue(timerThreads() <= timersBefore + 2);
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-n, so counting them counts the live timers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }
}
