/*
 * Submits an order as one form POST, using the session cookie for login. The form holds the
 * delivery address, the cart lines, prices, delivery type and date, and a remark. The constructor
 * stores every value. createOrder flattens them into form fields, enqueues the request on a fresh
 * OkHttpClient and reports to a CreateOrderListener. Success is decided by the parsed
 * CreateOrderBean having non-null data, not by a flag.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.util.Log;

import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.CreateOrderBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CreateOrderModel {
    String aId;
    String name;
    String telephone;
    String province;
    String city;
    String county;
    String address;
    /**
     * cId, sId and count are parallel lists: index i of each describes the same order line, so
     * they must have matching lengths and order.
     */
    List<String> cId;
    List<String> sId;
    List<Integer> count;
    String sendPrice;
    String payPrice;
    String sessionId;
    String sendType;
    String sendDate;
    String remark;

    Gson gson = new  Gson();

    public CreateOrderModel(String aId, String name, String telephone, String province, String city, String county, String address, List<String> cId, List<String> sId, List<Integer> count, String sendPrice, String payPrice ,String sessionId ,String sendType ,String sendDate ,String remark) {
        this.aId = aId;
        this.name = name;
        this.telephone = telephone;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.cId = cId;
        this.sId = sId;
        this.count = count;
        this.sendPrice = sendPrice;
        this.payPrice = payPrice;
        this.sessionId = sessionId;
        this.sendType = sendType;
        this.sendDate = sendDate;
        this.remark = remark;
    }
    public void createOrder(final CreateOrderListener listener){
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aId",aId);
        builder.add("name",name);
        builder.add("telephone",telephone);
        builder.add("province",province);
        builder.add("city",city);
        builder.add("county",county);
        builder.add("address",address);
        // Indexed names bind the lines as list entries on the server. For cId [a,b], sId [x,y] and
        // count [2,1] the form carries list[0].cId=a and list[1].cId=b, then list[0].sId=x and
        // list[1].sId=y, then list[0].count=2 and list[1].count=1.
        for (int i = 0 ; i<cId.size();i++){
            builder.add("list["+i+"].cId",cId.get(i));
        }
        for (int i = 0 ; i<sId.size();i++){
            builder.add("list["+i+"].sId",sId.get(i));
        }
        for (int i = 0 ; i<count.size();i++){
            builder.add("list["+i+"].count",""+String.valueOf(count.get(i)));
        }
        // String concatenation turns a null price into the text "null" rather than a null value.
        builder.add("sendPrice",""+sendPrice);
        builder.add("payPrice",""+payPrice);
        builder.add("sendType",sendType);
        builder.add("sendDate",sendDate);
        // The form key is remarks, although the field is remark.
        builder.add("remarks",remark);
        Log.e("--------",remark +"---------");
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url(Constant.BASE_URL + "/app-font-pc/order/saveAndroidOrder.do")
                .addHeader("Cookie", "JSESSIONID=\"" + sessionId + "\"")
                .post(body)
                .build();
        // The listener runs on OkHttp's callback thread, not the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                listener.createOrderFailt();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    CreateOrderBean createOrderBean = gson.fromJson(response.body().charStream(),CreateOrderBean.class);
                    // A 2xx reply without data is treated as a failed order.
                    if (createOrderBean.getData() != null){
                        listener.createOrderSucc(createOrderBean);
                    }else {
                        listener.createOrderFailt();
                    }
                }else {
                    listener.createOrderFailt();
                }
                response.close();
            }
        });
    }
}
