/*
 * Turns a free-text address into a BaiduLatLng coordinate by asking the server's geocode endpoint.
 * The constructor holds the address. getLatLng builds a Retrofit client, sends the address as a
 * query parameter and, when the call completes, hands the decoded body to a GeocodeListener.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.BaiduLatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class GeocodeModel {
    String address;

    public GeocodeModel(String address) {
        this.address = address;
    }

    /**
     * Returns at once; the listener is called later from the Retrofit callback, and geocodeSucc
     * receives the parsed body.
     */
    public void getLatLng(final GeocodeListener listener){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL + "/shop-font-pc/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        LatLngService service = retrofit.create(LatLngService.class);
        // The address goes out as the "address" query parameter, and Retrofit URL-encodes it, so
        // spaces and non-ASCII text are allowed.
        Call<BaiduLatLng> call = service.baiduLatLng(address);
        call.enqueue(new Callback<BaiduLatLng>() {
            @Override
            public void onResponse(Call<BaiduLatLng> call, Response<BaiduLatLng> response) {
                if(response.isSuccessful()){
                    listener.geocodeSucc(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaiduLatLng> call, Throwable t) {
                t.printStackTrace();
                // Network and parse errors are reported through geocodeFailt.
                listener.geocodeFailt();
            }
        });
    }

    public interface LatLngService{
        @GET("pcCommodity/getGeocode.do")
        Call<BaiduLatLng> baiduLatLng(@Query("address")String address);
    }
}
