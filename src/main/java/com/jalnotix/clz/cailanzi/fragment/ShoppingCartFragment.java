/*
 * Shows the signed-in user's cart and lets them pick items for checkout. Each load signs in again
 * with the account and password saved in "sharedLoginInfo", then fetches the cart with the
 * refreshed j_session_id. The reply goes to the handler, which parses it into ShoppingCartBean
 * objects and passes them to setData to build a new adapter. The adapter keeps each row's checked
 * state in a map keyed by cId; calculateTotal reads that map with the list to show the selected
 * count and price. Row edits, deletes and the select-all box all end in calculateTotal, and
 * checkout sends the checked beans on to DeliveryInfoActivity.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.DeliveryInfoActivity;
import com.jalnotix.clz.cailanzi.adapter.ShoppingCartAdapter;
import com.jalnotix.clz.cailanzi.entity.ShoppingCartBean;
import com.jalnotix.clz.cailanzi.model.DeleteShoppingCartProductListener;
import com.jalnotix.clz.cailanzi.model.DeleteShoppingCartProductModel;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.ShoppingCartListener;
import com.jalnotix.clz.cailanzi.model.ShoppingCartModel;
import com.jalnotix.clz.cailanzi.util.CommonUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */

public class ShoppingCartFragment extends Fragment implements ShoppingCartAdapter.OnShoppingCartClickListener {

