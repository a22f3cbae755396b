package com.bribedex.open.view.keyboard;

import android.app.Activity;

import com.bribedex.open.R;

/**
 * The ID number keyboard: the digits and X (also takes phone numbers). With keepShow the 完成 key
 * leaves the keyboard up, for screens where it belongs to the page (adding a friend).
 */
public class KeyboardUtil_AddFriend extends KeyboardUtil {

    public KeyboardUtil_AddFriend(Activity activity, boolean isRandom, boolean keepShow) {
        super(activity, R.xml.keyboard_idcard, isRandom, keepShow);
    }
}
