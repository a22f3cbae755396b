/*
 * Exercises registration, which starts from the login screen's register button. fill types the ID
 * number on the app's own keyboard view and sets the other fields directly, and sendCode taps the
 * code button. A submit either shows a form toast or starts the face capture activity, which
 * finishes the registration against the ApiServer. The main test then logs in with the new
 * account. Other tests cover the 60 s countdown with a wrong code, each form check (server.served
 * must not move), and face-capture failures caused by a refused token, an SDK timeout and a
 * refused code.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.HashMap;

import javax.imageio.ImageIO;

import lib.BaiduVerify.FaceLivenessExpActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 4: registering with an SMS code and a face capture, then logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {
    /**
     * One account is used throughout: its ID number is typed on the keyboard, while the phone and
     * password are set into text fields.
     */
    private static final String ID = "410725199506082027", PHONE = "13900139004", PSW = "wangfang95";
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        // Camera is granted on the application before each test, because the face capture activity
        // is opened from the form and needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private RegistActivity openFromLogin() {
        // Signed.openFromLogin taps login_regist on the login screen and opens the RegistActivity
        // that this tap starts.
        return Signed.openFromLogin(R.id.login_regist, RegistActivity.class);
    }

    /** Fills the form: the ID number on the app's keyboard, the rest as typed text. */
    private static void fill(RegistActivity regist, String id, String phone, String code, String psw, String rePsw) throws Exception {
        EditText idcard = regist.findViewById(R.id.regist_idcard);
        // fill is called several times on the same form, so the ID field is emptied first and
        // every call types the number from the start.
        idcard.setText("");
        // The field is clicked before Signed.type so that the app's keyboard view sends its keys
        // to this field.
        idcard.performClick();
        Signed.type(regist.findViewById(R.id.keyboard_view), id);
        ((EditText) regist.findViewById(R.id.regist_phone)).setText(phone);
        ((EditText) regist.findViewById(R.id.regist_code)).setText(code);
        ((EditText) regist.findViewById(R.id.regist_psw)).setText(psw);
        ((EditText) regist.findViewById(R.id.regist_rePsw)).setText(rePsw);
    }

    private static void sendCode(RegistActivity regist) {
        StandIn.click(regist.findViewById(R.id.regist_getcode));
    }

    @Test
    public void newUserRegistersWithFaceCaptureAndLogsIn() throws Exception {
        RegistActivity regist = openFromLogin();
        // For the code request only the ID number and phone are filled; the code and passwords
        // stay empty.
        fill(regist, ID, PHONE, "", "", "");
        sendCode(regist);
        assertEquals("发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        // StandIn.smsCode reads back the code the server sent to this phone, so the form is filled
        // with the right one.
        fill(regist, ID, PHONE, StandIn.smsCode(PHONE, 1), PSW, PSW);
        StandIn.click(regist.findViewById(R.id.regist_submit));

        Intent capture = shadowOf(regist).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), capture.getComponent().getClassName());
        // fromType 1 is what the form puts on the capture intent; faceCaptureFailures builds the
        // same extra by hand.
        assertEquals(1, capture.getIntExtra("fromType", 0));
        // The capture is built from the very intent the form started, so it carries the form's
        // values; settle lets its network calls finish.
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, capture).setup().get();
        StandIn.settle();

        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        assertTrue(MyApplication.getApp().isFirstLogin());
        Intent toLogin = shadowOf(face).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Login is started with FLAG_ACTIVITY_CLEAR_TASK, so the registration screens are not left
        // below it.
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // the stored face is the captured frame (64 px), not the population photo
        assertEquals(64, ImageIO.read(new ByteArrayInputStream(server.store.picture("photo-" + ID))).getWidth());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // LoginTest.login submits the login form; the new account lands on MainTwoActivity and the
        // session holds the phone that was registered.
        LoginTest.login(login, ID, PSW);
        assertEquals(MainTwoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, MyApplication.getApp().getLoginPhone());
    }

    /** The send-code button counts down 60 s; a wrong code shows the server's message and opens no face capture. */
    @Test
    public void countdownAndWrongCode() throws Exception {
        RegistActivity regist = openFromLogin();
        TextView getcode = regist.findViewById(R.id.regist_getcode);
        fill(regist, ID, PHONE, "", "", "");
        sendCode(regist);
        assertFalse(getcode.isEnabled());
        // 59 or 60 is accepted because one tick may already have run; after idling the main looper
        // for 30 s the label must read 28 to 30.
        assertTrue(getcode.getText().toString(), getcode.getText().toString().matches("(59|60)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(getcode.getText().toString(), getcode.getText().toString().matches("(2[89]|30)s"));

        String code = StandIn.smsCode(PHONE, 1);
        // The wrong code is chosen so that it always differs from the one sent: 111111 if the sent
        // code is 000000, otherwise 000000.
        fill(regist, ID, PHONE, code.equals("000000") ? "111111" : "000000", PSW, PSW);
        StandIn.click(regist.findViewById(R.id.regist_submit));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(regist).getNextStartedActivity());

        // The further 31 s bring the total past 60 s, so the button is enabled again and its label
        // is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(getcode.isEnabled());
        assertEquals("获取验证码", getcode.getText().toString());
    }

    /** Each check of the form gives its toast and sends nothing. */
    @Test
    public void formChecksSendNothing() throws Exception {
        RegistActivity regist = openFromLogin();
        // Work started by opening the screen is settled first, so it cannot move server.served
        // during the loops.
        StandIn.settle();
        // Each row holds the phone, the expected toast and an optional ID number (ID otherwise):
        // an empty phone, a ten-digit phone, an ID differing from the valid one only in its last
        // character, and an empty ID.
        Object[][] getCode = {
                {"", "请输入手机号"},
                {"1390013900", "请输入正确的手机号"},
                {PHONE, "请输入正确的身份证号", "410725199506082028"},
                {PHONE, "请输入正确的身份证号", ""},
        };
        for (Object[] c : getCode) {
            fill(regist, c.length > 2 ? (String) c[2] : ID, (String) c[0], "", "", "");
            // The served count is read before the tap and compared after it; equal counts mean
            // that no request left the app.
            int served = server.served.get();
            sendCode(regist);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(served, server.served.get());
        }
        // The cases are a 17-character ID, a phone starting with 2, an empty code, an empty
        // password, an empty confirmation, passwords of 7 ("wangfan") and 17 ("wangfang95wangfan")
        // characters outside 8-16, and a confirmation with one extra character.
        String[][] submit = { // id, phone, code, psw, rePsw, toast
                {"41072519950608202", PHONE, "123456", PSW, PSW, "请输入正确的身份证"},
                {ID, "23900139004", "123456", PSW, PSW, "请输入正确的手机号"},
                {ID, PHONE, "", PSW, PSW, "请输入验证码"},
                {ID, PHONE, "123456", "", PSW, "请输入密码"},
                {ID, PHONE, "123456", PSW, "", "请确认密码"},
                {ID, PHONE, "123456", "wangfan", "wangfan", "请输入8-16位的密码"},
                {ID, PHONE, "123456", "wangfang95wangfan", "wangfang95wangfan", "请输入8-16位的密码"},
                {ID, PHONE, "123456", PSW, PSW + "x", "两次输入密码不一致"},
        };
        for (String[] c : submit) {
            fill(regist, c[0], c[1], c[2], c[3], c[4]);
            int served = server.served.get();
            StandIn.click(regist.findViewById(R.id.regist_submit));
            // The ID and password in the message identify the failing row.
            assertEquals(c[0] + "/" + c[3], c[5], ShadowToast.getTextOfLatestToast());
            assertEquals(served, server.served.get());
            assertNull(shadowOf(regist).getNextStartedActivity());
        }
    }

    /** The face capture's message dialog shows message; its button closes the capture without going on. */
    private static void confirmMessage(FaceLivenessExpActivity face, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds one box whose child 1 is the message text and child 2 the
        // button; the indexes follow that layout.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(message, ((TextView) box.getChildAt(1)).getText().toString());
        StandIn.click(box.getChildAt(2));
        assertTrue(face.isFinishing());
        assertNull(shadowOf(face).getNextStartedActivity());
    }

    /** A face cloud that refuses the token ends in 在线活体检测失败, a capture timeout in 采集超时, a refused User/addUserInfo shows its message; none registers. */
    @Test
    public void faceCaptureFailures() throws Exception {
        // The capture intent is built by hand with code 000000, the code that the third case
        // expects the server to refuse.
        Intent capture = new Intent(RuntimeEnvironment.getApplication(), FaceLivenessExpActivity.class)
                .putExtra("idCard", ID).putExtra("mobile", PHONE).putExtra("fromType", 1).putExtra("code", "000000").putExtra("paw", PSW);
        // The real token is saved first, since faceToken waits for MyApplication to fetch it, and
        // is then swapped for an unknown one so the face call is refused.
        String token = StartTest.faceToken();
        MyApplication.getApp().setToken("no-such-token");
        FaceLivenessExpActivity face = Robolectric.buildActivity(FaceLivenessExpActivity.class, capture).setup().get();
        StandIn.settle();
        confirmMessage(face, "在线活体检测失败");

        // the SDK reports a capture that timed out
        face = Robolectric.buildActivity(FaceLivenessExpActivity.class, capture).create().get();
        face.onLivenessCompletion(FaceStatusEnum.Error_Timeout, "timeout", new HashMap<String, String>());
        confirmMessage(face, "采集超时");

        // With the real token restored, capture passes the face step and reaches registration,
        // which refuses the code.
        MyApplication.getApp().setToken(token);
        face = Robolectric.buildActivity(FaceLivenessExpActivity.class, capture).setup().get();
        StandIn.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        assertNull(shadowOf(face).getNextStartedActivity());
        // The stored photo is still 240 px wide, not the 64 px capture, so the refused
        // registration replaced nothing.
        assertEquals(240, ImageIO.read(new ByteArrayInputStream(server.store.picture("photo-" + ID))).getWidth());
    }
}
