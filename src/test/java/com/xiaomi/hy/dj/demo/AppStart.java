/*
 * Boots the app from LogoAcitvity and follows each started activity in turn until one starts
 * nothing. For each screen it prints the class name, any non-empty TextView text in the view tree
 * and the latest toast. All permissions are granted first, so the flow skips the request, and log
 * output goes to System.out so it interleaves with the screen lines.
 */
package com.xiaomi.hy.dj.demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.tool.LogoAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would, from the manifest's application and launcher, and prints each
 * screen. Run by run-app.sh, with the parameter server's stand-in up; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity activity = Robolectric.buildActivity(LogoAcitvity.class).setup().get();
        while (activity != null) {
            System.out.println("screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            final Activity current = activity;
            // MainActivity does not finish, so waiting also stops there; if it started nothing,
            // the loop ends.
            TestSupport.waitFor(() -> current.isFinishing() || current instanceof MainActivity);
            // The latest toast is not cleared between screens, so the same toast can be printed
            // again for a later screen.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built from the recorded intent, so it receives that intent's
            // extras and data.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static void print(View view) {
        // Text views are printed as leaves and are not searched further, and one with empty text
        // prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
