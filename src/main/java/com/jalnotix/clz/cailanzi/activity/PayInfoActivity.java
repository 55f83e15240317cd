/*
 * Shows an order's number, total and delivery fee, and pays for it through WeChat Pay or Alipay
 * depending on the checked radio button. getData fills oNo, oId and oMoney from the launching
 * intent. The pay click reads the session id from shared preferences, asks a server model for
 * payment parameters and hands them to the chosen SDK. Alipay's blocking call runs on a worker
 * thread and posts its result to mHandler. WeChat's result arrives as a WeChatPayEvent through
 * EventBus, registered in onCreate and unregistered in onDestroy, and in both paths the server
 * must confirm the payment before the success toast and the move to MyOrderActivity.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.alipay.PayResult;
import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.entity.CreateOrderBean;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.entity.SignBean;
import com.jalnotix.clz.cailanzi.entity.eventEntity.WeChatPayEvent;
import com.jalnotix.clz.cailanzi.model.PayModel;
import com.jalnotix.clz.cailanzi.model.PayModelListener;
import com.jalnotix.clz.cailanzi.model.PayStateListener;
import com.jalnotix.clz.cailanzi.model.PayStateModel;
import com.jalnotix.clz.cailanzi.model.WeChatPayModel;
import com.jalnotix.clz.cailanzi.model.WeChatPayStateModel;
import com.jalnotix.clz.cailanzi.model.WechatPayListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayInfoActivity extends AppCompatActivity {

    @BindView(R.id.pay_info_number)
    TextView payInfoNumber;
    @BindView(R.id.pay_info_totalPrice)
    TextView payInfoTotalPrice;
    @BindView(R.id.choose_zhifubao)
    RadioButton chooseZhifubao;
    @BindView(R.id.choose_weixin)
    RadioButton chooseWeixin;
    @BindView(R.id.choose_pay_way)
    RadioGroup choosePayWay;
    @BindView(R.id.pay_info_express)
    TextView payInfoExpress;
    private SharedPreferences sp;
    /**
     * Read again each time a payment starts; mHandler and the WeChat event handler reuse it, so
     * they depend on goWeixinPay or goAliPay having run first.
     */
    private String newSessionID;
    private CreateOrderBean bean;
    /**
     * oId, oNo and oMoney are set by getData and stay null if the "from" extra matches neither
     * known source.
     */
    private String oId;
    /**
     * The Alipay order string from the server. goAliPay's callback sets it, and the worker thread
     * in goPayNow reads it.
     */
    private String sign;
    private String oNo;
    private String oMoney;

    /**
     * Message code for the Alipay result; codes 2, 3 and 4 are posted by the WeChat event handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @OnClick(R.id.pay_info_go_pay)
    public void payInfoGoPay() {
        // If no button is checked, the id matches no case and nothing happens.
        switch (choosePayWay.getCheckedRadioButtonId()){
            case R.id.choose_weixin:
                goWeixinPay();
                break;
            case R.id.choose_zhifubao:
                goAliPay();
                break;
        }
    }

    private void goWeixinPay() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APPID);
        msgApi.registerApp(Constant.WEIXIN_APPID);

        sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        newSessionID = sp.getString("j_session_id", "");

        // The server builds the WeChat order from the session, order number, id and amount, and
        // returns the signed request fields as JSON.
        WeChatPayModel mWeChatPayModel = new WeChatPayModel(newSessionID,oNo,oId,oMoney);
        mWeChatPayModel.getWeixinPayMessage(new WechatPayListener() {
            @Override
            public void wechatPaySucc(String result) {
                try {
                    // All seven keys must be present; a missing key throws JSONException, which is
                    // only printed, so WeChat never opens.
                    JSONObject obj = new JSONObject(result);

                    String appid = obj.getString("appid");
                    String noncestr = obj.getString("noncestr");
                    String packages = obj.getString("package");
                    String partnerid = obj.getString("partnerid");
                    String prepayid = obj.getString("prepayid");
                    // This local sign shadows the field sign, which belongs to the Alipay path.
                    String sign = obj.getString("sign");
                    String timestamp = obj.getString("timestamp");
                    weiXinPay(appid, noncestr, packages, partnerid, prepayid, sign, timestamp);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void wechatPayFailt() {
                // A server failure is only logged, and the user gets no message.
                Log.e("weixinpayfailt", "weixinpayfailt");
            }
        });
    }

    private void weiXinPay(String appid, String noncestr, String packages, String partnerid, String prepayid, String sign, String timestamp) {
        // sendReq only opens WeChat; the outcome comes back later as a WeChatPayEvent, not as a
        // return value.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APPID);
        PayReq request = new PayReq();
        request.appId = appid;//对应json中的appid
        request.partnerId = partnerid;//对应json中的partnerid
        request.prepayId = prepayid;//对应json中的prepayid
        request.packageValue = packages;//对应json中的package
        request.nonceStr = noncestr;//对应json中的noncestr
        request.timeStamp = timestamp;//对应json中的timestamp
        request.sign = sign;//对应json中的sign

        api.sendReq(request);

    }

    private void goAliPay() {
        sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        newSessionID = sp.getString("j_session_id", "");

        PayModel mPayModel = new PayModel(newSessionID, oId);
        // The failure callback is empty, so the user sees nothing and can tap pay again.
        mPayModel.getPayMessage(new PayModelListener() {
            @Override
            public void payModelSucc(SignBean bean) {
                sign = bean.getSign();
                // goPayNow reads the sign field, so sign must be set before this call.
                goPayNow();
            }

            @Override
            public void payModelFailt() {
            }
        });

    }

    private void goPayNow() {
        Runnable payRunable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a separate
                // thread; the true flag asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(PayInfoActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                Log.e("msp", result.toString());

                // The worker thread cannot touch views, so the result map is passed to mHandler
                // instead.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunable);
        payThread.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The unchecked cast relies on SDK_PAY_FLAG messages always carrying the map
                    // from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        PayStateModel mPayStateModel = new PayStateModel(newSessionID, oId, oMoney);
                        // Reports the payment to the server with the session, order id and amount.
                        // The activity closes only when that call succeeds, and a failure is
                        // ignored without a message.
                        mPayStateModel.getPayMessage(new PayStateListener() {
                            @Override
                            public void payStateSucc() {

                                // The state callback is not known to run on the main thread, so
                                // the toast and the navigation are posted to it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PayInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        Intent intent1 = new Intent(PayInfoActivity.this, MyOrderActivity.class);
                                        startActivity(intent1);
                                        finish();
                                    }
                                });

                            }

                            @Override
                            public void payStateFailt() {

                            }
                        });

                    } else {
                        // Any status other than "9000", including a user cancel, gives the same
                        // failure toast.
                        Toast.makeText(PayInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Posted once the server confirms a WeChat payment, so this case needs no further
                // server call.
                case 2:
                    Toast.makeText(PayInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(PayInfoActivity.this, MyOrderActivity.class);
                    startActivity(intent1);
                    finish();
                    break;

                // Posted when the server check of a WeChat payment fails.
                case 3:
                    Toast.makeText(PayInfoActivity.this, "支付失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                    break;
                // Posted when the WeChat result code is "-2".
                case 4:
                    Toast.makeText(PayInfoActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay_info);
        ButterKnife.bind(this);
        //EventBus订阅者注册
        EventBus.getDefault().register(this);

        // Runs after registration, so the pay fields are filled before any payment event can be
        // handled.
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The intent must carry a "from" extra, or equals throws. Data comes from a
        // CreateOrderBean after delivery info, or from a MyOrderBean after the obligation list,
        // and each source yields the same three fields.
        if (intent.getStringExtra("from").equals("deliveryInfoActivity")) {
            bean = (CreateOrderBean) bundle.getSerializable("createNewOrder");
            payInfoNumber.setText(bean.getData().getoNo());
            payInfoTotalPrice.setText("¥ " + bean.getData().getoMoney());
            payInfoExpress.setText("商品合计（运费：" + bean.getData().getoSendMoney() + ")");
            oNo =   bean.getData().getoNo();
            oId = bean.getData().getoId();
            // Turned into a String for the payment models; for example, an amount of 25.5 becomes
            // "25.5".
            oMoney = bean.getData().getoMoney() + "";
        } else if (intent.getStringExtra("from").equals("obligationFragment")) {
            // This local bean shadows the field, which stays null on this path.
            MyOrderBean bean = (MyOrderBean) bundle.getSerializable("myOrderBean");
            payInfoNumber.setText(bean.getONo());
            payInfoTotalPrice.setText("¥ " + bean.getOMoney());
            payInfoExpress.setText("商品合计（运费：" + bean.getOSendMoney() + ")");
            oNo =   bean.getONo();
            oId = bean.getOId();
            oMoney = bean.getOMoney() + "";
        }
    }

    @Subscribe
    public void getWeiChatPayResult(WeChatPayEvent event){

        // Codes other than "0", "-1" and "-2" match no case and are ignored.
        switch(event.getErrCode()){
            //支付成功
            case "0":
                // Confirms the WeChat payment with the server; success posts message 2 and failure
                // posts message 3.
                WeChatPayStateModel model = new WeChatPayStateModel(newSessionID, oId, oMoney);
                model.getPayMessage(new PayStateListener() {
                    @Override
                    public void payStateSucc() {
                        Message msg = new Message();
                        msg.what = 2;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void payStateFailt() {
                        Message msg = new Message();
                        msg.what = 3;
                        mHandler.sendMessage(msg);
                    }
                });
                break;
            //错误
            //可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
            case "-1":
                // Only logged, so the user sees no message for this code.
                Log.e("weChatPayFailt", "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                break;
                //用户取消
            case  "-2":
                Message msg = new Message();
                msg.what = 4;
                mHandler.sendMessage(msg);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        super.onDestroy();
        //EventBus订阅者解注册
        EventBus.getDefault().unregister(this);
    }
}
