/*
 * Adds a clear button to an EditText. showDel puts the delete icon in the right compound-drawable
 * slot only while the field has focus and holds text. It runs after each text change and each
 * focus change. onTouchEvent treats a lift of the finger over that icon as a tap that empties the
 * field.
 */
package com.example.baselibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText showing a clear button at its right end while it has focus and text; a tap on the
 * button empties it.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The icon is the platform's own ic_delete drawable.
        delDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDel();
            }
        });
        // Text set from XML arrives in the super constructor, before the watcher exists, so this
        // first call sets the starting state.
        showDel();
    }

    private void showDel() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = hasFocus() && length() > 0 ? delDrawable : null;
        // Only the right slot changes. The left, top and bottom drawables are passed back as they
        // were.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus changes do not fire the text watcher, so without this the button would not appear
        // on focus or hide on blur.
        showDel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
            // Clearing fires the watcher, which hides the icon again. Returning true keeps the tap
            // from reaching the normal touch handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
