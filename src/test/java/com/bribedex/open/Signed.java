package com.bribedex.open;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.open.activity.LoginActivity;
import com.bribedex.open.activity.MainTwoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers of the screen and document tests: a session stored by LoginActivity, starting a screen, text lookup,
 * the gesture view, the app keyboard, pulling a list.
 */
public final class Signed {
    /** Drags a finger over view from y0 to y1 (a pull on SmartRefreshLayout), then waits for the answers. */
    public static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y1, 0));
        StandIn.settle();
    }

    /** Logs in on LoginActivity's own fields and button; answers the Intent it opens the home with. */
    public static Intent login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_idcard)).setText(account);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
        StandIn.click(login.findViewById(R.id.login_login));
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in through LoginActivity's own fields and button (it stores the session) and drops the screens it started. */
    public static void in(String account, String password) {
        login(account, password);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Taps link on a new LoginActivity and starts the screen it opens, which must be screen. */
    public static <T extends Activity> T openFromLogin(int link, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.click(login.findViewById(link));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts screen with intent and waits for its requests. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Starts the screen an Intent names and waits for its requests. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Logs in and opens the home screen the login leads to, its requests answered. */
    public static MainTwoActivity home(String account, String password) throws ClassNotFoundException {
        return (MainTwoActivity) open(login(account, password));
    }

    /** The TextView under root whose text is text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = text(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The text of the TextView with this id on screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Draws pattern (point indexes 0-8, row by row) on a 3x3 gesture view with one touch: down, a move over each point, up. */
    public static void draw(View lock, String pattern) {
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        if (cell == 0) throw new AssertionError("the gesture view has no size");
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= pattern.length(); i++) {
            int p = pattern.charAt(Math.min(i, pattern.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, (p % 3 + 0.5f) * cell, (p / 3 + 0.5f) * cell, 0);
            lock.dispatchTouchEvent(event);
            event.recycle();
        }
        StandIn.settle();
    }

    /** The keyboard's action listener, the one a touch on a key reaches. */
    private static KeyboardView.OnKeyboardActionListener listener(KeyboardView keyboard) throws Exception {
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        return (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
    }

    /** Presses the keys of the screen's own keyboard (its KeyboardView's action listener), one label after another. */
    public static void press(KeyboardView keyboard, String... labels) throws Exception {
        KeyboardView.OnKeyboardActionListener listener = listener(keyboard);
        for (String label : labels) {
            Keyboard.Key hit = null;
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(key.label))) hit = key;
            }
            if (hit == null) throw new AssertionError("no key " + label);
            listener.onKey(hit.codes[0], hit.codes);
        }
    }

    /** Presses the keyboard's key with this code (完成 -4, 删除 -5) through its action listener, as a touch would. */
    public static void press(KeyboardView keyboard, int code) throws Exception {
        listener(keyboard).onKey(code, new int[]{code});
        StandIn.settle();
    }

    /** Types text key by key: presses the keys labelled by each character on a KeyboardView (its action listener, as a touch would). */
    public static void type(KeyboardView keyboard, String text) throws Exception {
        if (!text.isEmpty()) press(keyboard, text.split(""));
    }

    /** Writes a small (8x8) JPEG into file and answers file. */
    public static File jpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
