/*
 * Loads all commodities of one commodityType through Retrofit and broadcasts the parsed
 * CategoryDetailList on the default EventBus. getCategoryDetailList builds a Retrofit instance
 * over a fresh OkHttpClient, creates the CategoryDetailService proxy and enqueues the GET. There
 * is no listener, so consumers subscribe to CategoryDetailList events. On success the commodity
 * list is also kept in the list field, replacing whatever an earlier call stored.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.util.Log;

import com.google.gson.Gson;
import com.jalnotix.clz.cailanzi.entity.Allcommodities;
import com.jalnotix.clz.cailanzi.entity.CategoryDetailList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class CategoryDetailModel {
    String commodityType;
    Gson gson = new Gson();
    List<Allcommodities> list = new ArrayList<>();

    public CategoryDetailModel(String commodityType) {
        this.commodityType = commodityType;
    }

    /**
     * Retrofit turns this interface into the HTTP client; the relative path resolves under the
     * /app-font-pc/ base, and commodityType becomes a query parameter.
     */
    public interface CategoryDetailService{
        @GET("pcCommodity/listAll.do")
        Call<CategoryDetailList> categoryDetailList(@Query("commodityType") String commodityType);
    }

    public void getCategoryDetailList(){
        OkHttpClient client = new OkHttpClient();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/app-font-pc/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CategoryDetailService service = retrofit.create(CategoryDetailService.class);
        Call<CategoryDetailList> call = service.categoryDetailList(commodityType);
        call.enqueue(new Callback<CategoryDetailList>() {
            @Override
            public void onResponse(Call<CategoryDetailList> call, Response<CategoryDetailList> response) {
                CategoryDetailList mCategoryDetailList = response.body();
                if (response.isSuccessful()){
                    list = mCategoryDetailList.getAllcommodities();
                    EventBus.getDefault().post(mCategoryDetailList);
                }
            }

            @Override
            public void onFailure(Call<CategoryDetailList> call, Throwable t) {
                // Failures are only logged; nothing is posted, so subscribers receive no event.
                Log.e("CategoryDetailError","CategoryDetailError");
                t.printStackTrace();
            }
        });
    }
}
