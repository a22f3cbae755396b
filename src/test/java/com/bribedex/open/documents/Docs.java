package com.bribedex.open.documents;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

/** Helpers of the home and document tests (logging in and starting a screen are com.bribedex.open.Signed's): pictures, reading texts. */
final class Docs {
    static final String ZHANG = "410105199003151539", LI = "41010219880722164X", ZHANG75 = "410305197511021513", CHEN = "410105199201012046";

    /** Waits (up to 5 s) for the picture Glide loads into view; null when none comes. */
    static Drawable picture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