    /**
     * These fields are set by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroy.
     */
    @BindView(R.id.shopping_cart_list)
    RecyclerView shoppingcartListView;
    @BindView(R.id.shopping_cart_choose_all)
    CheckBox chooseAll;//全选
    @BindView(R.id.shopping_cart_total_price)
    TextView totalPrice;//总价
    @BindView(R.id.shopping_cart_calculate)
    TextView calculate;//结算
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Rebuilt on every successful load in setData and null until the first one arrives. Totals and
     * checkout read its cId-to-checked map.
     */
    private ShoppingCartAdapter adapter;
    /**
     * Number of checked rows, not units. Like totalPriceNum, calculateTotal resets it to zero on
     * each call.
     */
    private int totalCount;
    private Double totalPriceNum;
    /**
     * Replaced on each load and handed to the adapter as the same object, so removals and count
     * changes made here are what the rows display.
     */
    ArrayList<ShoppingCartBean> shoppingCartList=new ArrayList<>();
    /**
     * A single flag for the whole list, flipped by every row's edit tap whichever row was tapped.
     */
    boolean isShow=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // The cart is only requested here and arrives later through the handler, so adapter is
        // still null when this method returns.
        unbinder=ButterKnife.bind(this,view);
        getShoppingCartData();
        // setData has not yet attached a listener to this newly inflated box, so checking it here
        // does not run the select-all loop.
        chooseAll.setChecked(true);
        return view;
    }

    /**
     * Network callbacks post here so that list and view updates happen on the main thread. what=1
     * is a loaded cart, 2 a deleted item whose sId is obj, 3 a failed delete. A message that arrives
     * after the fragment left its activity is dropped.
     */
    public Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (getActivity() == null) return;
            Gson gson=new Gson();
            switch (msg.what) {
                case 1: {
                    // obj is the raw response text, which must be a JSON array at the top level or
                    // getAsJsonArray throws.
                    String result = msg.obj.toString();
                    JsonParser parser = new JsonParser(); //创建JSON解析器
                    JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                    shoppingCartList = new ArrayList<>();
                    for (JsonElement shoppingCart : jsonArray) {
                        ShoppingCartBean bean = gson.fromJson(shoppingCart, ShoppingCartBean.class);
                        shoppingCartList.add(bean);
                    }
                    // Every load goes through setData, which replaces the adapter and all of its
                    // listeners.
                    setData(shoppingCartList);
                    break;
                }
                case 2: {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    // The row is found by its sId, as the list may have been reloaded since delete
                    // was tapped; a reload that no longer holds it leaves nothing to remove.
                    int pos=-1;
                    // The loop has no break, so if two rows share an sId, the last of them is
                    // removed.
                    for (int i = 0; i < shoppingCartList.size(); i++) {
                        if (shoppingCartList.get(i).getSId().equals(msg.obj)) {
                            pos=i;
                        }
                    }
                    if (pos<0) break;
                    shoppingCartList.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    // Rows after pos are rebound so that positions they captured match the shorter
                    // list.
                    adapter.notifyItemRangeChanged(pos,shoppingCartList.size()-pos);
                    adapter.notifyDataSetChanged();
                    // Refreshes the total so the deleted row no longer counts toward it.
                    calculateTotal();
                    break;
                }
                case 3: {
                    Toast.makeText(getContext(), "删除失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };
    @OnClick(R.id.shopping_cart_calculate)
    public void shoppingCartCalculate() {
        // Checkout keeps only rows whose cId maps to true. Every listed cId is expected to have an
        // entry, because the Boolean is unboxed.
        Map<String, Boolean> map = adapter.getMap();  //拿到CB的状态
        final List<ShoppingCartBean> list=new ArrayList<ShoppingCartBean>();
        for (ShoppingCartBean s : shoppingCartList) {
            String cId = s.getCId();
            boolean checked = map.get(cId);
            if (checked){
                list.add(s);
            }
        }
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            flags.add(list.get(i).getIsPreSell());
        }
        // If any selected item has isPreSell "1", a notice dialog appears first, and checkout
        // continues only from its positive button.
        if (flags.contains("1")){
            new AlertDialog.Builder(getActivity()).setMessage("由于您的订单包含预售商品,温馨提示您:预售订单是每周三之前下的订单周五配送!").setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The total is taken from the label as shown. An empty label, "0.00"
                            // or no checked item makes the tap do nothing.
                            String price = totalPrice.getText().toString();
                            if (TextUtil.isEmpty(price) || price.equals("0.00") || list.size()==0){
                            }
                            else{
                                Intent intent=new Intent();
                                intent.putExtra("totalPrice",price);
                                // The checked beans go as a Serializable extra under
                                // "productList", next to the total string under "totalPrice".
                                intent.putExtra("productList", (Serializable)list);
                                intent.setClass(getContext(),DeliveryInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }else{
            String price = totalPrice.getText().toString();
            if (TextUtil.isEmpty(price) || price.equals("0.00") || list.size()==0){
            }
            else{
                Intent intent=new Intent();
                intent.putExtra("totalPrice",price);
                intent.putExtra("productList", (Serializable)list);
                intent.setClass(getContext(),DeliveryInfoActivity.class);
                startActivity(intent);
            }
        }

    }
    /**
     * Signs in again on every call so that a fresh j_session_id is saved before the cart request
     * uses it. The cart callback only posts to the handler.
     */
    public void getShoppingCartData(){
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String telephone=sp.getString("user_account","");
        String psw=sp.getString("user_psw","");
        final LoginModel mLoginModel=new LoginModel(getContext(),telephone,psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                // The login reply can arrive after the fragment has left its activity, when
                // getContext would no longer give a context.
                if (getActivity() == null) return;
                SharedPreferences sp=((getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE)));
                String newSessionID=sp.getString("j_session_id","");
                ShoppingCartModel mShoppingCartModel=new ShoppingCartModel(newSessionID);
                mShoppingCartModel.getShoppingCartList(new ShoppingCartListener() {
                    @Override
                    public void shoppingCartSucc(String result) {
                        Message msg=Message.obtain();
                        msg.what=1;
                        msg.obj=result;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void shoppingCartFailt() {
                        // A failed cart fetch is only logged, so the list and totals stay as they
                        // were.
                        Log.e("shoppingCartFailt","getShoppingCartFailt");
                    }
                });
            }

            @Override
            public void loginFailt() {
                // A failed sign-in opens the screen where the user chooses to log in or register.
                startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
            }
        });

    }
    /**
     * Attaches a new adapter over the given list, passing it company_code from preferences. It
     * then wires the row checkboxes, the edit toggle, this fragment's delete and quantity
     * callbacks, and the select-all box.
     */
    private void setData(ArrayList<ShoppingCartBean> shoppingCartList) {

        final SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String companyCode = sp.getString("company_code", "");
        adapter=new ShoppingCartAdapter(getContext(),shoppingCartList,companyCode);
        shoppingcartListView.setLayoutManager(new LinearLayoutManager(getContext()));
        shoppingcartListView.setAdapter(adapter);
        /**
         * 单体checkbox的监听
         */
        adapter.setCheckCheckBoxListener(new ShoppingCartAdapter.CheckCheckBoxListener() {
            @Override
            public void checkCheckBox(int position, boolean isChecked) {
                // Any single-row check change leads to a recalculation of the totals.
                changeChoosedItem();
            }
        });
        adapter.setOnShoppingCartEditListener(new ShoppingCartAdapter.OnShoppingCartEditListener() {
            @Override
            public void onShoppingCartEditListener(TextView view,View contentView, int position) {
                // Because the flag is shared, one row's tap decides the label and visibility the
                // next tapped row will get.
                isShow = !isShow;
                if (isShow){
                    view.setText("完成");
                    contentView.setVisibility(View.VISIBLE);
                }else{
                    view.setText("编辑");
                    contentView.setVisibility(View.GONE);
                }
            }
        });
        // The delete and quantity buttons call back into onDeleteListener, onReduceNumberListener
        // and onAddNumberListener.
        adapter.setOnShoppingCartClickListener(this);

        //全选/反选
        chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Map<String, Boolean> map = adapter.getMap();  //拿到CB的状态
                // Walks list positions 0 to map.size()-1, so the list needs at least as many items
                // as the map has keys. The refresh and total run on every pass, and the last pass
                // leaves the final figures.
                for (int i = 0; i < map.size(); i++) {
                    map.put(shoppingCartList.get(i).getCId(), b);  //把所有商品的选中状态改为全选框的状态
                    adapter.notifyDataSetChanged();
                    calculateTotal();
                    }
                }
        });
    }

    public void changeChoosedItem(){
        Map<String, Boolean> map = adapter.getMap();
        // Runs calculateTotal once per map entry, so an empty map triggers no recalculation.
        for (int i = 0; i < map.size(); i++) {

            calculateTotal();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Counts the checked rows and adds up price times count for each. An empty companyCode selects
     * marketPrice and any other value selects vipPrice. Example: 2.5 with count 4 and 3.2 with
     * count 1 give 10.0 and 3.2, so 13.2 and 结算(2) are shown. With an empty map, both labels are
     * left unchanged.
     */
    public void calculateTotal() {
        totalCount = 0;
        totalPriceNum = 0.00;
        final SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String companyCode = sp.getString("company_code", "");
        Map<String, Boolean> map = adapter.getMap();  //拿到CB的状态
        if (map.size() >= 1) {
            for (ShoppingCartBean bean : shoppingCartList) {
                String cId = bean.getCId();
                boolean checked = map.get(cId);
                if (checked) {
                    totalCount = totalCount + 1;
                    // Prices are summed with doubleAdd, one line per item, each line multiplied in
                    // decimal. For example 32.8 with count 3 gives 98.4 for that line.
                    if (TextUtil.isEmpty(companyCode)) {
                        totalPriceNum = CommonUtil.doubleAdd(totalPriceNum, BigDecimal.valueOf(bean.getMarketPrice()).multiply(BigDecimal.valueOf(bean.getCount())).doubleValue());
                    } else {
                        totalPriceNum = CommonUtil.doubleAdd(totalPriceNum, BigDecimal.valueOf(bean.getVipPrice()).multiply(BigDecimal.valueOf(bean.getCount())).doubleValue());
                    }
                }
            }
            // The label takes the Double's own text, so 13.2 is shown as "13.2" rather than with
            // two decimals.
            totalPrice.setText(totalPriceNum + "");
            calculate.setText("结算(" + totalCount + ")");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the labels reset to zero and the select-all box
        // is rechecked before reloading. setChecked(true) runs the existing listener only if the
        // box was unchecked.
        if (!hidden){
        chooseAll.setChecked(true);
        totalPrice.setText("0.00");
        calculate.setText("结算(0)");
        getShoppingCartData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = (getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE));
        String sessionID=sp.getString("j_session_id","");
        totalPrice.setText("0.00");
        calculate.setText("结算(0)");
        // Reloads only when a session id is stored, so a user with no saved session is not sent to
        // sign in from here. On first display, onCreateView and this method both start a load.
        if (!TextUtil.isEmpty(sessionID)){
            getShoppingCartData();
        }
    }

    @Override
    public void onDeleteListener(View view, final int position) {
        SharedPreferences sp=((getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE)));
        final String sessionID=sp.getString("j_session_id","");
        String telephone=sp.getString("user_account","");
        String psw=sp.getString("user_psw","");
        // The sId is read at tap time so that the handler can find the row even if the list has
        // shifted by the time the reply arrives.
        final String sId = shoppingCartList.get(position).getSId();
        final LoginModel mLoginModel=new LoginModel(getContext(),telephone,psw);
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                SharedPreferences sp=((getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE)));
                String newSessionID=sp.getString("j_session_id","");
                // Uses the session id saved by the sign-in that just succeeded. The reply posts
                // what=2 with the sId, or what=3.
                DeleteShoppingCartProductModel mDeleteShoppingCartProductModel=new DeleteShoppingCartProductModel(newSessionID,sId);
                mDeleteShoppingCartProductModel.deleteShoppingCartProduct(new DeleteShoppingCartProductListener() {
                    @Override
                    public void deleteShoppingCartProductSucc() {
                        Message msg=new Message();
                        msg.what=2;
                        msg.obj=sId;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void deleteShoppingCartProductFailt() {
                        Message msg=new Message();
                        msg.what=3;
                        handler.sendMessage(msg);

                    }
                });
            }

            @Override
            public void loginFailt() {
                startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    @Override
    public void onReduceNumberListener(TextView editNumberS, TextView editNumber, int position) {
        ShoppingCartBean bean = shoppingCartList.get(position);
        Integer currentCount = bean.getCount();
        // The count never drops below 1, so a tap at 1 does nothing. For example, 3 becomes 2.
        // Only the local bean and both count views change, and no server call is made here.
        if (currentCount>1){
            currentCount = currentCount - 1;
            bean.setCount(currentCount);
            editNumberS.setText("" + currentCount);
            editNumber.setText("" + currentCount);
            adapter.notifyDataSetChanged();
            calculateTotal();
        }

    }

    @Override
    public void onAddNumberListener(TextView editNumberS, TextView editNumber, int position) {
        ShoppingCartBean bean = shoppingCartList.get(position);
        Integer currentCount = bean.getCount();
        // No upper limit is applied: 2 becomes 3, both count views are updated and the total is
        // recalculated.
        currentCount = currentCount + 1;
        bean.setCount(currentCount);
        editNumberS.setText("" + currentCount);
        editNumber.setText("" + currentCount);
        adapter.notifyDataSetChanged();
        calculateTotal();
    }
}
