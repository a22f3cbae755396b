package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens the login screen on a fresh install and the home screen with a stored ID card. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() {
        StandIn.start(); // before MyApplication asks the face cloud for its token
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The face-cloud token that MyApplication fetches on a thread of its own at start, once it is there. */
    static String faceToken() throws InterruptedException {
        for (int i = 0; i < 200 && TextUtils.isEmpty(MyApplication.getApp().getToken()); i++) Thread.sleep(50);
        return MyApplication.getApp().getToken();
    }

    @Test
    public void freshInstallOpensLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(faceToken().matches("[0-9a-f]{32}"));
        WellcomeActivity welcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.login_idcard));
        assertNotNull(login.findViewById(R.id.login_login));
    }

    @Test
    public void storedIdCardOpensHome() {
        MyApplication.getApp().setLoginIdCard("110105194912310025");
        WellcomeActivity welcome = Robolectric.buildActivity(WellcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("goHome", false));
    }
}
