/*
 * Tells the server to record the WeChat payment state of an order and reports through a
 * PayStateListener whether it was accepted. The order id and fee go into the query string on a
 * plain OkHttp request, with the session id sent as a JSESSIONID cookie.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置微信支付交易状态的Model
 */

public class WeChatPayStateModel {
    Gson gson = new Gson();

    String sessionId;
    String oId;
    String fee;

    public WeChatPayStateModel(String sessionId,String oId,String fee){
        this.sessionId=sessionId;
        this.oId=oId;
        this.fee=fee;
    }

    /**
     * 设置微信支付交易状态
     */
    public void getPayMessage(final PayStateListener listener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/yzyw-font-pc/order/payWechartSetState.do?oId="+oId+"&&fee="+fee)
                .addHeader("Cookie","JSESSIONID=\""+sessionId+"\"")//设置Cookies
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
e.printStackTrace();
                listener.payStateFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs both a 2xx status and a true flg in the body parsed as
                // PayStateModel.PayStateBean; the && short-circuits, so a failed status never
                // parses the body.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), PayStateModel.PayStateBean.class).isFlg()){
                    listener.payStateSucc();
                }else {
                    listener.payStateFailt();
                }
                // Releases the response, whether or not its body was read above.
                response.close();
            }
        });
    }
}
