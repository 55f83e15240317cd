/*
 * Loads the home page slides from the server and publishes them on the default EventBus. The
 * constructor builds one Retrofit client and keeps it for reuse; the client has body-level HTTP
 * logging and a Gson that reads int fields leniently. getHomePageBannerList then sends the slide
 * request. Successful results go out as a HomePageBannerListEvent carrying the commodity list and
 * the tips. Transport failures go to the listener instead.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalnotix.clz.cailanzi.entity.HomePageBannerList;
import com.jalnotix.clz.cailanzi.entity.eventEntity.HomePageBannerListEvent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;

@SuppressWarnings("unused")
public class HomePageBannerModel {
    Context context;

    /**
     * Exposes the configured client, so callers can create other services from
     * HomePageBannerService, such as menulist, with the same logging and int handling.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Built once in the constructor and shared by every request made through this instance.
     */
    final Retrofit retrofit;
    /**
     * Holds the commodity list from the latest successful reply and is replaced on each one.
     */
    List<HomePageBannerList.AllcommoditiesBean> list;

    public HomePageBannerModel(Context context) {
        this.context = context;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At BODY level, the headers and full request and response bodies of every call are
        // logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Registered for int.class, so a JSON number sent as a string or as null still decodes
        // into an int field through IntAdapter.
        Gson gson = new GsonBuilder().registerTypeAdapter(int.class, new IntAdapter()).create();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Sends the slide request in the background; successful results leave through EventBus, not
     * through the listener.
     */
    public void getHomePageBannerList(final HomePageBannerListener listener){
        HomePageBannerService service = retrofit.create(HomePageBannerService.class);
        Call<HomePageBannerList> call = service.bannerlist();
        call.enqueue(new Callback<HomePageBannerList>() {
            @Override
            public void onResponse(Call<HomePageBannerList> call, Response<HomePageBannerList> response) {
                HomePageBannerList mHomePageBannerList = response.body();
                if(response.isSuccessful()){
                    list = mHomePageBannerList.getAllcommodities();
                    HomePageBannerListEvent mHomePageBannerListEvent = new HomePageBannerListEvent();
                    mHomePageBannerListEvent.setmAllcommoditiesBean(list);
                    mHomePageBannerListEvent.setTips(mHomePageBannerList.getTips());
                    // Every subscriber to HomePageBannerListEvent on the default bus receives the
                    // list and the tips; the delivery thread depends on each subscriber's thread
                    // mode.
                    EventBus.getDefault().post(mHomePageBannerListEvent);
                }
            }

            @Override
            public void onFailure(Call<HomePageBannerList> call, Throwable t) {
                t.printStackTrace();
                listener.homePageBannerFailt();
            }
        });
    }

    /**
     * retrofit服务请求
     */
    public interface HomePageBannerService{
        @GET("pcCommodity/appSlide.do")
        Call<HomePageBannerList> bannerlist();

        @GET("pcCommodity/menus.do")
        Call<ArrayList<Menu>> menulist();
    }

    /**
     * One menu entry decoded from the menus endpoint; it implements Serializable, so it can be
     * placed in a Bundle or Intent.
     */
    public static class Menu implements Serializable{
        private String icon;
        private int flag;
        private String name;
        private int type;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Lenient reader for int values: it turns JSON strings, numbers and null into an Integer, and
     * skips any other token, returning 0.
     */
    static class IntAdapter extends TypeAdapter<Integer> {

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            Integer i;
            JsonToken token = in.peek();
            switch (token){
                case STRING:
                    String value = in.nextString();
                    // An empty string gives 0. A non-numeric string such as "abc" makes parseInt
                    // throw NumberFormatException.
                    if (TextUtils.isEmpty(value)){
                        i = 0;
                    }else {
                        i = Integer.parseInt(value);
                    }
                    break;
                case NUMBER:
                    // nextInt throws for a number that is not a whole int, such as 1.5, or one
                    // outside the int range.
                    i = in.nextInt();
                    break;
                case NULL:
                    // nextNull consumes the null token, so the reader moves past it before 0 is
                    // returned.
                    in.nextNull();
                    i = 0;
                    break;
                default:
                    // Objects, arrays and booleans are skipped whole, so parsing continues after
                    // them, and each gives 0.
                    in.skipValue();
                    i = 0;
            }
            return i;
        }
    }
}
