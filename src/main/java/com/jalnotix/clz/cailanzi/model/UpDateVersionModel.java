/*
 * Fetches a static JSON version descriptor from the server and hands it to an
 * UpDateVersionListener as a VersionBean. getVersion does not let Retrofit convert the body. It
 * asks for the raw ResponseBody, decodes its bytes as GBK text and parses that with this
 * instance's Gson, so the charset is chosen here. The call is asynchronous, and the listener fires
 * from Retrofit's callback.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.VersionBean;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

/**
 * 检查应用更新的Model
 */

public class UpDateVersionModel {
    Gson gson = new Gson();
    public UpDateVersionModel() {

    }
    public void getVersion(final UpDateVersionListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/yzyw-font-pc/")
                //可以接收字符串
                .addConverterFactory(ScalarsConverterFactory.create())
                //可以接收自定义类
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 需要声明一个接口类，如何去请求，请求的具体路径是什么。
        UpdateService service = retrofit.create(UpdateService.class);
        retrofit2.Call<ResponseBody> call = service.version();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status notifies neither listener method.
                if(response.isSuccessful()){
                    try {
                        // bytes() consumes the whole body, so it can be read only once; the text
                        // is then decoded as GBK before parsing.
                        String json=new String(response.body().bytes(),"GBK");
                        VersionBean versionBean =gson.fromJson(json,VersionBean.class);
                        listener.getVersionSucc(versionBean);

                    } catch (IOException e) {
                        // Body read errors are reported the same way as network failures, through
                        // getVersionFailt.
                        e.printStackTrace();
                        listener.getVersionFailt();
                    }

                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                listener.getVersionFailt();
            }
        });
    }

    // 接口
    public interface UpdateService{
        // 版本信息接口
        @GET("static/android/guardversion.json")
        Call<ResponseBody> version();

    }
}
