/*
 * Adds a product to the user's collection. addCollection sends a GET with the product id as cId
 * and the session cookie. On a 2xx reply it parses the JSON flag as a string and passes it
 * unchanged to productDetailCollectionSucc. Transport errors and other statuses call
 * productDetailCollectionFailt.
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

@SuppressWarnings("unused")
public class ProductDetailAddCollectionModel {
    Gson gson = new Gson();
    String sessionId;
    String cId;

    public ProductDetailAddCollectionModel(String sessionId, String cId) {
        this.sessionId = sessionId;
        this.cId = cId;
    }

    public void addCollection(final ProductDetailCollectionListener listener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/shop-font-pc/buyCollection/addCollectionApp.do?cId=" + cId)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.productDetailCollectionFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    CollectionBean bean = gson.fromJson(response.body().string(), CollectionBean.class);
                    // The flag stays text, so the listener decides which values mean the product
                    // was added.
                    String result = bean.getFlag();
                    listener.productDetailCollectionSucc(result);
                }else {
                    listener.productDetailCollectionFailt();
                }
                // Releases the connection after both branches.
                response.close();
            }
        });

    }

    /**
     * Gson writes the "flag" key straight into the field by reflection and does not call setFlg.
     */
    class CollectionBean{
        String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlg(String flag) {
            this.flag = flag;
        }
    }
}
