/*
 * Fetches the signed-in user's orders filtered by oState and hands the raw response text to
 * MyOrderListener, leaving parsing to the caller. Both callbacks run on OkHttp's background
 * thread, so the listener must not touch views directly.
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
 * 订单列表的Model: orders of one state, as a JSON array
 */
public class MyOrderModel {
    String sessionId;
    String oState;

    public MyOrderModel(String sessionId, String oState) {
        this.sessionId = sessionId;
        this.oState = oState;
    }

    public void getMyOrderList(final MyOrderListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/order/orderListApp.do?oState=" + oState)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.myOrderFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status becomes myOrderFailt; string() reads the whole body into
                // memory before the listener sees it, and an empty 2xx body arrives as an empty
                // string.
                if (response.isSuccessful()) {
                    listener.myOrderSucc(response.body().string());
                } else {
                    listener.myOrderFailt();
                }
            }
        });
    }
}
