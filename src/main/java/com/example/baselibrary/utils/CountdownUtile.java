package com.example.baselibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownUtile {
    /**
     * Disables view and shows the seconds left on it each second; when time runs out the view
     * gets its text back and is enabled again.
     */
    public static void start(final TextView view, long millis) {
        final CharSequence text = view.getText();
        view.setEnabled(false);
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
            }
        }.start();
    }
}
