/*
 * Justifies single-line text by drawing it one character at a time with an equal extra gap after
 * each character. The gap is the leftover content width shared among the spaces between
 * characters. When the text cannot be spread this way, drawing falls back to the normal TextView.
 */
package com.example.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * TextView that spreads a one-line text over its whole width, first character at the left edge
 * and last at the right. Longer texts are drawn as usual.
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Layout layout = getLayout();
        TextPaint paint = getPaint();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // For example, a 100 px content width holding 4 characters that measure 70 px gives a gap
        // of 30 / 3 = 10. Fewer than 2 characters yields -1, which forces the fallback below.
        float gap = text.length() < 2 ? -1 : (width - paint.measureText(text)) / (text.length() - 1);
        // The fallback covers three cases: no layout yet, text that wraps, and text wider than the
        // space, which makes the gap negative.
        if (layout == null || layout.getLineCount() != 1 || gap < 0) {
            super.onDraw(canvas);
            return;
        }
        // super.onDraw is skipped on this path, so the text color and drawable state have to be
        // put on the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float x = getCompoundPaddingLeft();
        float y = getTotalPaddingTop() + layout.getLineBaseline(0);
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, y, paint);
            // Each step advances by that character's own width plus the gap, so the last character
            // ends at the right content edge.
            x += paint.measureText(text, i, i + 1) + gap;
        }
    }
}
