/*
 * Retrofit endpoint that posts card recharge details as a form and emits the parsed
 * RechargeResponse.
 */
package com.jalnotix.clz.cailanzi.activity

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RechargeService{

    @FormUrlEncoded
    @POST("prepaid/appSave.do")
    fun recharge(@Field("uId") uid: String , @Field("cardNum") cardNum : String ,
                 @Field("cardPassword") cardPassword: String, @Field("verificationCode") verificationCode: String): Observable<RechargeResponse>

}
