/*
 * Asks the backend to delete one address by its aId, sending the session as a JSESSIONID cookie,
 * and reports the outcome through DeleteAddressListener. The listener runs on OkHttp's callback
 * thread, not the main thread, so a caller that updates views has to post back to the main thread
 * itself.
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

public class DeleteAddressModel {
    String aId;
    String sessionId;
    Gson gson = new Gson();

    public DeleteAddressModel(String aId, String sessionId) {
        this.aId = aId;
        this.sessionId = sessionId;
    }

    public void deleteAddress(final DeleteAddressListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/address/delAdd.do?aId=" + aId)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        // enqueue returns at once; exactly one of the two callbacks below fires later.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.deleteAddressFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs both a 2xx status and a JSON body whose flg is true; a missing flg
                // stays false, so it counts as failure.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), DeleteAddressBean.class).flg) {
                    listener.deleteAddressSucc();
                } else {
                    listener.deleteAddressFailt();
                }
            }
        });
    }

    class DeleteAddressBean {
        boolean flg;
    }
}
