/*
 * Receives WeChat's callback intents, lets the WeChat SDK decode them into onReq or onResp, and
 * forwards a pay result over the default EventBus before closing. Code that wants the result must
 * already be subscribed to WeChatPayEvent when WeChat returns.
 */
package com.jalnotix.clz.cailanzi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.eventEntity.WeChatPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the payment result; the error code goes out as a WeChatPayEvent
 * ("0" paid, "-1" error, "-2" cancelled) and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new delivery, not the one
        // from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing, but the screen still closes for every response.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeChatPayEvent(String.valueOf(resp.errCode)));
        }
        finish();
    }
}
