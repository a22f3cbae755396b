package com.bribedex.open;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.Duration;

import standin.ApiServer;

/**
 * Test helper: starts the stand-in servers (stubs/server/standin) once per JVM on a free port, points the JVM's
 * HTTP proxy at them and reseeds their data from people.json on every call (emptying the app's stored session too). Call it from @BeforeClass (before
 * MyApplication asks the face cloud for its token) and from @Before.
 */
public final class StandIn {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        try {
            if (server == null) server = new ApiServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        server.reset();
        // SharedPfUtil keeps one static preferences object across tests: drop the last test's session with the data.
        if (MyApplication.getApp() != null) MyApplication.getApp().clearData();
        return server;
    }

    /** The last SMS code issued for phone and purpose (1 register, 3 reset password, 4 change phone). */
    public static String smsCode(String phone, int type) {
        return server.store.smsCode(phone, type);
    }

    /**
     * Clicks v as a person would, a second after the last click (BaseActivity drops clicks closer than
     * BaseConst.ClickDurTime, and Robolectric's clock starts near 0), then waits for the answers.
     */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // BaseActivity's System.currentTimeMillis is the wall clock (app classes are not instrumented): wait it out too.
        long wait = lastClick + 600 - System.currentTimeMillis();
        if (wait > 0) pause(wait);
        v.performClick();
        lastClick = System.currentTimeMillis();
        settle();
    }

    private static long lastClick;

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the stand-in has been quiet for a while (answers arrive from other threads). */
    public static void settle() {
        for (int i = 0, quiet = 0, last = -1; i < 200 && quiet < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int served = server.served.get();
            quiet = server.busy.get() == 0 && served == last ? quiet + 1 : 0;
            last = served;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
