/*
 * Changes the user's password on the server. The session id, user id and new password are fixed at
 * construction. changePsw posts the user id and password as form fields, with the session as a
 * JSESSIONID cookie. It calls the listener's success method only for a 2xx reply whose flag is
 * true, and the failure method otherwise, network errors included. Both callbacks run on OkHttp's
 * background thread.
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

/**
 * 修改密码的Model
 */
public class ChangePswModel {
    String sessionId;
    String uId;
    String password;
    Gson gson = new Gson();

    public ChangePswModel(String sessionId, String uId, String password) {
        this.sessionId = sessionId;
        this.uId = uId;
        this.password = password;
    }

    public void changePsw(final ChangePswListener listener) {
        OkHttpClient client = new OkHttpClient();
        // The password goes in the form-encoded body, so it does not appear in the URL.
        RequestBody requestBody = new FormBody.Builder()
                .add("uId", uId)
                .add("password", password)
                .build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/buyUser/updPasswordApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.changePswFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed only for a 2xx reply, and a reply without flag leaves it
                // false, which counts as failure.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), ChangePswBean.class).flag) {
                    listener.changePswSucc();
                } else {
                    listener.changePswFailt();
                }
            }
        });
    }

    /**
     * Only the flag field of the reply is read.
     */
    class ChangePswBean {
        boolean flag;
    }
}
