package com.mimenix.yjtool.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mimenix.yjtool.util.tool.YJSDKManager;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared by the tests: fresh singletons, waiting on the main looper, the parameter server. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Drops every SDK singleton and static flag, as a new process would have them. */
    public static void resetSdk() throws Exception {
        for (String name : new String[] {"com.mimenix.yjtool.util.tool.YJSDKManager",
                "com.mimenix.yjtool.util.QDSDKPay", "com.mimenix.yjtool.util.ccsdk.CCSdkPay",
                "com.mimenix.yjtool.util.SysApplication", "com.mimenix.yjtool.util.ad.ABCSdk",
                "com.mimenix.yjtool.util.other.ABCSdk1", "com.mimenix.yjtool.util.other.OtherSdk",
                "com.mimenix.yjtool.util.dhm.AdcsdkManager",
                "com.mimenix.yjtool.util.takeNum.MessageUtil",
                "com.mimenix.yjtool.util.takeNum.HttpUtil",
                "com.mimenix.yjtool.util.ument.UmentSDKPay", "com.xiaomi.hy.dj.HyDJ"}) {
            java.lang.reflect.Field f = Class.forName(name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        QDSDKPay.initOnce = false;
        com.xiaomi.hy.dj.HyDJ.setAnswerPaidForTest(false);
    }

    /** Whether a log line of the tag holds the text. */
    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** What the work prints to System.out. */
    public static String printed(Runnable work) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            work.run();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    /** A game activity with the SDK set going, as a game's onCreate does it. */
    public static Activity game() {
        Activity game = Robolectric.setupActivity(Activity.class);
        YJSDKManager.getInstance().init(game);
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Runs the main looper, its clock going 100 ms a step, until the condition holds (8 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Serves the manifest's TAKE_NUM_URL (127.0.0.1:18765): each path to its body; a null body
     * answers 404.
     */
    public static HttpServer paramServer(Map<String, String> pages) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        server.createContext("/", exchange -> {
            String body = pages.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
