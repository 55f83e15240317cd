/*
 * Shows the user's saved addresses (name, telephone, address) and lets them delete one, edit one
 * or add a new one. onCreate reads the session id and company code from the "sharedLoginInfo"
 * preferences, then asks AddressModel for the list. The RecyclerView is filled only in
 * getAddressList, when an AllAddressListEvent arrives through EventBus on the main thread; the
 * AddressListener callbacks are empty. Add and edit both open AddAddressActivity with request code
 * 2, and a "succ" result reloads the list. A successful delete reloads it through the handler.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.adapter.AddressAdapter;
import com.jalnotix.clz.cailanzi.entity.AllAddressBean;
import com.jalnotix.clz.cailanzi.entity.eventEntity.AllAddressListEvent;
import com.jalnotix.clz.cailanzi.model.AddressListener;
import com.jalnotix.clz.cailanzi.model.AddressModel;
import com.jalnotix.clz.cailanzi.model.DeleteAddressListener;
import com.jalnotix.clz.cailanzi.model.DeleteAddressModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends AppCompatActivity implements AddressListener {

    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.address_tip)
    RelativeLayout addressTip;
    /**
     * Session id read in getSession, or an empty string if none is stored; it goes with every
     * AddressModel and DeleteAddressModel request made here.
     */
    String j_session_id;
    /**
     * One bundle reused by the add and edit launches instead of one per click; "aId" is
     * overwritten on each launch.
     */
    Bundle bundle = new Bundle();

    @OnClick(R.id.address_back)
    public void addressBack() {
        finish();
    }

    @OnClick(R.id.addressadd_new_address)
    public void addressAddNewAddress() {
        Intent mIntent = new Intent();
        // The add path sends an empty "aId", while the edit path sends the selected item's id.
        bundle.putString("aId", "");
        mIntent.putExtras(bundle);
        mIntent.setClass(this, AddAddressActivity.class);
        // Request code 2 is the one onActivityResult checks before reloading the list.
        startActivityForResult(mIntent,2);
    }

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // Registering before the list request at the end of onCreate puts the subscriber in place
        // before the request is even made.
        EventBus.getDefault().register(this);
        // With nested scrolling off, the list scrolls with an enclosing scrolling parent instead
        // of on its own.
        addressList.setNestedScrollingEnabled(false);
        // getSession must run first, because it sets sp, which setTip reads, and j_session_id,
        // which the request below uses.
        getSession();
        setTip();
        AddressModel mAddressModel = new AddressModel(j_session_id, "");
        mAddressModel.addressList(this);
    }

    /**
     * The tip is shown only when a non-empty "company_code" is stored; a missing key reads as ""
     * and hides it.
     */
    private void setTip() {
        String companyCode = sp.getString("company_code", "");
        if (!TextUtil.isEmpty(companyCode)) {
            addressTip.setVisibility(View.VISIBLE);
        } else {
            addressTip.setVisibility(View.GONE);
        }
    }

    private void getSession() {
        sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        j_session_id = sp.getString("j_session_id", "");
    }

    /**
     * Nothing is done here, because the rows arrive through getAddressList.
     */
    @Override
    public void addressSucc() {

    }

    @Override
    public void addressFailt() {

    }

    /**
     * Each event builds a new adapter and layout manager over the event's list, replacing whatever
     * was shown before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressList(AllAddressListEvent event) {
        final List<AllAddressBean> list = event.getList();
        AddressAdapter adapter = new AddressAdapter(this, list);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.setAdapter(adapter);
        // The listener closes over this event's list, so position indexes the same list the
        // adapter was built with.
        adapter.setAddressItemClickLitener(new AddressAdapter.OnAddressItemClickLitener() {
            @Override
            public void onAddressItemClickLitener(View view, int position) {
                switch (view.getId()) {
                    case R.id.item_address_delete:
                        DeleteAddressModel mDeleteAddressModel = new DeleteAddressModel(list.get(position).getaId(), j_session_id);
                        mDeleteAddressModel.deleteAddress(new DeleteAddressListener() {
                            @Override
                            public void deleteAddressSucc() {
                                // runOnUiThread puts the toast and the refresh on the main thread,
                                // whichever thread the model calls back on.
                                AddressActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AddressActivity.this, "删除成功...", Toast.LENGTH_SHORT).show();
                                        handler.obtainMessage();
                                        // Message 0 makes the handler request the list again; the
                                        // updated rows then come through getAddressList.
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                            }

                            @Override
                            public void deleteAddressFailt() {
                                AddressActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(AddressActivity.this, "删除失败...", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.item_address_go_change:
                        Intent intent = new Intent();
                        // Copies the selected item's id, name, telephone and address into the
                        // shared bundle for AddAddressActivity.
                        bundle.putString("aId", list.get(position).getaId());
                        bundle.putString("name", list.get(position).getName());
                        bundle.putString("telephone", list.get(position).getTelephone());
                        bundle.putString("address", list.get(position).getAddress());
                        intent.setClass(AddressActivity.this, AddAddressActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add and edit launches, both made with code 2, are handled; the list reloads
        // only if the result intent is non-null and its "succ" extra equals "succ".
        if(requestCode ==2){
            if(data != null && "succ".equals(data.getStringExtra("succ"))){
                AddressModel mAddressModel = new AddressModel(j_session_id, "");
                mAddressModel.addressList(AddressActivity.this);
            }
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so its messages run there.
     * Message 0 requests the list with a listener that ignores the outcome.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:
                    AddressModel mAddressModel = new AddressModel(j_session_id, "");
                    mAddressModel.addressList(new AddressListener() {
                        @Override
                        public void addressSucc() {

                        }

                        @Override
                        public void addressFailt() {

                        }
                    });
                    break;
            }
        }

        ;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
