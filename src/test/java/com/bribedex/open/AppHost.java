/*
 * Drives the app screen by screen in Robolectric. It can log in through LoginActivity first, then
 * starts the launcher activity and follows each Intent the current screen starts, for at most
 * twelve screens. For every screen it prints the visible texts, any newly shown dialogs and the
 * newest toast. StandIn.settle runs before each print so that network answers reach the main
 * looper first.
 */
package com.bribedex.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.open.activity.LoginActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app (MyApplication, the manifest's launcher) in Robolectric against the stand-in
 * servers and prints each screen it reaches with its visible texts.
 * mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dlogin=account:password]
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * Dialogs already printed; a dialog still showing on a later screen is not printed again.
     */
    private final Set<Dialog> dialogs = new HashSet<>();
    /**
     * Toast count seen at the last print, used to tell whether a new toast appeared since then.
     */
    private int toasts;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String login = System.getProperty("login");
        // login must contain a colon; the account is the text before the first colon and the
        // password everything after it, so "a:b:c" gives account "a" and password "b:c".
        if (login != null) { // store a session through the login screen's own fields and button
            Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.login_idcard)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) screen.findViewById(R.id.login_psw)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.login_login).performClick();
            StandIn.settle();
            print(screen);
            while (shadowOf(app).getNextStartedActivity() != null) ;
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", intent);
        Activity screen = null;
        for (int i = 0; intent != null && i < 12; i++) {
            // An Intent without a component, such as an implicit action, points outside the app
            // and ends the walk.
            if (intent.getComponent() == null) {
                System.out.println("leaves the app: " + intent);
                break;
            }
            // setup() takes the activity through create, start and resume, and the Intent is
            // passed in so its extras reach the screen.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            StandIn.settle();
            print(screen);
            // A null here means the screen started nothing, and the loop stops on that screen.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Without a login, the chain is expected to end on the login screen; with a login, it
        // should end on the home screen.
        assertEquals(login == null ? "LoginActivity" : "MainTwoActivity", screen.getClass().getSimpleName());
    }

    private void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView(), "  text: ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogs.add(dialog)) {
                System.out.println("  dialog: " + dialog.getClass().getSimpleName());
                texts(dialog.getWindow().getDecorView(), "    text: ");
            }
        }
        // Only the latest toast's text is printed, even if several toasts appeared since the last
        // print.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    private static void texts(View view, String prefix) {
        // isShown is false if this view or any of its ancestors is hidden, so a hidden group's
        // whole subtree is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Collapses runs of whitespace, so "  Hi\n there " prints as "Hi there". An empty
            // field prints its hint in parentheses.
            if (text.getText().length() > 0) System.out.println(prefix + text.getText().toString().trim().replaceAll("\\s+", " "));
            else if (text.getHint() != null) System.out.println(prefix + "(" + text.getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), prefix);
        }
    }
}
