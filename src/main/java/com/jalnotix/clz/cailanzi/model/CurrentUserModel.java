/*
 * Fetches the logged-in user's details using the stored session cookie and hands them to a
 * listener on the main thread. getUserInfo sends one GET request. OkHttp runs both of its
 * callbacks on a background thread, so each result is posted through a Handler bound to the main
 * looper before the listener is called. A non-2xx reply is reported as a failure, just like a
 * network error.
 */
package com.jalnotix.clz.cailanzi.model;

import android.os.Handler;
import android.os.Looper;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.CurrentUser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 当前用户信息的Model: the callbacks run on the main thread (the failure opens a screen)
 */
public class CurrentUserModel {
    String sessionId;
    Gson gson = new Gson();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread creates
     * the model.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public CurrentUserModel(String sessionId) {
        this.sessionId = sessionId;
    }

    public void getUserInfo(final CurrentUserListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/buyUser/currentUserApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.CurrentUserFailt();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Parsing stays on the background thread, and only the finished user object is
                // passed to the main thread; it is final so the runnable can capture it.
                final CurrentUser user = response.isSuccessful()
                        ? gson.fromJson(response.body().charStream(), CurrentUser.class) : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null user covers a non-2xx reply and a body that parses to nothing; a
                        // parsed user is passed on without checking its contents.
                        if (user != null) {
                            listener.currentUserSucc(user);
                        } else {
                            listener.CurrentUserFailt();
                        }
                    }
                });
            }
        });
    }
}
