// Stand-in for the oden gesture lock library (not served here): the steps of setting a password by drawing it twice.
package com.syd.oden.gesturelock.view.listener;

public interface GesturePasswordSettingListener {
    /** The first pattern, with its number of points; true keeps it and compares the next pattern to it. */
    boolean onFirstInputComplete(int len);

    void onSuccess();

    void onFail();
}
