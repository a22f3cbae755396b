// Stand-in for the update-app library (not served here): gets the errors of an update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
