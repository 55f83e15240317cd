/*
 * Resets a user's password by phone number. The constructor stores the phone number and the new
 * password. doFindPsw posts them as a form to the server and reports the result through a
 * FindPswListener. A new Retrofit instance is built on each call, rooted at the shop-font-pc path
 * under the shared base URL. enqueue runs the request in the background, so the listener is called
 * back later, after doFindPsw has returned.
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

public class FindPswModel {
    String telephone;
    String password;

    public FindPswModel(String telephone, String password) {
        this.telephone = telephone;
        this.password = password;
    }

    /**
     * Builds the client, sends telephone and password as form fields, and maps the boolean flag in
     * the JSON reply to findPswSucc or findPswFailt.
     */
    public void doFindPsw(final FindPswListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/shop-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FindPswService service = retrofit.create(FindPswService.class);
        Call<FindPswBean> call = service.findPsw(telephone, password);

        call.enqueue(new Callback<FindPswBean>() {
            @Override
            public void onResponse(Call<FindPswBean> call, Response<FindPswBean> response) {
                if(response.isSuccessful()){
                    FindPswBean mResult = response.body();
                    // A 2xx reply whose flag is false counts as a failed reset.
                    if(mResult.isFlag()){
                        listener.findPswSucc();
                    }else{
                        listener.findPswFailt();
                    }
                }
            }
            @Override
            public void onFailure(Call<FindPswBean> call, Throwable t) {
                t.printStackTrace();
                // Transport errors, such as no network, end here and are reported as the same
                // failure as a false flag.
                listener.findPswFailt();
            }
        });

    }

    /**
     * retrofit服务请求
     */
    public interface FindPswService{
        @FormUrlEncoded
        @POST("buyUser/updPasswordByPhone.do")
        Call<FindPswBean> findPsw(@Field("telephone")String telephone, @Field("password")String password);
    }

    /**
     * Gson fills flag from the "flag" key of the reply; if the key is missing, flag stays false.
     */
    class FindPswBean{
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
