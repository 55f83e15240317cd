/*
 * Fetches the user's saved items. getMyCollection sends an OkHttp GET with the session id as a
 * JSESSIONID cookie. It parses the reply as a JSON array, turns each element into a Collection and
 * passes the list to a CollectionListener. A network error, a failure while reading the body, or a
 * non-2xx status all call collectionFailt. The callbacks run on an OkHttp worker thread.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalnotix.clz.cailanzi.entity.Collection;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unused")
public class MyCollectionModel {
    Gson gson = new Gson();
    String sessionId;

    public MyCollectionModel(String sessionId) {
        this.sessionId = sessionId;
    }

    public void getMyCollection(final CollectionListener listener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/shop-font-pc/buyCollection/collectionListApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.collectionFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful() && response.isSuccessful()){
                    try {
                        String result = response.body().string();
                        // The array is first read as generic JsonObjects, and the loop then maps
                        // each one to Collection. An empty array gives an empty list, which is
                        // still passed to collectionSucc.
                        Type type = new TypeToken<List<JsonObject>>(){}.getType();
                        List<JsonObject> jsonObjects =  new Gson().fromJson(result, type);
                        List<Collection> list = new ArrayList<>();
                        Collection mCollection;
                        for(JsonObject jsonObject : jsonObjects){
                            mCollection = new Gson().fromJson(jsonObject, Collection.class);
                            list.add(mCollection);
                        }
                        listener.collectionSucc(list);
                    } catch (IOException e) {
                        e.printStackTrace();
                        listener.collectionFailt();
                    }
                }else {
                    listener.collectionFailt();
                }
                // Closes the response to release the connection; it runs after both branches.
                response.close();
            }
        });

    }
}
