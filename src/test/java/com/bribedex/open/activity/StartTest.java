package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens the login screen on a fresh install and the home screen with a stored ID card. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void freshInstallOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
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
