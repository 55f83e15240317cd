/*
 * Requests payment data for an order from the server's aliPay endpoint. getPayMessage posts the
 * order id as the order_id form field with the session cookie. A 2xx reply is decoded straight
 * from the body stream into a SignBean and handed to payModelSucc. Transport errors and other
 * statuses call payModelFailt.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.SignBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unused")
public class PayModel {
    Gson gson = new Gson();
    String sessionId;
    String oId;

    public PayModel(String sessionId, String oId) {
        this.sessionId = sessionId;
        this.oId = oId;
    }

    public void getPayMessage(final PayModelListener listener){
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("order_id", oId)
                .build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/shop-font-pc/aliPay/alipay_android_payment_str.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.payModelFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // Gson reads directly from charStream, so the body is never held as a separate
                    // String.
                    SignBean bean = gson.fromJson(response.body().charStream(), SignBean.class);
                    listener.payModelSucc(bean);
                }else {
                    listener.payModelFailt();
                }
                // Releases the connection after both branches.
                response.close();
            }
        });
    }
}
