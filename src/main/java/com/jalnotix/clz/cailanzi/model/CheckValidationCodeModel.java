/*
 * Checks a phone number and validation code pair against the server with a Retrofit GET and
 * reduces the answer to success or failure on a CheckValidationCodeListener. The code goes in a
 * query parameter named c, next to telephone. Gson reads the reply into the inner
 * CheckValidationBean.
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

public class CheckValidationCodeModel {
    private String phoneNumber;
    private String code;

    public CheckValidationCodeModel(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }


    public interface CheckValidationCodeService{
        @GET("buyUser/validate.do")
        Call<CheckValidationBean> checkValidationCodeState(@Query("telephone") String phoneNumber, @Query("c") String code);
    }
    /**
     * Each call produces exactly one callback. Success comes only when a body arrived with flg
     * true; network errors, bodiless replies and a false flg all give failure.
     */
    public void checkValidationCode(final CheckValidationCodeListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/app-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CheckValidationCodeService checkValidationCodeService = retrofit.create(CheckValidationCodeService.class);
        Call<CheckValidationBean> call = checkValidationCodeService.checkValidationCodeState(phoneNumber ,code);
        call.enqueue(new Callback<CheckValidationBean>() {
            @Override
            public void onResponse(Call<CheckValidationBean> call, Response<CheckValidationBean> response) {
                    // an error response has no body
                    if (response.body() != null && response.body().isFlg()){
                        listener.checkValidationCodeSuccess();
                    }else {
                        listener.checkValidationCodeFailt();
                    }
            }

            @Override
            public void onFailure(Call<CheckValidationBean> call, Throwable t) {
                t.printStackTrace();
                listener.checkValidationCodeFailt();
            }
        });
    }

    class CheckValidationBean{
        /**
         * Stays false unless the reply carries a true flg, so a missing field counts as a failed
         * check.
         */
        private  boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }
}
