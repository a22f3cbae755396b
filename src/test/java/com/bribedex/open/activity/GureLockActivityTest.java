/*
 * Tests the gesture lock screen. GureLockActivity is opened with an int "type" extra: 0 sets a new
 * lock, 1 verifies the current one, and 2 changes it. Patterns are drawn with Signed.draw as
 * strings of dot digits, and the screen's state is read from its gesture_result text. opens() asks
 * the server's store directly whether a pattern matches the signed-in user's stored gesture. It
 * runs after each flow to show what the server kept.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 14: setting (type 0) and changing (type 2) the gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class GureLockActivityTest {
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

    private GureLockActivity open(int type) {
        // The type extra picks the mode the screen starts in.
        return Signed.open(GureLockActivity.class, new Intent(app, GureLockActivity.class).putExtra("type", type));
    }

    private static String state(GureLockActivity lock) {
        return Signed.text(lock, R.id.gesture_result);
    }

    /** Whether the server takes pattern as the stored user's gesture password. */
    private boolean opens(String pattern) {
        JsonObject q = new JsonObject();
        q.addProperty("idCard", app.getLoginIdCard());
        q.addProperty("type", 0);
        q.addProperty("cardPassWord", pattern);
        return server.store.call("account/newCheckPassWord", q).get("code").getAsInt() == 1;
    }

    @Test
    public void drawingAPatternTwiceSetsTheLock() {
        Signed.in("13800138001", "zhangwei1990");
        GureLockActivity lock = open(0);
        Signed.draw(lock.findViewById(R.id.gesturelock), "014");
        // Three dots are refused; at least four are needed.
        assertEquals("最少连接4个点，请重新输入!", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "0147");
        // The first valid drawing is only remembered; a second, equal drawing is needed to save
        // it.
        assertEquals("再次绘制手势密码", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "0147");
        assertTrue(lock.isFinishing());
        // After saving, the app's flag becomes 1 and the server accepts the pattern.
        assertEquals(1, app.getHasLookPsw());
        assertTrue(opens("0147"));
    }

    @Test
    public void aDifferentSecondDrawingIsRefused() {
        Signed.in("13800138001", "zhangwei1990");
        GureLockActivity lock = open(0);
        Signed.draw(lock.findViewById(R.id.gesturelock), "0147");
        Signed.draw(lock.findViewById(R.id.gesturelock), "0148");
        assertEquals("与上一次绘制不一致，请重新绘制", state(lock));
        assertFalse(lock.isFinishing());
        // The flag stays 0 and nothing reaches the server when the drawings differ.
        assertEquals(0, app.getHasLookPsw());
        assertFalse(opens("0147"));
    }

    @Test
    public void changingChecksTheOldPatternFirst() {
        // This user already has a gesture stored, which the test expects to be "01258".
        Signed.in("41010219880722164X", "lina19880722");
        GureLockActivity lock = open(2);
        assertEquals("请输入旧密码", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "0124");
        assertEquals("旧密码校验失败，请重试绘制密码", state(lock));
        // A wrong old pattern updates the prompt and also shows a toast.
        assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast());
        Signed.draw(lock.findViewById(R.id.gesturelock), "01258");
        assertEquals("旧密码对比成功，请设置新密码", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "3678");
        assertEquals("再次绘制手势密码", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "3678");
        assertTrue(lock.isFinishing());
        // After the change, the old pattern no longer opens and the new one does.
        assertFalse(opens("01258"));
        assertTrue(opens("3678"));
    }

    @Test
    public void verifyModeFinishesOnceThePatternPasses() {
        Signed.in("41010219880722164X", "lina19880722");
        GureLockActivity lock = open(1);
        Signed.draw(lock.findViewById(R.id.gesturelock), "0124");
        // A failed check keeps the screen open for another try.
        assertEquals("校验失败请重试", state(lock));
        Signed.draw(lock.findViewById(R.id.gesturelock), "01258");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        assertTrue(opens("01258")); // nothing changed on the server
    }
}
