/*
 * Tests ModifyPswActivity, opened from the login screen's forget link: requesting an SMS code,
 * submitting a new password, and then logging in through LoginTest.login to see which password the
 * server accepts. fill sets all four fields at once, so each step states the whole form. Local
 * checks are shown to send nothing by comparing server.served before and after each click.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** Job 5: a forgotten login password reset from the login screen's 忘记密码. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPswTest {
    /**
     * The one phone account whose password every test resets or checks.
     */
    private static final String PHONE = "13800138001";
    private ApiServer server;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    private ModifyPswActivity openFromLogin() {
        return Signed.openFromLogin(R.id.logint_forget, ModifyPswActivity.class);
    }

    /**
     * Fields given an empty string are cleared, because setText replaces their old text.
     */
    private static void fill(ModifyPswActivity screen, String phone, String code, String psw, String rePsw) {
        ((EditText) screen.findViewById(R.id.modifypsw_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.modifypsw_code)).setText(code);
        ((EditText) screen.findViewById(R.id.modifypsw_newpwa)).setText(psw);
        ((EditText) screen.findViewById(R.id.modifypsw_repwa)).setText(rePsw);
    }

    /**
     * Opens a new LoginActivity on each call and returns the latest toast, so callers compare it
     * with the success or the refusal message.
     */
    private static String loginWith(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.login(login, account, password);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        ModifyPswActivity screen = openFromLogin();
        fill(screen, PHONE, "", "", "");
        StandIn.click(screen.findViewById(R.id.modifypsw_getcode));
        TextView getCode = screen.findViewById(R.id.modifypsw_getcode);
        // After a code request the button is disabled and counts down. Both 60s and 59s are
        // accepted because a tick may already have passed.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("(59|60)s"));

        // The code comes from StandIn.smsCode for the same phone, so it matches the one the server
        // sent.
        fill(screen, PHONE, StandIn.smsCode(PHONE, 3), "newpass2024", "newpass2024");
        StandIn.click(screen.findViewById(R.id.modifypsw_modify));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // After the reset, the old password is refused and the new one is accepted.
        assertEquals("账号或密码错误", loginWith(PHONE, "zhangwei1990"));
        assertEquals("登录成功", loginWith(PHONE, "newpass2024"));
    }

    /** The form's checks send nothing; the server's refusals (wrong code, unknown phone) are shown and keep the screen. */
    @Test
    public void checksAndRefusals() throws Exception {
        ModifyPswActivity screen = openFromLogin();
        StandIn.settle();
        // Each row holds a phone and the expected toast: empty, then a number one digit short.
        String[][] getCode = {{"", "请输入手机号"}, {"1380013800", "请输入正确的手机号"}};
        for (String[] c : getCode) {
            fill(screen, c[0], "", "", "");
            int served = server.served.get();
            StandIn.click(screen.findViewById(R.id.modifypsw_getcode));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(served, server.served.get());
        }
        String[][] modify = { // code, new, repeat, toast
                {"", "newpass2024", "newpass2024", "请输入验证码"},
                {"123456", "", "newpass2024", "请输入新密码"},
                {"123456", "newpass2024", "", "请输入重复密码"},
                {"123456", "newpass", "newpass", "请输入8-16位的密码"},
                {"123456", "newpass2024newpas", "newpass2024newpas", "请输入8-16位的密码"},
                {"123456", "newpass2024", "newpass2025", "两次输入密码不一致"},
        };
        // The row order follows the checks: code, new password, repeat, length (7 and 17
        // characters are refused), then whether the two entries match.
        for (String[] c : modify) {
            fill(screen, PHONE, c[0], c[1], c[2]);
            int served = server.served.get();
            StandIn.click(screen.findViewById(R.id.modifypsw_modify));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(served, server.served.get());
        }

        // The server refuses an unregistered phone, and the button stays enabled so the user can
        // retry at once.
        fill(screen, "13900139009", "", "", "");
        StandIn.click(screen.findViewById(R.id.modifypsw_getcode));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) screen.findViewById(R.id.modifypsw_getcode)).isEnabled());

        fill(screen, PHONE, "", "", "");
        StandIn.click(screen.findViewById(R.id.modifypsw_getcode));
        // The test picks whichever six-digit value differs from the code that was sent, so the
        // submission is always wrong.
        String wrong = StandIn.smsCode(PHONE, 3).equals("000000") ? "111111" : "000000";
        fill(screen, PHONE, wrong, "newpass2024", "newpass2024");
        StandIn.click(screen.findViewById(R.id.modifypsw_modify));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused reset leaves the old password working.
        assertEquals("登录成功", loginWith(PHONE, "zhangwei1990"));
    }
}
