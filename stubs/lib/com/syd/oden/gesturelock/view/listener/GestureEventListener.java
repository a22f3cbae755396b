// Stand-in for the oden gesture lock library (not served here): told whether a pattern matched the saved password.
package com.syd.oden.gesturelock.view.listener;

public interface GestureEventListener {
    void onGestureEvent(boolean matched);
}
