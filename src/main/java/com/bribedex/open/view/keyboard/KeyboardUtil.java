/*
 * Runs an on-screen keyboard inside the activity's MyKeyBoardView, looked up by the id
 * keyboard_view, so that view must already be in the activity's layout when this is constructed.
 * The constructor loads the key layout from XML and installs the listener. attachTo then names the
 * EditText that gets the input, keeps the system keyboard off it and shows the view. Every key
 * press arrives in onKey, which edits the attached field's text at its selection; the done key
 * instead runs OnOkClick and hides the view unless keepShow was given.
 */
package com.bribedex.open.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bribedex.open.R;


/**
 * The app's own number keyboard (phone numbers and codes), drawn in the activity's MyKeyBoardView
 * (id keyboard_view) instead of the system keyboard (no caller asks for shuffled keys: isRandom is
 * always false). The 完成 key
 * calls the OnOkClick set, and hides the keyboard unless it is to stay shown.
 */
public class KeyboardUtil {
    private Activity activity;
    private MyKeyBoardView keyboardView;
    private EditText editText;
    private boolean keepShow;
    private OnOkClick onOkClick;

    public KeyboardUtil(Activity activity, boolean isRandom) {
        this(activity, R.xml.keyboard_number, isRandom, false);
    }

    protected KeyboardUtil(Activity activity, int xmlLayoutResId, boolean isRandom, boolean keepShow) {
        this.activity = activity;
        this.keepShow = keepShow;
        Keyboard keyboard = new Keyboard(activity, xmlLayoutResId);
        // The cast fails if keyboard_view is another view type. If the layout has no such view,
        // setKeyboard on the next line throws on null.
        keyboardView = (MyKeyBoardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // listener is already set here, because field initializers run before the constructor
        // body.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * The keys type into editText from now on; the system keyboard stays away from it.
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
        if (Build.VERSION.SDK_INT >= 21) {
            // setShowSoftInputOnFocus exists only from API 21. On older versions, focusing the
            // field may still bring up the system keyboard; only the hide call below closes it.
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding by the field's window token closes a system keyboard that is already open on this
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        showKeyboard();
    }

    private void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                if (onOkClick != null) {
                    onOkClick.onOkClick();
                }
                if (!keepShow) {
                    hideKeyboard();
                }
                return;
            }
            // Until attachTo names a field, every key except done is ignored.
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            // A selection end of -1, meaning no cursor, is clamped to 0, so the edit happens at
            // the start of the text.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // A selected range is deleted whole. With a bare cursor, the character before it
                // goes. At position 0 nothing is deleted.
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // The key code is used as the character itself, so code 55 types '7', replacing
                // any selection. min and max order the ends because a backward selection has its
                // start after its end.
                editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public interface OnOkClick {
        void onOkClick();
    }
}
