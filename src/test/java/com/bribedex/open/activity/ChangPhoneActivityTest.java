/*
 * Changes the signed-in user's phone number by typing on the app's own keyboard view. Before each
 * test a user is signed in with Signed.in, and each screen is opened with Signed.open. The first
 * test goes from PercenterActivity into a ChangPhoneActivity started for a result. It reads the
 * sent code with StandIn.smsCode and hands the result back to the center by hand. The second test
 * walks through each form check, using the server's served counter to show that none of them reach
 * the server. It then runs the send button's countdown out on the main looper and shows that a
 * wrong code leaves the phone unchanged.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 16: changing the login phone from the personal center, typed on the app's keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ChangPhoneActivityTest {
    /**
     * Must differ from the signed-in number "13800138001", because the screen refuses a new number
     * equal to the old one.
     */
    private static final String NEW_PHONE = "13900139000";
    /**
     * The ApiServer returned by StandIn.start() for this test; its served counter shows whether a
     * click made a request.
     */
    private ApiServer server;
    private MyApplication app;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        app = MyApplication.getApp();
        Signed.in("13800138001", "zhangwei1990");
    }

    /** Taps the phone field (the keyboard comes to it) and types digits on the app's keyboard. */
    private static void typePhone(ChangPhoneActivity screen, String digits) throws Exception {
        EditText phone = screen.findViewById(R.id.changphone_phone);
        // Clearing first makes each call replace the field rather than append to it, which the
        // check test relies on when it retypes the phone three times.
        phone.setText("");
        phone.performClick();
        Signed.type(screen.findViewById(R.id.keyboard_view), digits);
    }

    /** Touches the code field (the keyboard comes to it) and types digits on the app's keyboard. */
    private static void typeCode(ChangPhoneActivity screen, String digits) throws Exception {
        EditText code = screen.findViewById(R.id.changphone_code);
        code.setText("");
        // The code field gets a raw ACTION_DOWN at (1,1) instead of a click; the event is recycled
        // after dispatch because MotionEvent instances are pooled.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        code.dispatchTouchEvent(down);
        down.recycle();
        Signed.type(screen.findViewById(R.id.keyboard_view), digits);
    }

    @Test
    public void aRightCodeChangesThePhoneShownInThePersonalCenter() throws Exception {
        PercenterActivity center = Signed.open(PercenterActivity.class, new Intent(app, PercenterActivity.class));
        StandIn.click(center.findViewById(R.id.percenter_phone));
        ShadowActivity.IntentForResult started = shadowOf(center).getNextStartedActivityForResult();
        ChangPhoneActivity screen = Signed.open(ChangPhoneActivity.class, started.intent);
        // The notice line ends with the number currently bound to the account.
        assertTrue(Signed.text(screen, R.id.tv_notic).endsWith("13800138001"));

        typePhone(screen, NEW_PHONE);
        assertEquals(NEW_PHONE, Signed.text(screen, R.id.changphone_phone));
        StandIn.click(screen.findViewById(R.id.changphone_send));
        assertEquals("请查收验证码...", ShadowToast.getTextOfLatestToast());
        // The code is read back from what was sent to the new number, so the test never hard-codes
        // it.
        typeCode(screen, StandIn.smsCode(NEW_PHONE, 4));
        StandIn.click(screen.findViewById(R.id.changphone_chang));

        assertTrue(screen.isFinishing());
        assertEquals(NEW_PHONE, app.getLoginPhone());
        // Robolectric does not pass results between activities, so the change screen's result code
        // and intent are delivered to the center here.
        shadowOf(center).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertNotNull(Signed.text(center.getWindow().getDecorView(), NEW_PHONE));
        // Signing in with the new number and the old password must give the same id card, which
        // shows the account itself moved to the new phone.
        Signed.in(NEW_PHONE, "zhangwei1990");
        assertEquals("410105199003151539", app.getLoginIdCard());
    }

    @Test
    public void checksBeforeSendingAndTheCountdown() throws Exception {
        ChangPhoneActivity screen = Signed.open(ChangPhoneActivity.class, new Intent(app, ChangPhoneActivity.class));
        View change = screen.findViewById(R.id.changphone_chang), send = screen.findViewById(R.id.changphone_send);
        // Snapshot of requests served; it is still equal at the end of the checks, so every
        // refusal above was decided on the device.
        int served = server.served.get();
        StandIn.click(change);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        StandIn.click(send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        typePhone(screen, "1234567890");
        StandIn.click(change);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        StandIn.click(send);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        typePhone(screen, "13800138001");
        StandIn.click(change);
        assertEquals("新手机号码和老手机号码一致", ShadowToast.getTextOfLatestToast());
        typePhone(screen, NEW_PHONE);
        StandIn.click(change);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(served, server.served.get());

        StandIn.click(send);
        assertNotNull(StandIn.smsCode(NEW_PHONE, 4));
        assertFalse(send.isEnabled());
        // While counting down, the disabled button shows digits followed by "s".
        assertTrue(Signed.text(screen, R.id.changphone_send).matches("\\d+s"));
        // Advancing the main looper's clock by 61 seconds runs every pending countdown tick, after
        // which the button is enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", Signed.text(screen, R.id.changphone_send));

        // Picks a code that surely differs from the sent one: "000000", unless that happens to be
        // the real code, in which case "111111".
        typeCode(screen, "000000".equals(StandIn.smsCode(NEW_PHONE, 4)) ? "111111" : "000000");
        StandIn.click(change);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("13800138001", app.getLoginPhone());
        // With no result intent set, the personal center would not update its shown number.
        assertNull(shadowOf(screen).getResultIntent());
    }
}
