// Part of the replacement for com.ahzy.common: posts a string body with OkHttp and hands the
// parsed answer to a GenericsCallback on the main thread.
package com.ahzy.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpBuiler {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static PostStringBuilder postStringBuilder(String url, String tag) {
        return new PostStringBuilder(url, tag);
    }

    public static class PostStringBuilder {
        private final String url;
        private final String tag;
        private String content = "";

        PostStringBuilder(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).tag(tag)
                    .post(RequestBody.create(JSON, content)).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(GenericsCallback<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        T result = callback.serializator.transform(response.body().string(), callback.responseType());
                        main.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
