// Stand-in for the okhttputils library (not served here): the callback that gets a request's answer as a String.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    /** A failed request or a non-2xx answer; response is null when no answer came. */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
