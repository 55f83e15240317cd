/*
 * Posts an order state change to the server with the session cookie and reports the result to a
 * ChangeOrderListener. The form carries the order's oId, the new oState and the previous
 * oldoState. The reply is read into the inner ChangeOrderBean, and its flg decides success.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChangeOrderModel {
    private String sessionId;
    private String oId;
    String oState;
    String oldoState;
    Gson gson = new Gson();

    public ChangeOrderModel(String sessionId,String oId, String oState,String oldoState) {
        this.sessionId = sessionId;
        this.oId = oId;
        this.oState = oState;
        this.oldoState = oldoState;
    }

    public void changeOrder(final ChangeOrderListener listener){
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("oState",oState)
                .add("oId",oId)
                .add("oldoState",oldoState)
                .build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/order/updState.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors reach changeOrderFailt just as a non-2xx reply or a false flg
                // does.
                listener.changeOrderFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The && short-circuits, so the body is parsed only for a 2xx status; a missing
                // flg key leaves it false and counts as failure.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), ChangeOrderBean.class).isFlg()){
                    listener.changeOrderSucc();
                }else {
                    listener.changeOrderFailt();
                }
                // Closed on both branches, after any body read.
                response.close();
            }
        });

    }

    class ChangeOrderBean{
        boolean flg;

        public boolean isFlg() {
            return flg;
        }
    }
}
