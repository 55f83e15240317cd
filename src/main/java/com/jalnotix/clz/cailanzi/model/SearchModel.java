/*
 * Searches products by name without any session cookie, parses the reply as a list of SearchBean
 * off the main thread, and reports a list or a failure on the main thread. Transport errors,
 * non-2xx replies and unparsable bodies all end in searchFailt.
 */
package com.jalnotix.clz.cailanzi.model;

import android.os.Handler;
import android.os.Looper;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotix.clz.cailanzi.entity.SearchBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品搜索的Model: the callbacks run on the main thread (callers touch views)
 */
public class SearchModel {
    String text;
    Gson gson = new Gson();
    Handler handler = new Handler(Looper.getMainLooper());

    public SearchModel(String text) {
        this.text = text;
    }

    public void getSearchResult(final SearchListener listener) {
        OkHttpClient client = new OkHttpClient();
        // addQueryParameter percent-encodes the text, so spaces, & or Chinese characters in it
        // reach the server as one name value.
        HttpUrl url = HttpUrl.get(Constant.BASE_URL + "/app-font-pc/pcCommodity/searchApp.do").newBuilder()
                .addQueryParameter("name", text)
                .build();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.searchFailt();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<SearchBean> list = null;
                if (response.isSuccessful()) {
                    try {
                        // The TypeToken keeps the element type at runtime, so Gson builds
                        // SearchBean items rather than generic maps; malformed JSON throws a
                        // RuntimeException caught below, leaving list null.
                        list = gson.fromJson(response.body().string(), new TypeToken<List<SearchBean>>(){}.getType());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // The runnable needs a final variable while list is reassigned above; an empty
                // array "[]" arrives as an empty list through searchSucc, while an empty body
                // parses to null and fails.
                final List<SearchBean> result = list;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.searchSucc(result);
                        } else {
                            listener.searchFailt();
                        }
                    }
                });
            }
        });
    }
}
