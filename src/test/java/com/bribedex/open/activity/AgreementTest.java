/*
 * Drives the first-start agreement flow through Robolectric. The test builds LoginActivity and
 * reads back the dialog Robolectric recorded last as an AgreementDialog. It then clicks that
 * dialog's buttons and its link, and checks the intents the login screen started and the stored
 * "isLogin" preference. The first test expects -1 in that preference before any login. The last
 * test logs in through LoginTest.login so the value becomes 1, and then shows that a second
 * LoginActivity opens no new dialog.
 */
package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.StandIn;
import com.bribedex.open.utils.SharedPreferencesUtil;
import com.bribedex.open.view.AgreementDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the agreement dialog at first start, and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * Casts whichever dialog was shown most recently, so callers must build LoginActivity first;
     * otherwise there is no AgreementDialog to return.
     */
    private static AgreementDialog shownDialog() {
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartShowsTheAgreementAndItsPage() {
        // -1 is read here as "nothing stored yet", which is the state that makes the login screen
        // show the agreement.
        assertEquals(-1, SharedPreferencesUtil.getInt(MyApplication.getApp(), "isLogin"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AgreementDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back presses and outside taps cannot close it; only its own buttons
        // can.
        assertFalse(shadowOf(dialog).isCancelable());
        StandIn.click(dialog.findViewById(R.id.result_agree));
        assertFalse(dialog.isShowing());
        // Agreeing closes only the dialog; the login screen stays open underneath.
        assertFalse(login.isFinishing());

        StandIn.click(login.findViewById(R.id.tv_agreement));
        // Robolectric records started activities instead of launching them, so the agreement page
        // is built by hand from the captured intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://portal.example/ctid_api_fem/ctid/agreement", shadowOf(web).getLastLoadedUrl().trim());
        assertTrue(web.getSettings().getDomStorageEnabled());
    }

    /** 退出 closes the login screen; the dialog's own link opens the agreement page. */
    @Test
    public void exitFinishesAndTheLinkOpensThePage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AgreementDialog dialog = shownDialog();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.result_text)).getText();
        // Exactly one clickable span must exist and cover the bracketed title; calling its onClick
        // directly tests the link without hit-testing the text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《用户协议和隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.findViewById(R.id.result_text));
        assertEquals(AgreementActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        StandIn.click(dialog.findViewById(R.id.result_exit));
        assertTrue(login.isFinishing());
        assertFalse(dialog.isShowing());
    }

    /** A login stores isLogin 1 apart from the session, so the dialog stays away even after leaving the app. */
    @Test
    public void noAgreementAfterALogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog is dismissed so the login form can be used.
        shownDialog().dismiss();
        LoginTest.login(login, "410105199003151539", "zhangwei1990");
        assertEquals(1, SharedPreferencesUtil.getInt(MyApplication.getApp(), "isLogin"));
        // exitApp empties the session's id card but leaves the separately stored isLogin value at
        // 1.
        MyApplication.getApp().exitApp();
        assertTrue(MyApplication.getApp().getLoginIdCard().isEmpty());

        // Counts the dialogs shown so far; an unchanged count after building a second login screen
        // means no new agreement dialog appeared.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
