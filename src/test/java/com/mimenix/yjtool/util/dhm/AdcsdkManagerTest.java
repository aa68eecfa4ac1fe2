/*
 * Checks the refusal codes awardByADC reports for a redeem code. It returns -3 once the stored
 * adcodetime count reaches 3, -1 with no active network, -4 for a code already in the
 * comma-separated adcode list and -2 for an unknown code. award blocks and runs the main looper
 * until the callback delivers a code.
 */
package com.mimenix.yjtool.util.dhm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.tool.YJSDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Redeem codes: each refusal, checked in the order awardByADC checks them. */
@RunWith(RobolectricTestRunner.class)
public class AdcsdkManagerTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSdk();
    }

    static int award(String code) throws Exception {
        // A one-slot array lets the lambda store the result, and null means no answer yet.
        Integer[] got = {null};
        AdcsdkManager.getInstane().awardByADC(code, (c, msg) -> got[0] = c);
        TestSupport.waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void refusesOverTheLimitOfflineUsedAndWrongCodes() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        YJSDKManager.getInstance().init(game);
        shadowOf(Looper.getMainLooper()).idle();

        SharedPrefsUtil.putValue(game, "adcodetime", 3);
        assertEquals(-3, award("abcdefghijkmnpqr"));
        // Dropping back below the limit lets the next calls reach the later refusals.
        SharedPrefsUtil.putValue(game, "adcodetime", 2);

        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(-1, award("abcdefghijkmnpqr"));
        shadowOf(cm).setActiveNetworkInfo(online);

        SharedPrefsUtil.putValue(game, "adcode", ",used1,abcdefghijkmnpqr");
        assertEquals(-4, award("abcdefghijkmnpqr"));
        // This code differs from the used one only in its last character, so it is refused as
        // wrong, not as used.
        assertEquals(-2, award("abcdefghijkmnpqs"));
    }
}
