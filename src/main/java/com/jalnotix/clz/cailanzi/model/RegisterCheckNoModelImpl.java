/*
 * Asks the server whether a phone number may be used for registration and reports the answer
 * through a CheckNoListener. The number is fixed at construction. Each checkNo call builds its own
 * Retrofit client and sends a GET with the number as the telephone query parameter. It then maps
 * the Gson-parsed flg field to a listener call, which happens later from Retrofit's asynchronous
 * callback.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 注册页面检测手机号的Model
 */

public class RegisterCheckNoModelImpl {

    String phoneNumber;
    public RegisterCheckNoModelImpl(String phoneNumber){
        this.phoneNumber=phoneNumber;
    }


    public void checkNo(final CheckNoListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/yzyw-font-pc/")
                //可以接收字符串
                .addConverterFactory(ScalarsConverterFactory.create())
                //可以接收自定义类
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 需要声明一个接口类，如何去请求，请求的具体路径是什么。
        CheckNoService service = retrofit.create(CheckNoService.class);
        retrofit2.Call<CheckNo> call = service.checkNo(phoneNumber);
        call.enqueue(new Callback<CheckNo>() {
            @Override
            public void onResponse(retrofit2.Call<CheckNo> call, Response<CheckNo> response) {
                // A true flg is read as a rejection (checkNoFailt) and false as acceptance
                // (checkNoSuccess); a non-2xx status calls neither method.
                if(response.isSuccessful()){
                    if(response.body().isFlg()){
                        listener.checkNoFailt();
                    }else {
                        listener.checkNoSuccess();
                    }
                }
            }

            // Transport errors are only printed here; the listener is not notified.
            @Override
            public void onFailure(retrofit2.Call<CheckNo> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    /**
     * Gson target for the response body; only the boolean flg is read, and a JSON reply without it
     * leaves flg false, which counts as acceptance.
     */
    class CheckNo {
        private boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }
    // 接口
    public interface CheckNoService{
        // 手机号码检测接口
        @GET("pcCommodity/checkTelep.do")
        retrofit2.Call<CheckNo> checkNo(@Query(value = "telephone") String telephone);

    }


}
