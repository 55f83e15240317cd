/*
 * Submits a registration, made of telephone, password and verification code, to the server and
 * reports the outcome through a RegisterListener. The constructor captures the three values.
 * checkRegisterInfo builds a Retrofit client, posts them as form fields, and interprets the
 * Gson-parsed flg flag once the asynchronous call completes.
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

public class RegisterModel {

    String telephone;
    String password;
    String code;
public RegisterModel(String telephone,String password,String code){
    this.telephone=telephone;
    this.password=password;
    this.code=code;
}

    public void checkRegisterInfo(final RegisterListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/yzyw-font-pc/")
                //可以接收字符串
                .addConverterFactory(ScalarsConverterFactory.create())
                //可以接收自定义类
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 需要声明一个接口类，如何去请求，请求的具体路径是什么。
        RegisterService service = retrofit.create(RegisterService.class);
        retrofit2.Call<RegisterBean> call = service.register(telephone,password,code);
        call.enqueue(new Callback<RegisterBean>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterBean> call, Response<RegisterBean> response) {
                // flg true means refused (registerFailt) and false means registered (registrSucc);
                // a non-2xx status calls neither method.
                if(response.isSuccessful()){
                    if(response.body().isFlg()){
                   listener.registerFailt();
                    }else {
                        listener.registrSucc();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RegisterBean> call, Throwable t) {
               // Unlike the phone-number check, a network failure here also ends in registerFailt,
               // so the caller hears back on every outcome except a non-2xx status.
               t.printStackTrace();
               listener.registerFailt();
            }
        });
    }

    /**
     * Form response holder; if the reply lacks flg it stays false and so reads as a successful
     * registration.
     */
    class RegisterBean{
        private boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }
    // 接口
    public interface RegisterService{
        // 注册接口
        @FormUrlEncoded
        @POST("buyUser/registered.do")
        retrofit2.Call<RegisterBean> register(@Field("telephone") String telephone,@Field("password") String password,@Field("code") String code);

    }
}
