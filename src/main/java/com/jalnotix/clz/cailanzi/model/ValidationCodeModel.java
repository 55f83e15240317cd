/*
 * Asks the server to send a verification code to a phone number and reports the result through a
 * ValidationCodeListener. The number is set once in the constructor. sendValidationCode builds a
 * Retrofit client per call and posts the number as the telephone form field. When the asynchronous
 * request completes, it turns the Gson-parsed flg flag into a listener call.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取验证码的Model
 */

public class ValidationCodeModel {

    private String phoneNumber;

    public ValidationCodeModel(String phoneNumber){
        this.phoneNumber=phoneNumber;
    }

    /**
     * 发送验证码
     */
    public void sendValidationCode(final ValidationCodeListener listener){
        // A new Retrofit instance per call; the scalars converter only handles strings and
        // primitives, so the SendValidation reply is parsed by the Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/yzyw-font-pc/")
                //可以接收字符串
                .addConverterFactory(ScalarsConverterFactory.create())
                //可以接收自定义类
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 需要声明一个接口类，如何去请求，请求的具体路径是什么。
        GetCodeService service = retrofit.create(GetCodeService.class);
        retrofit2.Call<SendValidation> call = service.getCode(phoneNumber);
        call.enqueue(new Callback<SendValidation>() {
            @Override
            public void onResponse(retrofit2.Call<SendValidation> call, Response<SendValidation> response) {
                // flg true is read as failure and false as a sent code; a non-2xx status calls
                // neither method, while a network error calls validationCodeFault.
                if(response.isSuccessful()){
                    if(response.body().isFlg()){
                        listener.validationCodeFault();
                    }else {
                        listener.validationCodeSucc();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SendValidation> call, Throwable t) {
                listener.validationCodeFault();
            }
        });
    }

    /**
     * Gson target holding the single flg flag; if the JSON lacks it, it stays false, which reads
     * as success.
     */
    class SendValidation{
        private boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }
    // 接口
    public interface GetCodeService{
        // 发送验证码接口
        @FormUrlEncoded
        @POST("buyUser/sendm.do")
        retrofit2.Call<SendValidation> getCode(@Field("telephone") String telephone);

    }
}
