/*
 * Lists the user's orders fetched with status code "9" and opens an order's detail screen when a
 * row is tapped. onCreateView binds the RecyclerView and calls getData. getData reads the session
 * id from "sharedLoginInfo" and requests the list through MyOrderModel. The success callback posts
 * the JSON text to handler as message 0. The handler parses it into myOrderBeanList and passes
 * that list to setData, which builds the adapter and its row click listener.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.OrderDetailActivity;
import com.jalnotix.clz.cailanzi.adapter.MyOrderSalesFinishAdapter;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.model.MyOrderListener;
import com.jalnotix.clz.cailanzi.model.MyOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售完成
 */
public class SaleFinishFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.sales_finish_view)
    RecyclerView salesFinishView;
    Gson gson = new Gson();
    /**
     * Cleared and refilled by handler on each response; setData reads tapped rows from it.
     */
    List<MyOrderBean> myOrderBeanList = new ArrayList<>();
    MyOrderBean mMyOrderBean = new MyOrderBean();
    SharedPreferences sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_finish, container, false);
        unbinder = ButterKnife.bind(this, view);
        getData();
        return view;
    }

    /**
     * An absent session id falls back to the empty string. The reply comes back only through the
     * listener.
     */
    private void getData() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String j_session_id = sp.getString("j_session_id", "");
        MyOrderModel model = new MyOrderModel(j_session_id, "9");
        model.getMyOrderList(new MyOrderListener() {
            @Override
            public void myOrderSucc(String result) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void myOrderFailt() {

            }
        });
    }

    /**
     * Created without a Looper, so it handles messages on the thread that builds the fragment,
     * which lets setData update views. Message 1 would fetch again through getData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the update once the fragment is detached, because setData needs getContext.
            if (getActivity() == null) return;

            switch (msg.what) {
                case 0:
                    String result = msg.obj.toString();
                    JsonParser parser = new JsonParser();
                    // Throws IllegalStateException if the reply is not a JSON array.
                    JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                    myOrderBeanList.clear();
                    for (JsonElement myOrderBean : jsonArray) {
                        MyOrderBean bean = gson.fromJson(myOrderBean,
                                MyOrderBean.class);
                        myOrderBeanList.add(bean);
                    }
                    setData(myOrderBeanList);
                    break;
                case 1:
                    getData();
                    break;

            }

        }
    };

    private void setData(final List<MyOrderBean> myOrderBeanList) {
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo",
                Context.MODE_PRIVATE);
        final String sessionId = sp.getString("j_session_id", "");
        // With no orders nothing is attached, so any list shown from an earlier response stays on
        // screen.
        if (myOrderBeanList.size() != 0) {
            MyOrderSalesFinishAdapter adapter = new MyOrderSalesFinishAdapter(getContext(), myOrderBeanList);
            salesFinishView.setLayoutManager(new LinearLayoutManager(getContext()));
            salesFinishView.setAdapter(adapter);

            adapter.setOnChangeClickLitener(new MyOrderSalesFinishAdapter.OnChangeClickLitener() {
                @Override
                public void OnChangeClickLitener(View view, int position) {
                    Intent mIntent = new Intent();
                    // The bean is taken by position from the list passed in, so tapping the first
                    // row sends myOrderBeanList.get(0) to OrderDetailActivity as the "myOrderBean"
                    // extra.
                    MyOrderBean bean = myOrderBeanList.get(position);
                    mIntent.putExtra("myOrderBean", bean);
                    mIntent.setClass(getContext(), OrderDetailActivity.class);
                    startActivity(mIntent);

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreateView and sets salesFinishView to null.
        unbinder.unbind();
    }
}
