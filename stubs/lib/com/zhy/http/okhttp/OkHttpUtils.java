// Stand-in for the okhttputils library (not served here): string POST and GET with params, sent through okhttp3, answers posted on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class PostStringBuilder {
        private String url;
        private MediaType mediaType;
        private String content;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            // A null media type stays null here, so the body goes without a content type, where
            // the library falls back to plain text.
            return new RequestCall(url, null, RequestBody.create(mediaType, content));
        }
    }

    public static class GetBuilder {
        private String url;
        private Map<String, String> params;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, params, null);
        }
    }

    /** One built request; execute sends it and hands the answer to the callback on the main thread. */
    public static class RequestCall {
        private final String url;
        private final Map<String, String> params;
        private final RequestBody body;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        RequestCall(String url, Map<String, String> params, RequestBody body) {
            this.url = url;
            this.params = params;
            this.body = body;
        }

        /**
         * Only onResponse or onError is ever called, always on the main thread; the library also
         * calls the callback's onBefore and onAfter around the request.
         */
        public void execute(final StringCallback callback) {
            Call call;
            try {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
                Request.Builder request = new Request.Builder().url(urlBuilder.build());
                if (body != null) request.post(body);
                call = client.newCall(request.build());
            } catch (Exception e) {
                postError(callback, null, null, e);
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postError(callback, call, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final String text = response.body().string();
                        if (!response.isSuccessful()) {
                            postError(callback, call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(text, 0);
                            }
                        });
                    } catch (IOException e) {
                        postError(callback, call, response, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private void postError(final StringCallback callback, final Call call, final Response response, final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, response, e, 0);
                }
            });
        }
    }
}
