/*
 * Tests LoginActivity: signing in with an ID number typed on the app's own keyboard or with a
 * phone number, the form's local checks, the keyboard's show and hide rules, and the password eye
 * button. A successful login is judged by its toast, the MainTwoActivity Intent it starts and the
 * values MyApplication stores. A local refusal is judged by its toast, an unchanged server.served
 * count and no started activity. ModifyPswTest reuses the static login helper.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;
import com.bribedex.open.view.keyboard.MyKeyBoardView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 3: logging in with an ID number typed on the app's keyboard, or a phone number, and the checks before it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    /**
     * Returns a LoginActivity that has been through create, start and resume; each test opens its
     * own.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the account on the app's keyboard (attached by a tap on the field), the password, and taps 登录. */
    static void login(LoginActivity login, String account, String password) throws Exception {
        EditText idcard = login.findViewById(R.id.login_idcard);
        idcard.performClick();
        // Typing goes through keyboard_view, which appends to the field's current text, as the
        // keyboard test's 4101X, delete, 05 sequence shows.
        Signed.type(login.findViewById(R.id.keyboard_view), account);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
        StandIn.click(login.findViewById(R.id.login_login));
    }

    @Test
    public void idNumberOnTheAppKeyboardLogsIn() throws Exception {
        LoginActivity login = open();
        login(login, "41010219880722164X", "lina19880722");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTwoActivity.class.getName(), home.getComponent().getClassName());
        // Only the two task flags are masked and compared, so the home screen starts on a new,
        // cleared task whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(login.isFinishing());
        MyApplication app = MyApplication.getApp();
        assertEquals("41010219880722164X", app.getLoginIdCard());
        assertEquals("13800138002", app.getLoginPhone());
        assertEquals("李娜", app.getLoginName());
        // getHasLookPsw is 1 for this account but 0 for the phone-number account in the next test,
        // so its value comes from the server's answer for each account.
        assertEquals(1, app.getHasLookPsw());
        assertFalse(app.getLogintoken().isEmpty());
        assertFalse(app.getLoginId().isEmpty());
        // The header value ends with a picture path built from the signed-in ID number.
        assertTrue(app.getLoginHeader().endsWith("/picture/photo-41010219880722164X.jpg"));
        // The log line itself is the assertion message, so a failure shows which line held the
        // token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(app.getLogintoken())); // no decrypted answer in the log
    }

    @Test
    public void phoneNumberLogsInAndWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = open();
        login(login, "13800138001", "wrongpass1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves no ID card stored.
        assertTrue(MyApplication.getApp().getLoginIdCard().isEmpty());

        EditText idcard = login.findViewById(R.id.login_idcard);
        // The field is cleared first because typing appends; otherwise the second account would be
        // added after the first.
        idcard.setText("");
        login(login, "13800138001", "zhangwei1990");
        assertEquals(MainTwoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A phone-number login still stores the ID card number that the server returns.
        assertEquals("410105199003151539", MyApplication.getApp().getLoginIdCard());
        assertEquals(0, MyApplication.getApp().getHasLookPsw());
    }

    /** The checks run in order (password, account, 8-16 length, account format); each stops before any request. */
    @Test
    public void checksBeforeLoginSendNothing() throws Exception {
        LoginActivity login = open();
        StandIn.settle();
        EditText idcard = login.findViewById(R.id.login_idcard);
        EditText psw = login.findViewById(R.id.login_psw);
        // Each row holds an account, a password and the expected toast. The first row shows that
        // the password is checked before the account. Passwords of 7 and 17 characters fail on
        // length. An ID differing from the valid one only in its last character, and a phone
        // number starting with 12, fail the account format check.
        String[][] cases = {
                {"", "", "请输入密码"},
                {"", "zhangwei1990", "请输入账号"},
                {"410105199003151539", "zhangwe", "请输入8-16位的密码"},
                {"410105199003151539", "zhangwei1990zhang", "请输入8-16位的密码"},
                {"410105199003151538", "zhangwei1990", "请输入正确的账号"},
                {"12800138001", "zhangwei1990", "请输入正确的账号"},
        };
        for (String[] c : cases) {
            idcard.setText(c[0]);
            psw.setText(c[1]);
            int served = server.served.get();
            StandIn.click(login.findViewById(R.id.login_login));
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
            // An unchanged count shows that the check stopped the click before any request.
            assertEquals(served, server.served.get());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        // 8 and 16 characters are allowed: the request goes out and the server answers.
        for (String password : new String[]{"zhangwei", "zhangwei1990abcd"}) {
            idcard.setText("410105199003151539");
            psw.setText(password);
            StandIn.click(login.findViewById(R.id.login_login));
            // Both lengths reach the server, which then refuses the password, so the toast comes
            // from the server and not from the length check.
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The ID field takes the app's keyboard on focus and on a tap; the police and agreement rows give way to it. */
    @Test
    public void idFieldUsesTheAppKeyboard() throws Exception {
        LoginActivity login = open();
        EditText idcard = login.findViewById(R.id.login_idcard);
        EditText psw = login.findViewById(R.id.login_psw);
        MyKeyBoardView keyboard = login.findViewById(R.id.keyboard_view);
        View police = login.findViewById(R.id.gurelock_police);
        View agreement = login.findViewById(R.id.ll_agreement);

        psw.requestFocus();
        // With the password field focused, the app keyboard stays hidden and the police row is
        // shown.
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals(View.VISIBLE, police.getVisibility());
        idcard.requestFocus();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertEquals(View.GONE, police.getVisibility());
        assertEquals(View.GONE, agreement.getVisibility());
        // Typing 4101X, deleting the X, then typing 05 leaves 410105, which shows that delete
        // removes the last character.
        Signed.type(keyboard, "4101X");
        Signed.press(keyboard, "删除");
        Signed.type(keyboard, "05");
        assertEquals("410105", idcard.getText().toString());
        // The finish key hides the keyboard while the field keeps its focus.
        Signed.press(keyboard, "完成");
        assertEquals(View.GONE, keyboard.getVisibility());
        // a tap on the field that still has focus brings the keyboard back
        idcard.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        psw.requestFocus();
        // Moving focus to the password field hides the keyboard and brings back both rows it had
        // replaced.
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals(View.VISIBLE, police.getVisibility());
        assertEquals(View.VISIBLE, agreement.getVisibility());
    }

    /** The eye button: first tap shows the password, the next masks it, and so on. */
    @Test
    public void eyeButtonTogglesThePassword() {
        LoginActivity login = open();
        EditText psw = login.findViewById(R.id.login_psw);
        View eye = login.findViewById(R.id.password_transform);
        psw.setText("zhangwei1990");
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        StandIn.click(eye);
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Which icon is showing is read from the resource the background drawable was created
        // from.
        assertEquals(R.mipmap.open_mingwen, shadowOf(eye.getBackground()).getCreatedFromResId());
        // The cursor moves to the end of the text: 12 is the length of the 12-character password.
        assertEquals(12, psw.getSelectionStart());
        StandIn.click(eye);
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.close_mingwen, shadowOf(eye.getBackground()).getCreatedFromResId());
        StandIn.click(eye);
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
