/*
 * Robolectric tests of AboutActivity against StandIn's server, each run after logging in a fixed
 * account. They check the texts the screen shows, the Intents its rows start, and that the version
 * row sends one request and shows an update dialog only when the server's newest version differs.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.Store;

/** Job 17: the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Used to count the requests served and to reach the server's Store.
     */
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        // Reseeds the server data and clears the stored session before each test, then logs in
        // again so every test starts from the same state.
        server = StandIn.start();
        Signed.in("13800138001", "zhangwei1990");
    }

    private AboutActivity open() {
        return Signed.open(AboutActivity.class, new Intent(MyApplication.getApp(), AboutActivity.class));
    }

    @Test
    public void showsTheVersionDialsAndOpensFeedback() {
        AboutActivity about = open();
        // The expected text contains exactly four spaces between the name and the version.
        assertEquals("电子证件系统    V1.0", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals(about.getString(R.string.about_detail), ((TextView) about.findViewById(R.id.about_detail)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        StandIn.click(about.findViewById(R.id.about_phone));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent's data is "tel:" followed by the number shown on screen.
        assertEquals("tel:" + ((TextView) about.findViewById(R.id.tv_phone_number)).getText(), dial.getDataString());

        StandIn.click(about.findViewById(R.id.about_feedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // Opening feedback also finishes the about screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void theVersionRowAsksTheServerForANewerVersion() throws Exception {
        AboutActivity about = open();
        int served = server.served.get(), toasts = ShadowToast.shownToastCount();
        // When the versions are equal, the click costs exactly one request and shows neither a
        // dialog nor a toast.
        StandIn.click(about.findViewById(R.id.about_version)); // the stand-in's newest version is the manifest's 1.0
        assertEquals(served + 1, server.served.get());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Writes the Store's private newestVersion through reflection, so the next version check
        // reports 1.1.
        Field newest = Store.class.getDeclaredField("newestVersion");
        newest.setAccessible(true);
        newest.set(server.store, "1.1");
        StandIn.click(about.findViewById(R.id.about_version));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
    }
}
