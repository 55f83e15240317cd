/*
 * Fetches a featured goods list from one of two endpoints picked by flag and hands the parsed
 * NewGoodsListBean list to a FeaturedFoodsListener. getFeaturedGoodsList builds Retrofit, creates
 * the proxy for the chosen service, stores the resulting call in the call field and enqueues it.
 * The list from the latest success is also kept in mList.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.FeaturedGoodList;
import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

public class FeaturedGoodsModel {
    private Call<FeaturedGoodList> call;
    List<NewGoodsListBean> mList;
    String flag;
    public FeaturedGoodsModel(String flag) {
        this.flag = flag;
    }

    /**
     * The two one-method services share the FeaturedGoodList reply type, so one callback handles
     * either endpoint.
     */
    public interface GoodService {
        @GET("pcCommodity/getNewGoodsListApp.do")
        Call<FeaturedGoodList> goodlist();
    }
   public interface GoodsService {
        @GET("pcCommodity/getNewGoodsApp.do")
        Call<FeaturedGoodList> goodlists();
    }


    public void getFeaturedGoodsList(final FeaturedFoodsListener featuredFoodlistener){
        // A new Retrofit instance is built per call; Gson handles FeaturedGoodList, since Scalars
        // only covers strings and primitives.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/app-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // "home" selects getNewGoodsListApp.do and "category" selects getNewGoodsApp.do; both
        // resolve under the /app-font-pc/ base.
        if (flag.equals("home")){
            GoodService mGoodService;
            mGoodService = retrofit.create(GoodService.class);
            call = mGoodService.goodlist();
        }else if (flag.equals("category")){
            GoodsService goodsService;
            goodsService = retrofit.create(GoodsService.class);
            call = goodsService.goodlists();
        }

        call.enqueue(new Callback<FeaturedGoodList>() {
            @Override
            public void onResponse(Call<FeaturedGoodList> call, Response<FeaturedGoodList> response) {
                FeaturedGoodList mFeaturedGoodList = response.body();
                if (response.isSuccessful()) {
                    // The listener receives the same list object that is kept in mList.
                    mList = mFeaturedGoodList.getNewGoodsList();
                    featuredFoodlistener.onFeaturedFoodsSuccess(mList);
                }
            }
            @Override
            public void onFailure(Call<FeaturedGoodList> call, Throwable t) {
                t.printStackTrace();
                featuredFoodlistener.onFeaturedFoodsError();
            }
        });
    }
}
