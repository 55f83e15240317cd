/*
 * Fetches the session user's cart rows and passes the reply text unparsed to ShoppingCartListener.
 * The listener is called on OkHttp's background thread, so any view work in it has to be posted to
 * the main thread by the caller.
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
 * 购物车列表的Model: the reply is a JSON array of cart rows
 */
public class ShoppingCartModel {
    String sessionId;

    public ShoppingCartModel(String sessionId) {
        this.sessionId = sessionId;
    }

    public void getShoppingCartList(final ShoppingCartListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/shopping/shoppingListApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.shoppingCartFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx counts as success; a 2xx with an empty body still reaches
                // shoppingCartSucc as an empty string.
                if (response.isSuccessful()) {
                    listener.shoppingCartSucc(response.body().string());
                } else {
                    listener.shoppingCartFailt();
                }
            }
        });
    }
}
