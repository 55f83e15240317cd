/*
 * Holds the recharge form's three text values and sends them when the submit view is tapped. The
 * layout reads and writes the values through the getters and setters. onClickSubmit then builds a
 * Retrofit client and calls RechargeService.recharge with the user id and the current values on an
 * IO thread. It shows the reply's message, or a retry toast on error, on the main thread.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.view.View;
import android.widget.Toast;

import com.jalnotix.clz.cailanzi.constant.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Form of the recharge screen: card number, card password and validation code are two-way bound;
 * submit sends them with the user id and shows the server's message.
 */
public class RechargeViewModel {
    /**
     * User id fixed at construction and sent with every submit.
     */
    private String uId;
    /**
     * The form fields start as empty strings, not null, so a submit before any typing sends empty
     * values.
     */
    private String cardNumber = "";
    private String cardPassword = "";
    private String validationCode = "";

    public RechargeViewModel(String uId) {
        this.uId = uId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    /**
     * view is the tapped view; it is used only for its context to show the toast.
     */
    public void onClickSubmit(final View view) {
        // A new client is built on each tap. The JSON converter and RxJava2 adapter let recharge
        // return an observable of RechargeResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL_NORMAL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The field values are read at the moment of the tap, so later edits do not change a
        // request already sent, and each tap sends a new request.
        retrofit.create(RechargeService.class)
                .recharge(uId, cardNumber, cardPassword, validationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RechargeResponse>() {
                    @Override
                    public void accept(RechargeResponse rechargeResponse) {
                        Toast.makeText(view.getContext(), rechargeResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors and failures to read the reply both end here.
                        Toast.makeText(view.getContext(), "请稍后重试...", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
