// Stand-in for the update-app library (not served here): the network access the app hands to UpdateAppManager.
package com.vector.update_app;

public interface HttpManager {
    void asyncGet(String url, java.util.Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
