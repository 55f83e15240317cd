/*
 * Fetches the data needed to start a WeChat payment for an order and passes the server's raw reply
 * to a WechatPayListener. Unlike the Retrofit models, it uses OkHttp directly. It builds the query
 * string by joining the order number, id and amount, and sends the session id as a JSESSIONID
 * cookie.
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
 * 获取微信支付信息的Model
 */

public class WeChatPayModel {
    Gson gson = new Gson();

    String sessionId;
    String oNo;
    String oId;
    String oMoney;

    public WeChatPayModel(String sessionId,String oNo,String oId,String oMoney){
        this.sessionId=sessionId;
        this.oNo=oNo;
        this.oId=oId;
        this.oMoney=oMoney;
    }

    /**
     * 获取微信支付信息
     */
    public void getWeixinPayMessage(final WechatPayListener listener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/yzyw-font-pc/order/weiXinPay.do?oNo="+oNo+"&&oId="+oId+"&&oMoney="+oMoney)
                .addHeader("Cookie","JSESSIONID=\""+sessionId+"\"")//设置Cookies
                .build();
        // Any HTTP response, whatever its status, goes to wechatPaySucc as a string; only I/O
        // failures reach wechatPayFailt.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
e.printStackTrace();
                listener.wechatPayFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                listener.wechatPaySucc(result);
            }
        });
    }
}
