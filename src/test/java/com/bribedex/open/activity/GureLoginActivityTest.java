/*
 * Tests the returning-user login screen, GureLoginActivity, which opens once the server no longer
 * knows the session. Each test signs in with Signed.in and opens PercenterActivity through center.
 * It then either expires the server's sessions and resumes that screen (expireAndResume), or makes
 * a request the server refuses, and drives the GureLoginActivity that the returned Intent starts.
 * MyApplication holds the login token, ID card and last login type, so assertions compare those
 * values before and after each step. StandIn.start runs once for the class and again in setUp,
 * which keeps the returned ApiServer in server.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 15: the returning-user login after the session expired (the resume check and the server's -100). */
@RunWith(RobolectricTestRunner.class)
public class GureLoginActivityTest {
    /**
     * Gives tests access to store, used to expire sessions and make direct calls, and to served, a
     * request counter compared before and after an action.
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
    }

    /** An in-app screen is resumed after the server forgot the session: its check opens the returning-user login. */
    private GureLoginActivity expireAndResume(ActivityController<PercenterActivity> screen) {
        // The server forgets the session before the pause/resume cycle, so the resume's check
        // fails; center shows that a resume without this step starts nothing.
        server.store.expireSessions();
        screen.pause().resume();
        StandIn.settle();
        // getNextStartedActivity returns null if the resume started nothing, so the next line then
        // fails with a NullPointerException rather than an assertion message.
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(GureLoginActivity.class.getName(), next.getComponent().getClassName());
        // The Intent is turned into a running activity so the test can read and drive its views.
        return Signed.open(GureLoginActivity.class, next);
    }

    /**
     * Builds PercenterActivity through setup and asserts its first check starts nothing, so any
     * later start comes from the expiry alone.
     */
    private ActivityController<PercenterActivity> center() {
        ActivityController<PercenterActivity> screen = Robolectric.buildActivity(PercenterActivity.class, new Intent(app, PercenterActivity.class)).setup();
        StandIn.settle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        return screen;
    }

    @Test
    public void expiredSessionAsksForThePasswordAndReturns() {
        Signed.in("13800138001", "zhangwei1990");
        // The token from sign-in is kept so the test can check that the password login below
        // replaces it.
        String old = app.getLogintoken();
        ActivityController<PercenterActivity> screen = center();
        GureLoginActivity login = expireAndResume(screen);
        assertEquals("410105*******1539", Signed.text(login, R.id.gurelock_idcard));
        // This account's pager has a single page, unlike the account in the next test, which gets
        // two.
        assertEquals(View.GONE, login.findViewById(R.id.gurelock_lineLay).getVisibility());
        assertEquals(1, ((ViewPager) login.findViewById(R.id.viewpager)).getAdapter().getCount());

        ((EditText) login.findViewById(R.id.gurelock_psw)).setText("zhangwei1990");
        StandIn.click(login.findViewById(R.id.gurelock_login));
        // A correct password finishes the login screen and stores a token different from the one
        // saved at sign-in.
        assertTrue(login.isFinishing());
        assertNotEquals(old, app.getLogintoken());
        // A second resume now starts nothing, which shows the new token passes the server's check.
        screen.pause().resume();
        StandIn.settle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void withALockTheLastUsedPageComesFirstAndWrongAnswersShowTheServersMessage() {
        Signed.in("41010219880722164X", "lina19880722");
        ActivityController<PercenterActivity> screen = center();
        GureLoginActivity login = expireAndResume(screen);
        assertEquals("410102*******164X", Signed.text(login, R.id.gurelock_idcard));
        ViewPager pages = login.findViewById(R.id.viewpager);
        // The page index follows the last login type: after the password sign-in the pager opens
        // on item 1, and after the gesture login below getLaseLoginType is 0 and the next opening
        // starts on item 0.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        ((EditText) login.findViewById(R.id.gurelock_psw)).setText("wrong-password");
        StandIn.click(login.findViewById(R.id.gurelock_login));
        // A refused password shows the server's message as a toast and keeps the screen open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        StandIn.click(login.findViewById(R.id.gurelock_gureTv));
        assertEquals(0, pages.getCurrentItem());
        // The first pattern is refused and its message is written into gesture_result. The
        // five-node pattern drawn next is accepted.
        Signed.draw(login.findViewById(R.id.gesturelock), "0125");
        assertEquals("手势密码错误", Signed.text(login, R.id.gesture_result));
        String old = app.getLogintoken();
        Signed.draw(login.findViewById(R.id.gesturelock), "01258");
        assertTrue(login.isFinishing());
        assertNotEquals(old, app.getLogintoken());
        assertEquals(0, app.getLaseLoginType());

        // Expiring again reopens the login so the test can check which page now comes first.
        login = expireAndResume(screen);
        assertEquals(0, ((ViewPager) login.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void serversMinus100OpensItAndBackDoesNotLeave() {
        Signed.in("41010219880722164X", "lina19880722");
        PercenterActivity center = center().get();
        // There is no resume here: the change-password request itself is refused, and that refusal
        // alone opens the login.
        server.store.expireSessions();
        StandIn.click(center.findViewById(R.id.change_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText("lina19880722");
        StandIn.click(dialog.findViewById(R.id.result_exit));
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(GureLoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail if the goHome extra is missing, so the extra must be
        // present and false.
        assertFalse(next.getBooleanExtra("goHome", true));

        GureLoginActivity login = Signed.open(GureLoginActivity.class, next);
        // A full back press, down then up, leaves the login open, so the user cannot leave it
        // without signing in.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
    }

    @Test
    public void changingAccountClearsTheSessionAndOpensLoginOnAClearedTask() {
        Signed.in("41010219880722164X", "lina19880722");
        ActivityController<PercenterActivity> screen = center();
        GureLoginActivity login = expireAndResume(screen);
        // The account-change link is found by its visible text inside the decor view.
        StandIn.click(Signed.text(login.getWindow().getDecorView(), "更换已有账户"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Only the two task flags are masked out, so any other flags on the Intent do not affect
        // the check.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(login.isFinishing());
        // Changing account wipes the stored token and ID card and resets getHasLookPsw to 0.
        assertTrue(app.getLogintoken().isEmpty());
        assertTrue(app.getLoginIdCard().isEmpty());
        assertEquals(0, app.getHasLookPsw());

        // The server's request count is recorded so the next steps can show that no further
        // request went out.
        int served = server.served.get();
        screen.pause().resume(); // without a session the resume sends no check
        StandIn.settle();
        assertEquals(served, server.served.get());
    }
}
