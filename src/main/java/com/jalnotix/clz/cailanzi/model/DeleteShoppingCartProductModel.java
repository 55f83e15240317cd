/*
 * Removes one shopping cart entry and reports the server's answer to a
 * DeleteShoppingCartProductListener. The entry's sId is sent as a query parameter in a GET that
 * carries the session cookie. Gson reads the reply into the inner DeleteShoppingCartProductBean,
 * and its flg picks succ or failt.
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

public class DeleteShoppingCartProductModel {
    String sId;
    String sessionId;
    Gson gson = new Gson();
    public DeleteShoppingCartProductModel(String sessionId,String sId) {
        this.sessionId = sessionId;
        this.sId = sId;
    }

    public void deleteShoppingCartProduct(final DeleteShoppingCartProductListener listener){
        OkHttpClient client = new OkHttpClient();
        // A plain GET, so the removal rides on the URL and the JSESSIONID cookie alone.
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/shopping/delShoppingApp.do?sId="+sId)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.deleteShoppingCartProductFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 2xx reply is parsed; network errors go to deleteShoppingCartProductFailt
                // from onFailure.
                if (response.isSuccessful()){
                    DeleteShoppingCartProductBean deleteShoppingCartProductBean = gson.fromJson(response.body().charStream(),DeleteShoppingCartProductBean.class);
                    // A reply without flg leaves the boolean false and is reported as failure.
                    if (deleteShoppingCartProductBean.isFlg()){
                        listener.deleteShoppingCartProductSucc();
                    }else {
                        listener.deleteShoppingCartProductFailt();
                    }
                }
                // Closed after parsing so the connection returns to OkHttp.
                response.close();
            }
        });

    }
    class DeleteShoppingCartProductBean{
        boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }
}
