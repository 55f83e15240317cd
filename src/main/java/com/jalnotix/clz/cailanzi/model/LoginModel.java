/*
 * Logs a user in with a username and password and, on success, stores the session.
 * checkRegisterInfo posts the credentials as a form. When the reply's successful field is 1, it
 * posts a copy of the LoginBean on the default EventBus and saves the session id, user id,
 * username and password under the "sharedLoginInfo" preferences. Only then does it call loginSucc.
 * Every other outcome calls loginFailt: a different code, a non-2xx status, or a transport error.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.util.Log;

import com.jalnotix.clz.cailanzi.entity.LoginBean;
import com.jalnotix.clz.cailanzi.util.SharedpreferencedUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginModel {
    /**
     * Needed to write the shared preferences after a successful login.
     */
    Context context;
    String username;
    String password;

    public LoginModel(Context context, String username, String password) {
        this.context = context;
        this.username = username;
        this.password = password;
    }

    /**
     * Returns at once; the outcome arrives later through the listener.
     */
    public void checkRegisterInfo(final LoginListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/shop-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LoginService service = retrofit.create(LoginService.class);
        Call<LoginBean> call = service.login(username, password);

        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if(response.isSuccessful()){
                    // Only the value 1 counts as a successful login; any other value, for example
                    // 0, goes to the failure branch.
                    if(response.body().getSuccessful() == 1){
                        // A new LoginBean is copied field by field from the reply before posting,
                        // so subscribers receive an object separate from the Retrofit body.
                        LoginBean mLoginBean = new LoginBean();
                        mLoginBean.setSuccessful(response.body().getSuccessful());
                        mLoginBean.setMessage(response.body().getMessage());
                        mLoginBean.setJ_session_id(response.body().getJ_session_id());
                        mLoginBean.setUser_id(response.body().getUser_id());
                        EventBus.getDefault().post(mLoginBean);
                        // Saved privately under "sharedLoginInfo", after the event is posted and
                        // before loginSucc is called.
                        SharedpreferencedUtil.setPreference(context, "sharedLoginInfo", Context.MODE_PRIVATE, response.body().getJ_session_id(), response.body().getUser_id(), username, password);
                        listener.loginSucc();
                    }
                    else{
                        Log.e("loginError", "LoginError");
                        listener.loginFailt();
                    }
                }else {
                    // Reached when the HTTP status is not 2xx.
                    listener.loginFailt();
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                t.printStackTrace();
                listener.loginFailt();
            }
        });
    }

    /**
     * retrofit服务请求
     */
    public interface LoginService{
        @FormUrlEncoded
        @POST("buyUser/appLogin.do")
        Call<LoginBean> login(@Field("username")String username, @Field("password")String password);
    }

}
