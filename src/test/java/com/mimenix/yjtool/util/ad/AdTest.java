/*
 * Drives the SDK's interstitial, second-ad interstitial, banner, video and dialog-view calls
 * against a Robolectric game activity, and checks which listener events each path fires and in
 * what order. Each ad first shows an AlertDialog whose buttons choose the outcome. press waits for
 * that dialog, clicks a button and drains the main looper, so listener calls land in events before
 * expect compares the list and clears it. tap converts design units to pixels through the view's
 * scalew and scaleh. setUp builds a fresh game for each test, and tearDown clears the singletons
 * so no state carries into the next test.
 */
package com.mimenix.yjtool.util.ad;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimenix.abcsdk.tool.AbcDialog;
import com.mimenix.abcsdk.tool.AbcView;
import com.mimenix.abcsdk.tool.BannerView;
import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.ad.interfac.AbcAllCallBackListener;
import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.mimenix.yjtool.util.tool.ui.DialogLibaoView;
import com.mimenix.yjtool.util.tool.ui.MyCanvasView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The ads as a game gets them through YJSDKManager (portrait screen: 480x800 design units). */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Events are recorded as short names in arrival order; expect compares the whole list and then
     * empties it, so each check covers only the events since the previous one.
     */
    private final List<String> events = new ArrayList<>();
    private final AbcAllCallBackListener rec = new AbcAllCallBackListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailed(String msg) { events.add("failed"); }
        public void onAdReady() { events.add("ready"); }
        public void onVideoPlayComplete() { events.add("complete"); }
    };
    private Activity game;
    private YJSDKManager sdk;

    @Before
    public void setUp() {
        // game() runs init and idles the looper, so sdk is ready to show ads when a test body
        // starts.
        game = TestSupport.game();
        sdk = YJSDKManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }

    /** Waits for a new ad dialog, presses its button and returns the dialog's title. */
    private String press(int which) throws Exception {
        // Both conditions are needed because the latest dialog may be an earlier one that is
        // already dismissed; the idling inside waitFor lets queued show calls run.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = String.valueOf(shadowOf(dialog).getTitle());
        dialog.getButton(which).performClick();
        // Idling after the click lets callbacks posted to the main looper reach events before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    /** A finger down and up at a point given in the view's design units. */
    private static void tap(MyCanvasView view, int x, int y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are scaled by the view's factors, so tap(view, 240, 400) hits the middle
            // of the 480x800 design screen whatever the real pixel size.
            MotionEvent e = MotionEvent.obtain(0, 0, action, x * view.scalew, y * view.scaleh, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private void expect(String... names) {
        assertEquals(Arrays.asList(names), events);
        events.clear();
    }

    @Test
    public void interstitialReportsShowClickAndCloseOnlyWhenNotClicked() throws Exception {
        // The same flow runs twice: after a click, the close tap adds no event; without a click it
        // reports close.
        for (boolean click : new boolean[] {true, false}) {
            sdk.showIabc(rec);
            assertEquals("插屏广告展示", press(BUTTON_POSITIVE));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AbcDialog && dialog.isShowing());
            // The AbcDialog's content view holds the ad view as its first child, and taps on it
            // simulate clicks and closes.
            AbcView ad = (AbcView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            expect("show");
            if (click) {
                tap(ad, 240, 400);
                expect("click");
            }
            // The point (380,260) in design units dismisses the dialog, as the following
            // assertFalse checks.
            tap(ad, 380, 260);
            assertFalse(dialog.isShowing());
            if (click) {
                expect();
            } else {
                expect("close");
            }
        }
        // The negative button on the first dialog refuses the ad, which yields only a failed
        // event.
        sdk.showIabc(rec);
        press(BUTTON_NEGATIVE);
        expect("failed");
    }

    @Test
    public void secondAdInterstitialGoesThroughAbcSdk1Buttons() throws Exception {
        sdk.setSecondAd(true);
        // With the second ad on, each button gives one event: positive gives show, neutral gives
        // click and negative gives close, all from dialogs with the same title.
        int[] buttons = {BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE};
        for (int button : buttons) {
            sdk.showIabc(rec);
            assertEquals("插屏广告展示1", press(button));
        }
        expect("show", "click", "close");
    }

    @Test
    public void bannerIsAddedOverTheGameAndItsCloseHidesIt() throws Exception {
        ViewGroup content = game.findViewById(android.R.id.content);
        int before = content.getChildCount();
        sdk.showbabc(rec);
        assertEquals("横幅广告展示", press(BUTTON_POSITIVE));
        // The banner is appended as the last child of the content view, so its index equals the
        // old child count.
        assertEquals(before + 1, content.getChildCount());
        MyCanvasView banner = (MyCanvasView) content.getChildAt(before);
        expect("show");
        tap(banner, 240, 760);
        expect("click");
        // The point (10,730) is the banner's close spot; it only hides the view, which stays in
        // the hierarchy as INVISIBLE.
        tap(banner, 10, 730);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        expect("close");
        // Building a BannerView directly prints the ad's description to System.out and fires show
        // on its own.
        assertTrue(TestSupport.printed(() -> new BannerView(game, rec)).contains("msg[广告描述：模拟广告]"));
        expect("show");
    }

    @Test
    public void videoPlayedToEndPassesCloseOnlyWithVideoCloseCb() throws Exception {
        // A video needs two dialogs: the first positive press starts the ad and the second decides
        // how it ends.
        sdk.showvabc(rec);
        press(BUTTON_POSITIVE);
        assertEquals("视频广告成功", press(BUTTON_POSITIVE));
        expect("show", "complete");
        sdk.showvabc(rec);
        press(BUTTON_POSITIVE);
        // Negative on the second dialog reports close instead of complete.
        press(BUTTON_NEGATIVE);
        expect("show", "close");
        // The extra true argument makes close follow complete after a full play, unlike the
        // one-argument calls.
        sdk.showvabc(rec, true);
        press(BUTTON_POSITIVE);
        press(BUTTON_POSITIVE);
        expect("show", "complete", "close");
        sdk.showvabc(rec);
        press(BUTTON_NEGATIVE);
        expect("failed");
    }

    @Test
    public void dialogViewShowsTheViewUntilClosed() {
        TextView view = new TextView(game);
        sdk.showDialogView(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLibaoView && dialog.isShowing());
        // The view's root being the dialog's decor view shows it was set as that dialog's content.
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        sdk.Closedialogview();
        assertFalse(dialog.isShowing());
    }
}
