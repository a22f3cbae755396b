// Stand-in for the oden gesture lock library (not served here): told when unmatched patterns reach the set limit.
package com.syd.oden.gesturelock.view.listener;

public interface GestureUnmatchedExceedListener {
    void onUnmatchedExceedBoundary();
}
