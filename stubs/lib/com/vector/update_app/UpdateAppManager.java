// Stand-in for the update-app library (not served here): asks the update url and shows the new version and notes in a dialog; no download, as there is no installer here.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;

import com.vector.update_app.listener.ExceptionHandler;

import org.json.JSONObject;

import java.util.HashMap;

public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private final ExceptionHandler exceptionHandler;
    private final HttpManager httpManager;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        exceptionHandler = builder.exceptionHandler;
        httpManager = builder.httpManager;
    }

    /** Asks updateUrl through the HttpManager; an answer {"hasUpdate": true, "version", "notes"} shows the dialog. */
    public void update() {
        // Reads only hasUpdate, version and notes from the answer and offers no download, unlike
        // the library, which reads its own fields and can download and install the package.
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    final JSONObject answer = new JSONObject(result);
                    if (answer.getBoolean("hasUpdate")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(answer.optString("version"), answer.optString("notes"));
                            }
                        });
                    }
                } catch (Exception e) {
                    handle(e);
                }
            }

            @Override
            public void onError(String error) {
                handle(new Exception(error));
            }
        });
    }

    private void showDialog(String version, String notes) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(notes)
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void handle(final Exception e) {
        if (exceptionHandler == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exceptionHandler.onException(e);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
