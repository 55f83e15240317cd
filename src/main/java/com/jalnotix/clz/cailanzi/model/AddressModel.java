/*
 * Fetches the saved addresses for one company number with a session-cookie GET and turns the reply
 * into an AllAddressListEvent. Each element of the reply's list array is parsed into an
 * AllAddressBean with Gson, and companyAddress is copied alongside them. A successful parse is
 * published on the default EventBus rather than through the listener, so screens must subscribe to
 * AllAddressListEvent. The AddressListener hears only failures.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.AllAddressBean;
import com.jalnotix.clz.cailanzi.entity.eventEntity.AllAddressListEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressModel {
    String companyCode;
    String sessionId;
    Gson gson = new Gson();

    public AddressModel(String sessionId,String companyCode) {
        this.sessionId = sessionId;
        this.companyCode = companyCode;
    }

    public void addressList(final AddressListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/address/addressList.do?companyNumber=" + companyCode)
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.addressFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AllAddressBean allAddressBean;
                List<AllAddressBean> list = new ArrayList<>();
                String companyAddress = "";
                AllAddressListEvent allAddressListEvent = new AllAddressListEvent();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // optString returns the array as text and JSONArray reparses it; if "list"
                        // is missing, optString gives an empty string, which JSONArray rejects,
                        // sending the call to addressFailt.
                        JSONArray jsonArray = new JSONArray(jsonObject.optString("list"));
                        // A missing companyAddress key yields an empty string, not null.
                        companyAddress = jsonObject.optString("companyAddress");
                        // Server order is kept: a list of two objects gives entries 0 and 1 in the
                        // same order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            allAddressBean = gson.fromJson(jsonArray.getJSONObject(i).toString(), AllAddressBean.class);
                            list.add(allAddressBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.addressFailt();
                        // Returning here skips posting the event, so subscribers never see a
                        // partial list.
                        return;
                    }
                    allAddressListEvent.setCompanyAddress(companyAddress);
                    allAddressListEvent.setList(list);
                    EventBus.getDefault().post(allAddressListEvent);
                }else {
                    listener.addressFailt();
                    response.close();
                }
            }
        });
    }
}
