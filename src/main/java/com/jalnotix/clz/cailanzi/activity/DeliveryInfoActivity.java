/*
 * Shows the order confirmation screen for items passed in from the cart. It lists the products,
 * works out the delivery fee and total, loads the delivery dates and the default address, and
 * submits the order either for online payment or as cash on delivery. onCreate starts two login
 * checks that lead to network loads: date results come back through the Handler, while the address
 * arrives through the AllAddressListEvent subscriber, which relays the default entry through the
 * same Handler into defaultAddress. Both submit paths read shared fields (defaultAddress,
 * dateTime, timeChoose, companyAddress, the parallel cId/sId/count lists, and the fee and total)
 * and refuse to go on until an address, a date and a time window are set.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.adapter.DeliveryProductAdapter;
import com.jalnotix.clz.cailanzi.entity.AllAddressBean;
import com.jalnotix.clz.cailanzi.entity.CreateOrderBean;
import com.jalnotix.clz.cailanzi.entity.DateCurrent;
import com.jalnotix.clz.cailanzi.entity.ShoppingCartBean;
import com.jalnotix.clz.cailanzi.entity.eventEntity.AllAddressListEvent;
import com.jalnotix.clz.cailanzi.entity.eventEntity.WeChatPayEvent;
import com.jalnotix.clz.cailanzi.model.AddressListener;
import com.jalnotix.clz.cailanzi.model.AddressModel;
import com.jalnotix.clz.cailanzi.model.CreateOrderListener;
import com.jalnotix.clz.cailanzi.model.CreateOrderModel;
import com.jalnotix.clz.cailanzi.model.GetTimeListener;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.PayInCashListener;
import com.jalnotix.clz.cailanzi.model.PayInCashModel;
import com.jalnotix.clz.cailanzi.model.TimeModel;
import com.jalnotix.clz.cailanzi.util.CommonUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryInfoActivity extends AppCompatActivity {

    @BindView(R.id.delivery_info_date)
    Spinner dateSpinner;
    @BindView(R.id.delivery_info_choose_time)
    RadioGroup chooseTime;
    @BindView(R.id.delivery_info_morning)
    RadioButton deliveryMorning;
    @BindView(R.id.delivery_info_address)
    TextView deliveryInfoAddress;
    @BindView(R.id.delivery_info_product)
    RecyclerView deliveryInfoProduct;
    @BindView(R.id.delivery_info_total_price)
    TextView deliveryInfoTotalPrice;
    @BindView(R.id.delivery_info_accounts_payable)
    TextView deliveryInfoAccountPayable;
    @BindView(R.id.delivery_info_express)
    TextView deliveryInfoExpress;
    @BindView(R.id.delivery_info_all)
    TextView deliveryInfoAll;
    @BindView(R.id.delivery_info_user_edit)
    EditText deliveryInfoUserEdit;
    /**
     * Cash-on-delivery option; getAddressList shows it only when a company code is stored.
     */
    @BindView(R.id.delivery_info_pay_cash)
    LinearLayout payInCash;
    /**
     * Goods subtotal as the text passed in under totalPrice; setPageData parses it with
     * Double.valueOf, so getProduceData must have set it first.
     */
    private String price;
    private List<ShoppingCartBean> list;
    /**
     * Delivery fee as text, either "0.00" or "5.00"; it is sent with both kinds of order.
     */
    private String deliveryExpress;
    /**
     * Subtotal plus fee, sent in its string form, for example 65.0.
     */
    private double totalPrice;
    /**
     * Stays null until an AllAddressListEvent yields an entry with flg "1"; both submit handlers
     * refuse to continue while it is null.
     */
    private AllAddressBean defaultAddress;
    /**
     * cId, sId and count are parallel lists: index i of each describes the i-th cart item.
     */
    List<String> cId = new ArrayList<>();
    List<String> sId = new ArrayList<>();
    List<Integer> count = new ArrayList<>();
    /**
     * Text of the selected spinner date; it is empty until the first selection, and an empty value
     * blocks submission.
     */
    private String dateTime = "";
    /**
     * Delivery window string set by the radio group; an empty value means no window is chosen.
     */
    String timeChoose = "";
    /**
     * Taken from each AllAddressListEvent; used as the order address when a company code is
     * stored, and always used by the cash-on-delivery order.
     */
    String companyAddress;

    @OnClick({R.id.delivery_info_change_address})
    public void deliveryInfoChangeAddress() {
        // On returning from the address screen, onRestart reloads the address.
        Intent intent = new Intent(DeliveryInfoActivity.this,AddressActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.delivery_info_back})
    public void deliveryInfoBack() {
        finish();
    }

    /**
     * A field because the anonymous loginSucc callback assigns it, which Java does not allow for a
     * captured local.
     */
    private String companyCode;
    @OnClick({R.id.delivery_info_commite})
    public void deliveryInfoCommite() {
        // The address text and defaultAddress are checked together because, with a company code,
        // the text is set before the handler stores the bean.
        if (TextUtil.isEmpty(deliveryInfoAddress.getText().toString().trim()) || defaultAddress == null){
            Toast.makeText(DeliveryInfoActivity.this,"必须要有默认地址...",Toast.LENGTH_SHORT).show();
        }else if (TextUtil.isEmpty(timeChoose) || TextUtil.isEmpty(dateTime)){
            Toast.makeText(DeliveryInfoActivity.this,"请选择配送时间...",Toast.LENGTH_SHORT).show();
        }else {
            // Credentials are checked again before ordering; the session id is read inside
            // loginSucc rather than here, so it reflects the preferences as they stand after that
            // check.
            SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
            String telephone = sp.getString("user_account", "");
            String psw = sp.getString("user_psw", "");
            LoginModel mLoginModel = new LoginModel(DeliveryInfoActivity.this,telephone,psw);
            mLoginModel.checkRegisterInfo(new LoginListener() {
                @Override
                public void loginSucc() {
                    SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
                    String newSessionID = sp.getString("j_session_id","");
                    companyCode = sp.getString("company_code","");
                    CreateOrderModel mCreateOrderModel;
                    // With a company code the order goes to companyAddress, otherwise to the
                    // default address's own address; every other argument is the same.
                    if (!TextUtil.isEmpty(companyCode)){
                        mCreateOrderModel = new CreateOrderModel(defaultAddress.getaId(), defaultAddress.getName(),
                                defaultAddress.getTelephone(), "9", "107","1106",
                                companyAddress, cId, sId, count, deliveryExpress,
                                totalPrice+"",newSessionID,timeChoose,dateTime,deliveryInfoUserEdit.getText().toString().trim());
                    }else {
                        mCreateOrderModel = new CreateOrderModel(defaultAddress.getaId(), defaultAddress.getName(),
                                defaultAddress.getTelephone(), "9", "107","1106",
                                defaultAddress.getAddress(), cId, sId, count, deliveryExpress,
                                totalPrice+"",newSessionID,timeChoose,dateTime,deliveryInfoUserEdit.getText().toString().trim());
                    }
                    mCreateOrderModel.createOrder(new CreateOrderListener() {
                        @Override
                        public void createOrderSucc(CreateOrderBean bean) {
                            CreateOrderBean mCreateOrderBean = bean;
                            Intent intent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("createNewOrder",mCreateOrderBean);
                            intent.putExtra("from","deliveryInfoActivity");
                            intent.putExtras(mBundle);
                            intent.setClass(DeliveryInfoActivity.this, PayInfoActivity.class);
                            startActivity(intent);
                        }
                        @Override
                        public void createOrderFailt() {

                        }
                    });
                }
                @Override
                public void loginFailt() {
                    startActivity(new Intent(DeliveryInfoActivity.this,ChooseLoginOrRegisterActivity.class));
                }
            });
        }
    }

    /**
     * 货到付款
     */
    @OnClick({R.id.delivery_info_pay_cash})
    public void deliveryInfoPayCash(){
        //验证是否有默认地址
        if (TextUtil.isEmpty(deliveryInfoAddress.getText().toString().trim()) || defaultAddress == null){
            Toast.makeText(DeliveryInfoActivity.this,"必须要有默认地址...",Toast.LENGTH_SHORT).show();
            return;
        }
        //配送时间是否选择
        if (TextUtil.isEmpty(timeChoose) || TextUtil.isEmpty(dateTime)){
            Toast.makeText(DeliveryInfoActivity.this,"请选择配送时间...",Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike submit, this path does no login check and uses the session id already stored; it
        // always sends companyAddress and passes the company code as the last argument.
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        final String newSessionID = sp.getString("j_session_id","");
        String companyCode = sp.getString("company_code","");
        PayInCashModel puyInCasheModel = new PayInCashModel(defaultAddress.getaId(), defaultAddress.getName(),
                defaultAddress.getTelephone(), "9", "107","1106",
                companyAddress, cId, sId, count, deliveryExpress,
                totalPrice+"",newSessionID,timeChoose,dateTime,deliveryInfoUserEdit.getText().toString().trim(),companyCode);
        puyInCasheModel.creatPayInCashOrder(new PayInCashListener() {
            @Override
            public void payInCashSucc() {
                // After a successful cash order the user lands on the order list, marked with
                // fromPayInCash, and this screen closes.
                Intent intent = new Intent(DeliveryInfoActivity.this,MyOrderActivity.class);
                intent.putExtra("fromPayInCash","payCash");
                startActivity(new Intent(intent));
                finish();
            }
            @Override
            public void payInCashFailt() {

            }
        });
    }

    /**
     * Replaced with a fresh list on each date result.
     */
    private List<DateCurrent> dateList =new ArrayList<DateCurrent>();
    /**
     * Created without a Looper argument while the activity is built on the main thread, so
     * handleMessage runs there whatever thread posts to it; what 1 carries the date JSON, 2 a
     * failed date load, and 3 a Bundle holding the default address.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Gson gson = new Gson();
            switch (msg.what){
                case 1:
                    String result = msg.obj.toString();
                    JsonParser parser = new JsonParser();
                    // The result must be a JSON array, and each element becomes one DateCurrent,
                    // so a three-element array gives three spinner entries in the same order.
                    JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                    dateList = new ArrayList<>();
                    DateCurrent bean;
                    for(JsonElement dateElement : jsonArray){
                        bean = gson.fromJson(dateElement, DateCurrent.class);
                        dateList.add(bean);
                    }
                    setDateData(dateList);
                    break;
                case 2:
                    break;
                case 3://请求完数据后得到当前配送地址
                     {
                        Bundle mBundle = msg.getData();
                        defaultAddress = mBundle.getParcelable("defautAddress");
                    }
                    break;
            }
        }
    };

    /**
     * Adapter positions match positions in list, which lets the selection listener look up the
     * flag by position.
     */
    private void setDateData(final List<DateCurrent> list) {
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dateList.add(list.get(i).getText());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dateList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateSpinner.setAdapter(spinnerAdapter);
        //选择
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The flag is compared as the text "true"; only such dates offer the morning
                // window.
                if (list.get(position).getFlag().equals("true")){
                    deliveryMorning.setVisibility(View.VISIBLE);
                    // dateTime stores the shown text of the chosen date, not a separate id.
                    dateTime = (String) dateSpinner.getSelectedItem();
                }else{
                    // Unchecking matters: a hidden morning button must not stay selected, and its
                    // window must not stay in timeChoose.
                    deliveryMorning.setVisibility(View.GONE);
                    if (deliveryMorning.isChecked()) {
                        chooseTime.clearCheck();
                        timeChoose = "";
                    }
                    dateTime = (String) dateSpinner.getSelectedItem();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_delivery_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getDefaultAddress();
        getTime();
        getProduceData();
        setPageData();

        chooseTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.delivery_info_morning:
                        // Each option maps to a fixed time range string that is sent unchanged as
                        // timeChoose.
                        timeChoose = "10:00:00-12:00:00";
                        break;
                    case R.id.delivery_info_noon:
                        timeChoose = "15:30:00-17:00:00";
                        break;
                    case R.id.delivery_info_afternon:
                        timeChoose = "17:00:00-18:30:00";
                        break;
                    // clearCheck reports -1, which lands here and leaves timeChoose unchanged;
                    // that is why the date listener clears timeChoose itself.
                    default:
                        break;
                }
            }
        });

    }

    //给页面加载数据
    private void setPageData() {

        //公司
        SharedPreferences sharedPreferences=getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        // Example without a company code: price "60.00" is not over 80, so the fee is "5.00" and
        // the total is 65.0, while price "100" gives fee "0.00" and total 100.0. Any stored
        // company code makes the fee "0.00".
        String companyCode = sharedPreferences.getString("company_code","");
        deliveryInfoAccountPayable.setText("¥"+price);
        if (TextUtil.isEmpty(companyCode)){
            // The comparison is strict, so a subtotal of exactly 80 still pays the fee.
            deliveryExpress = Double.valueOf(price)>80?"0.00":"5.00";
        }else {
            deliveryExpress = "0.00";
        }
        deliveryInfoExpress.setText("¥"+deliveryExpress);
        totalPrice = CommonUtil.doubleAdd(Double.valueOf(price),Double.valueOf(deliveryExpress));
        deliveryInfoAll.setText("¥"+totalPrice);
        deliveryInfoTotalPrice.setText(totalPrice+"");
    }

    //读取产品数据
    private void getProduceData() {
        // Both extras are required: without productList, list is null and the loop below cannot
        // run.
        price = getIntent().getStringExtra("totalPrice");
        list = (List<ShoppingCartBean>) getIntent().getSerializableExtra("productList");
        SharedPreferences sharedPreferences=getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        String companyCode = sharedPreferences.getString("company_code","");
        DeliveryProductAdapter adapter = new DeliveryProductAdapter(DeliveryInfoActivity.this,list,companyCode);
        deliveryInfoProduct.setLayoutManager(new LinearLayoutManager(DeliveryInfoActivity.this));
        deliveryInfoProduct.setAdapter(adapter);
        // Appends rather than replaces, so this must run once per screen; onCreate is its only
        // caller.
        for (int i = 0; i < list.size(); i++) {
            cId.add(list.get(i).getCId());
            sId.add(list.get(i).getSId());
            count.add(Integer.valueOf(list.get(i).getCount()));
        }
    }

    /**
     * Called from onCreate and again from onRestart. The address callbacks here do nothing, and
     * defaultAddress is set only through getAddressList.
     */
    private void getDefaultAddress() {
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        String sessionId = sp.getString("j_session_id","");
        String userId = sp.getString("user_id","");
        String telephone = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        LoginModel mLoginModel = new LoginModel(DeliveryInfoActivity.this,telephone,psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
                String sessionID = sp.getString("j_session_id","");
                String comPanyCode = sp.getString("company_code","");
                AddressModel mAddressModel = new AddressModel(sessionID,comPanyCode);
                mAddressModel.addressList(new AddressListener() {
                    @Override
                    public void addressSucc() {

                    }

                    @Override
                    public void addressFailt() {

                    }
                });
            }

            @Override
            public void loginFailt() {
                startActivity(new Intent(DeliveryInfoActivity.this,ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    /**
     * A date result is handed to the handler as message 1; a failure posts message 2, which the
     * handler ignores, leaving the spinner empty.
     */
    private void getTime() {
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        String sessionId = sp.getString("j_session_id","");
        String userId = sp.getString("user_id","");
        String telephone = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        LoginModel mLoginModel = new LoginModel(DeliveryInfoActivity.this,telephone,psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
               SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
                final String newSessionID = sp.getString("j_session_id","");
                TimeModel timeModel = new TimeModel(newSessionID);
                timeModel.getTime(new GetTimeListener() {
                    @Override
                    public void getTimeSucc(String result) {
                        Message msg = Message.obtain();
                        msg.what=1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                    @Override
                    public void getTimeFailt() {
                        Message message = handler.obtainMessage();
                        handler.sendEmptyMessage(2);
                    }
                });
            }
            @Override
            public void loginFailt() {
                startActivity(new Intent(DeliveryInfoActivity.this,ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getDefaultAddress();
    }

    /**
     * Delivered on the main thread, so views are updated directly; defaultAddress itself is set
     * one step later, when the handler processes message 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressList(AllAddressListEvent event){
        List<AllAddressBean> list = event.getList();
        companyAddress = event.getCompanyAddress();
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        SharedPreferences sharedPreferences = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
        String companyCode = sharedPreferences.getString("company_code","");
        // With a company code, the company address is shown and cash on delivery is offered,
        // though defaultAddress still comes from the flg "1" entry; without one, that entry
        // supplies both the text and defaultAddress, and cash on delivery is hidden.
        if (!TextUtil.isEmpty(companyCode)){
            deliveryInfoAddress.setText("上海市" + companyAddress);
            payInCash.setVisibility(View.VISIBLE);
            // If no entry has flg "1", no message is sent and defaultAddress keeps its earlier
            // value.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFlg().equals("1")){
                    AllAddressBean bean = list.get(i);
                    bundle.putParcelable("defautAddress",bean);
                    msg.what=3;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
        }else {
            payInCash.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFlg().equals("1")){
                    AllAddressBean bean = list.get(i);
                    deliveryInfoAddress.setText("上海市闵行区" + bean.getAddress());
                    bundle.putParcelable("defautAddress",bean);
                    msg.what=3;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Subscribed without a thread mode, so it runs on the posting thread; only errCode "0" closes
     * this screen, and other codes leave it open for another attempt.
     */
    @Subscribe
    public void getWeiChatPayResult(WeChatPayEvent event){
        switch (event.getErrCode()){
            case "0":
                finish();
                break;
            case "-1":
                break;
            case "-2":
                break;
        }
    }
}
