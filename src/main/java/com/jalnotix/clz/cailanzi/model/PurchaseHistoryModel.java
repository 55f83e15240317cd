/*
 * Downloads the session user's purchase history as raw JSON text and delivers it, or a failure, to
 * PurchaseHistoryListener on the main thread. The body is read to a string on OkHttp's background
 * thread before posting, since reading it is blocking network I/O.
 */
package com.jalnotix.clz.cailanzi.model;

import android.os.Handler;
import android.os.Looper;

import com.jalnotix.clz.cailanzi.constant.Constant;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 消费记录的Model: a JSON array of PurchaseHistory, delivered on the main thread
 */
public class PurchaseHistoryModel {
    String sessionId;
    /**
     * Main-looper handler; every listener call goes through it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public PurchaseHistoryModel(String sessionId) {
        this.sessionId = sessionId;
    }

    public void getPurchaseHistory(final PurchaseHistoryListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/prepaid/purchaseHistoryApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        // Both branches post to the handler, so the listener never runs on the network thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.purchaseHistoryFailt();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // null stands for a non-2xx reply, so a successful but empty body still reaches
                // purchaseHistorySucc as an empty string.
                final String result = response.isSuccessful() ? response.body().string() : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.purchaseHistorySucc(result);
                        } else {
                            listener.purchaseHistoryFailt();
                        }
                    }
                });
            }
        });
    }
}
