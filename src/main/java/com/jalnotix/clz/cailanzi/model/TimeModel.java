/*
 * Requests the delivery-date choices for the session user and hands the raw JSON text to
 * GetTimeListener, on OkHttp's background thread rather than the main thread.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配送日期的Model: the reply is a JSON array of {text, flag}
 */
public class TimeModel {
    String sessionId;

    public TimeModel(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The session goes only into the Cookie header, quoted as JSESSIONID="..."; the path carries
     * no parameters.
     */
    public void getTime(final GetTimeListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/order/sendDateApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.getTimeFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx replies become getTimeFailt; the body is read fully before getTimeSucc
                // gets it.
                if (response.isSuccessful()) {
                    listener.getTimeSucc(response.body().string());
                } else {
                    listener.getTimeFailt();
                }
            }
        });
    }
}
