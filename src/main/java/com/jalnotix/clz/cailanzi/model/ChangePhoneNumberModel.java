/*
 * Changes the user's telephone number on the server. The session id, user id and new number are
 * fixed at construction. changePhoneNumber posts the user id and number as form fields, with the
 * session as a JSESSIONID cookie. It calls the listener's success method only when the reply is
 * 2xx and its flag is true, and the failure method otherwise, network errors included. Both
 * callbacks run on OkHttp's background thread.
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
 * 修改手机号的Model
 */
public class ChangePhoneNumberModel {
    String sessionId;
    String uId;
    String telephone;
    Gson gson = new Gson();

    public ChangePhoneNumberModel(String sessionId, String uId, String telephone) {
        this.sessionId = sessionId;
        this.uId = uId;
        this.telephone = telephone;
    }

    public void changePhoneNumber(final ChangePhoneNumberListener listener) {
        OkHttpClient client = new OkHttpClient();
        // The values are form-encoded in the request body, so the caller does not escape them.
        RequestBody requestBody = new FormBody.Builder()
                .add("uId", uId)
                .add("telephone", telephone)
                .build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/buyUser/updTelephoneApp.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.changePhoneNumberFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed only for a 2xx reply, and a reply without flag leaves it
                // false, which counts as failure.
                if (response.isSuccessful() && gson.fromJson(response.body().charStream(), ChangePhoneNumberBean.class).flag) {
                    listener.changePhoneNumberSucc();
                } else {
                    listener.changePhoneNumberFailt();
                }
            }
        });
    }

    /**
     * The field is named flag here, not flg as in the cart reply.
     */
    class ChangePhoneNumberBean {
        boolean flag;
    }
}
