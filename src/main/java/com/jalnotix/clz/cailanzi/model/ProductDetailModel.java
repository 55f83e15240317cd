/*
 * Loads one product by cId for the session's user, parses the JSON on OkHttp's background thread,
 * then posts the outcome to the main thread so the listener can touch views. Parsing stays off the
 * main thread and only the finished bean crosses over.
 */
package com.jalnotix.clz.cailanzi.model;

import android.os.Handler;
import android.os.Looper;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.Product;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情的Model: the product and whether this user collected it, on the main thread
 */
public class ProductDetailModel {
    String sessionId;
    String cId;
    Gson gson = new Gson();
    /**
     * Bound to the main looper at construction, so the model can be built on any thread and its
     * callbacks still land on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public ProductDetailModel(String sessionId, String cId) {
        this.sessionId = sessionId;
        this.cId = cId;
    }

    public void getProductDetail(final ProductDetailListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/pcCommodity/productDetailApp.do?cId=" + cId)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.productDetailFailt();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply skips parsing and leaves bean null, which the posted runnable
                // turns into productDetailFailt.
                final ProductDetailBean bean = response.isSuccessful()
                        ? gson.fromJson(response.body().charStream(), ProductDetailBean.class) : null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body without product also fails; a missing collected field stays
                        // false, so {"product":{...}} alone yields collected false.
                        if (bean != null && bean.product != null) {
                            listener.productDetailSucc(bean.product, bean.collected);
                        } else {
                            listener.productDetailFailt();
                        }
                    }
                });
            }
        });
    }

    class ProductDetailBean {
        Product product;
        boolean collected;
    }
}
