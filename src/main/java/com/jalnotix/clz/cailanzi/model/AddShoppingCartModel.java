/*
 * Adds a quantity of one product to the shopping cart on the server. The product id, quantity and
 * session id are fixed at construction. addShoppingCart sends one GET request with the session as
 * a JSESSIONID cookie. It reports success when the reply's flg is true, and failure for network
 * errors, non-2xx replies or a false flg, both on OkHttp's callback thread.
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

public class AddShoppingCartModel {
    String cId;
    int number;
    String sessionId;
    Gson gson = new Gson();

    public AddShoppingCartModel(String cId, int number, String sessionId) {
        this.cId = cId;
        this.number = number;
        this.sessionId = sessionId;
    }

    public void addShoppingCart(final AddShoppingCartListener listener) {
        OkHttpClient client = new OkHttpClient();
        // The id and quantity travel in the query string, and the session travels only in the
        // cookie.
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/shopping/addShoppingApp.do?cId=" + cId + "&&number=" + number)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.addShoppingCartFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed only for a 2xx reply, and a reply without flg leaves it
                // false, which counts as failure.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), AddShoppingCartBean.class).flg) {
                    listener.addShoppingCartSucc();
                } else {
                    listener.addShoppingCartFailt();
                }
            }
        });
    }

    /**
     * Only the flg field of the reply is read.
     */
    class AddShoppingCartBean {
        boolean flg;
    }
}
