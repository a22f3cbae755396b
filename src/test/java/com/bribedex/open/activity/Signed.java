package com.bribedex.open.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bribedex.open.R;
import com.bribedex.open.StandIn;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers of the notices, personal center, gesture and phone tests: a session stored by LoginActivity, text lookup, the app keyboard. */
final class Signed {
    /** Logs in through LoginActivity's own fields and button (it stores the session) and drops the screens it started. */
    static void in(String account, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_idcard)).setText(account);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
        StandIn.click(login.findViewById(R.id.login_login));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The TextView under root whose text is text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = text(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Draws pattern (point indexes 0-8, row by row) on a 3x3 gesture view with one touch: down, a move over each point, up. */
    static void draw(View lock, String pattern) {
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

    /** Presses the keys labelled by each character on a KeyboardView (its action listener, as a touch would). */
    static void type(KeyboardView keyboard, String text) throws Exception {
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
        for (char c : text.toCharArray()) {
            Keyboard.Key hit = null;
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (String.valueOf(c).equals(String.valueOf(key.label))) hit = key;
            }
            if (hit == null) throw new AssertionError("no key " + c);
            listener.onKey(hit.codes[0], hit.codes);
        }
    }
}
