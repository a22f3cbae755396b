/*
 * Adapts the update library's HttpManager to OkHttpUtils. asyncGet sends a GET with the given
 * query parameters and passes either the response body as a string or a failure text back to the
 * library's Callback.
 */
package com.example.baselibrary.utils.DownLoad;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Network calls of the update check, made through OkHttpUtils.
 */
public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // The failure reaches the library only as the exception's toString text.
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onResponse(response);
            }
        });
    }
}
