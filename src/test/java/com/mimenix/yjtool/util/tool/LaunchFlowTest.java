/*
 * Follows the launch from LogoAcitvity through the permission request, the online parameter fetch
 * and the splash screen to the game activity. It also covers the more-games and IP-log calls made
 * from a running game. Tests that need parameters start paramServer with the pages map before the
 * activity, so its fetch finds them; tests without a server see the defaults. meta edits the app's
 * manifest metadata in place, for example LOGO 0 skips the logo, and grantAll grants the three
 * permissions ahead of time so the request step is skipped. tearDown stops the server and resets
 * the singletons, which frees the port and state for the next test.
 */
package com.mimenix.yjtool.util.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimenix.yjtool.util.TestSupport;
import com.mimenix.yjtool.util.ad.ABCSdk;
import com.mimenix.yjtool.util.ad.SplashActivity;
import com.mimenix.yjtool.util.other.SplashActivity1;
import com.mimenix.yjtool.util.takeNum.MessageUtil;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.hy.dj.demo.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/** The launch flow from LogoAcitvity to the game, and the more-games push. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Maps paths to response bodies; tests may fill it before or after the server starts, because
     * the handler reads it on every request.
     */
    private final Map<String, String> pages = new HashMap<>();
    private HttpServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        TestSupport.resetSdk();
    }

    static Bundle meta() {
        Application app = RuntimeEnvironment.getApplication();
        // Returns the live metadata Bundle, so putInt and putString here change what the code
        // under test reads from the manifest.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Waits until the activity finishes and returns the name of the one it started. */
    static String nextOf(Activity activity) throws Exception {
        TestSupport.waitFor(activity::isFinishing);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next started activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logoThenPermissionsThenParametersThenSplash() throws Exception {
        pages.put("/xiaomi", "SD0;GG1;AD0;KD3;");
        server = TestSupport.paramServer(pages);
        LogoAcitvity logo = Robolectric.setupActivity(LogoAcitvity.class);
        assertTrue(((ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        assertEquals("com.xiaomi.hy.dj.demo.MainActivity", LogoAcitvity.loginActCla);
        assertNull(shadowOf(logo).getLastRequestedPermission());
        // The logo shows first and the permission request comes only after a delay, which
        // waitFor's clock steps advance through.
        TestSupport.waitFor(() -> shadowOf(logo).getLastRequestedPermission() != null);
        // 0x400 is the request code that is passed back to onRequestPermissionsResult below.
        assertEquals(0x400, shadowOf(logo).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(logo).getLastRequestedPermission().requestedPermissions.length);

        // Even a denied phone-state permission lets the flow continue; SD0 in the page leaves data
        // alone, and KD3 ends up in getSdkKind.
        logo.onRequestPermissionsResult(0x400, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(SplashActivity.class.getName(), nextOf(logo));
        assertEquals("3", MessageUtil.getInstance().getSdkKind());
        assertFalse(YJSDKManager.getInstance().isSecondAd());
    }

    @Test
    public void withoutLogoAndWithPermissionsTheSecondAdSdkLeadsToSplashActivity1() throws Exception {
        // AD1 selects the second ad SDK, which sends the flow to SplashActivity1 and sets
        // isSecondAd.
        pages.put("/xiaomi", "GG0;AD1;");
        server = TestSupport.paramServer(pages);
        meta().putInt("LOGO", 0);
        grantAll();
        LogoAcitvity logo = Robolectric.setupActivity(LogoAcitvity.class);
        assertEquals(SplashActivity1.class.getName(), nextOf(logo));
        assertTrue(YJSDKManager.getInstance().isSecondAd());
    }

    @Test
    public void serverDownStillGoesOnWithTheDefaults() throws Exception {
        // No server is started here, so the fetch fails and the flow still continues with GG 0 and
        // no log IP.
        meta().putInt("LOGO", 0);
        grantAll();
        LogoAcitvity logo = Robolectric.setupActivity(LogoAcitvity.class);
        assertEquals(SplashActivity.class.getName(), nextOf(logo));
        assertEquals(0, MessageUtil.getInstance().getGGOpen());
        assertNull(MessageUtil.getInstance().logIp);
    }

    @Test
    public void sd1WipesTheAppDataOnceADay() throws Exception {
        meta().putInt("LOGO", 0);
        grantAll();
        // SD1 makes LogoAcitvity delete the app's files, but only when a day has passed since
        // recordTime.
        pages.put("/xiaomi", "SD1;GG0;");
        server = TestSupport.paramServer(pages);
        Application app = RuntimeEnvironment.getApplication();
        File saved = new File(app.getFilesDir(), "save.dat");
        assertTrue(saved.createNewFile());
        nextOf(Robolectric.setupActivity(LogoAcitvity.class));
        assertFalse(saved.exists());
        // A second launch on the same day keeps the new file, because recordTime was just written.
        assertTrue(saved.createNewFile());
        LogoAcitvity logo = Robolectric.setupActivity(LogoAcitvity.class);
        nextOf(logo);
        assertTrue(saved.exists());
        // Moving recordTime a day back makes qingdang wipe the files again without a new launch.
        com.mimenix.yjtool.util.dhm.SharedPrefsUtil.putValue(app, "recordTime",
                System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        logo.qingdang("SD1;");
        assertFalse(saved.exists());
    }

    @Test
    public void splashGoesToTheGameWithoutAnAdOrAfterTheAdFails() throws Exception {
        // GG0 skips the ad. GG1 tries one, gets no fill in the test environment and still reaches
        // the game, and an empty splash position id also goes straight on.
        MessageUtil.getInstance().setLine("GG0;");
        assertEquals(MainActivity.class.getName(), nextOf(Robolectric.setupActivity(SplashActivity.class)));
        MessageUtil.getInstance().setLine("GG1;");
        assertEquals(MainActivity.class.getName(), nextOf(Robolectric.setupActivity(SplashActivity.class)));
        assertTrue(ShadowLog.getLogsForTag("HorizonSplash").get(0).msg.contains("no fill"));
        ABCSdk.getInstance().SPLASH_POS_ID = "";
        assertEquals(MainActivity.class.getName(), nextOf(Robolectric.setupActivity(SplashActivity.class)));
    }

    @Test
    public void splash1GoesStraightOnOrToastsABadClass() throws Exception {
        LogoAcitvity.loginActCla = MainActivity.class.getName();
        assertEquals(MainActivity.class.getName(), nextOf(Robolectric.setupActivity(SplashActivity1.class)));
        // An unknown class keeps SplashActivity1 open and shows the toast instead of starting
        // anything.
        LogoAcitvity.loginActCla = "no.such.Activity";
        assertFalse(Robolectric.setupActivity(SplashActivity1.class).isFinishing());
        assertEquals("检查AndroidManifest里是否有配置MAIN_ACTIVITY", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGameOpensTheMarketOfAnNtChannel() throws Exception {
        // A channel starting with NT makes hasMoreGame return 1 and makes moreGame fetch
        // /more/<channel>, whose body becomes the package id in the market intent.
        meta().putString("UMENG_CHANNEL", "NT1demo");
        pages.put("/more/NT1demo", "com.example.game");
        server = TestSupport.paramServer(pages);
        Activity game = TestSupport.game();
        MessageUtil.getInstance().init(game);
        assertEquals(1, YJSDKManager.getInstance().hasMoreGame());
        YJSDKManager.getInstance().moreGame();
        TestSupport.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals("com.oppo.market", market.getPackage());
        // The caller parameter carries the app's own package name.
        assertEquals("market://details?id=com.example.game&caller=com.xiaomi.hy.dj.demo",
                market.getData().toString());
    }

    @Test
    public void morePushHandlesAnErrorAnEmptyAnswerAndNoServer() throws Exception {
        Activity game = TestSupport.game();
        MessageUtil.getInstance().init(game);
        // With the default channel hasMoreGame is 0, and morePush fetches that channel's /more
        // page.
        assertEquals(0, YJSDKManager.getInstance().hasMoreGame());
        // No server is running yet, so the request fails and the network toast shows without any
        // activity being started.
        YJSDKManager.getInstance().morePush();
        TestSupport.waitFor(() -> "网络出问题了".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(game).getNextStartedActivity());

        server = TestSupport.paramServer(pages);
        // The server now answers 404 for the missing page, which gives the configuration toast and
        // a browser intent.
        YJSDKManager.getInstance().morePush();
        TestSupport.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals("后台参数配置有误,跳转百度", ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.baidu.com", shadowOf(game).getNextStartedActivity().getData().toString());

        // An empty body is sent with status 200, unlike the 404 above, and it leads to the
        // unknown-error toast.
        pages.put("/more/xiaomi", "");
        YJSDKManager.getInstance().morePush();
        TestSupport.waitFor(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ipLogSendsTheTextToTheLogIp() throws Exception {
        TestSupport.game();
        try (ServerSocket listener = new ServerSocket(12345, 1, InetAddress.getByName("127.0.0.1"))) {
            listener.setSoTimeout(5000);
            // Before a log IP is set the text is not sent; once setLine sets one, ipLog connects
            // to port 12345 at that address and writes the text.
            YJSDKManager.getInstance().ipLog("not sent");
            MessageUtil.getInstance().setLine("IP127.0.0.1;");
            YJSDKManager.getInstance().ipLog("level 3 cleared");
            // accept takes the first connection, so receiving the second text shows the first was
            // never sent; readAllBytes reads until the sender closes.
            try (Socket s = listener.accept()) {
                assertEquals("level 3 cleared", new String(s.getInputStream().readAllBytes(), "UTF-8"));
            }
        }
    }
}
