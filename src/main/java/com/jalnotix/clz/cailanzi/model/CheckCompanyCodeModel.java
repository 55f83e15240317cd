/*
 * Asks the server whether a company number is valid with a Retrofit GET and hands the parsed
 * CheckCompanyBean to a CheckCompanyCodeListener. checkCode builds Retrofit, creates the
 * CheckCompanyCodeService proxy and enqueues the call. Success means only that the HTTP exchange
 * returned 2xx.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class CheckCompanyCodeModel {
    private String companyNumber;

    public CheckCompanyCodeModel(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    /**
     * companyNumber is sent as a query parameter on a path resolved under the /app-font-pc/ base
     * URL.
     */
    public interface CheckCompanyCodeService{
        @GET("pcCommodity/checkCompanyNumber.do")
        Call<CheckCompanyBean> checkCompanyCode(@Query("companyNumber") String companyNumber);
    }

    public void checkCode(final CheckCompanyCodeListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/app-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CheckCompanyCodeService checkCompanyCodeService = retrofit.create(CheckCompanyCodeService.class);
        Call<CheckCompanyBean> call = checkCompanyCodeService.checkCompanyCode(companyNumber);
        call.enqueue(new Callback<CheckCompanyBean>() {
            @Override
            public void onResponse(Call<CheckCompanyBean> call, Response<CheckCompanyBean> response) {
                CheckCompanyBean checkCompanyBean;
                if (response.isSuccessful()){
                    checkCompanyBean = response.body();
                    // The bean is passed on whatever its flg value, so the listener must read
                    // isFlg to learn whether the number was accepted.
                    listener.checkCompanyCodeSucc(checkCompanyBean);
                }else {
                    // Non-2xx statuses are logged and reported as failure, like the network errors
                    // handled in onFailure.
                    Log.e("product_get_error","product_get_error");
                    listener.checkCompanyCodeFailt();
                }
            }

            @Override
            public void onFailure(Call<CheckCompanyBean> call, Throwable t) {
                listener.checkCompanyCodeFailt();
                t.printStackTrace();
            }
        });
    }
    /**
     * Public so CheckCompanyCodeListener can name it; Gson fills flg from the reply field of the
     * same name.
     */
    public class CheckCompanyBean {
        boolean flg;

        public boolean isFlg() {
            return flg;
        }

        public void setFlg(boolean flg) {
            this.flg = flg;
        }
    }

}
