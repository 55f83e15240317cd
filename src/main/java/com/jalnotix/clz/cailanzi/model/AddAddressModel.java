/*
 * Posts one address as a form to the server's save-address endpoint, using a session cookie for
 * login, and reports the outcome to an AddAddressListener. The constructor captures every form
 * value and the session id. addAddress builds the request, enqueues it on a fresh OkHttpClient and
 * returns at once. The reply JSON is read into the inner AddAddressBean. Only a 2xx status whose
 * flag is true calls addAddressSucc; network errors, other statuses and a false flag all call
 * addRessFailt.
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

public class AddAddressModel {
    private String aId;
    private String name;
    private String telephone;
    private String province;
    private String city;
    private String county;
    private String address;
    private String sessionId;
    private String flg;

    Gson gson = new Gson();

    public AddAddressModel(String aId, String name,String telephone, String province, String city, String county, String address, String sessionId,String flg) {
        this.aId = aId;
        this.name = name;
        this.telephone = telephone;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.sessionId = sessionId;
        this.flg = flg;
    }

    /**
     * Callbacks arrive on an OkHttp worker thread, not the caller's thread, so listeners that
     * touch the UI must hand off.
     */
    public void addAddress(final AddAddressListener listener){
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("aId",aId)
                .add("name",name)
                .add("telephone",telephone)
                .add("province",province)
                .add("city",city)
                .add("county",county)
                .add("address",address)
                .add("flg",flg)
                .build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/address/saveAdd.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.addRessFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // Gson fills AddAddressBean by field name, so the reply must carry a boolean
                    // named flag; if it is absent the field stays false and the call counts as
                    // failed.
                    AddAddressBean addAddressBean = gson.fromJson(response.body().charStream(),AddAddressBean.class);
                    if (addAddressBean.isFlag()){
                        listener.addAddressSucc();
                    }else {
                        listener.addRessFailt();
                    }
                }else {
                    listener.addRessFailt();
                }
                // Closing returns the connection to OkHttp once the body has been read.
                response.close();
            }
        });
    }

    class AddAddressBean{
        boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
