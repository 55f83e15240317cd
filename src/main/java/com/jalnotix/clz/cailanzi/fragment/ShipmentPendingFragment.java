/*
 * Merges the user's orders for status codes "2" and "4" into one list shown newest first. getData
 * clears myOrderBeanList once, then starts one MyOrderModel request for each code. Each success
 * posts its JSON text to handler as message 0. The handler appends that reply's orders, sorts the
 * whole list again and calls setData. The list is therefore rebuilt once per reply and holds both
 * sets after the second reply.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.content.Context;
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
import com.jalnotix.clz.cailanzi.adapter.MyOrderShipmentPendingAdapter;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.model.MyOrderListener;
import com.jalnotix.clz.cailanzi.model.MyOrderModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 已付款待发货
 */
public class ShipmentPendingFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.shipment_pending_view)
    RecyclerView shipmentPendingView;
    /**
     * Shared by both requests: getData empties it once before they start, and handler only
     * appends, so the two replies build up in it.
     */
    List<MyOrderBean> myOrderBeanList = new ArrayList<>();
    Gson gson = new Gson();
    private SharedPreferences sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipment_pending, container, false);
        unbinder = ButterKnife.bind(this, view);
        getData();
        return view;
    }


    private void getData() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String j_session_id = sp.getString("j_session_id", "");

        // One request is sent for each code in this list; adding a code adds one more request and
        // one more merge into the shared list.
        List<String> list = new ArrayList<>();
        list.add("2");
        list.add("4");
        myOrderBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            MyOrderModel model = new MyOrderModel(j_session_id, list.get(i));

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
    }

    /**
     * Without a Looper argument it runs on the thread that builds the fragment. Replies are
     * appended, sorted and shown one at a time, even if both requests finish together.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) return;

            switch (msg.what) {
                case 0:
                    String result = msg.obj.toString();
                    JsonParser parser = new JsonParser();
                    JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                    // Nothing is cleared here, unlike the other order lists: two orders from code
                    // "2" followed by three from code "4" leave five entries.
                    for (JsonElement myOrderBean : jsonArray) {
                        MyOrderBean bean = gson.fromJson(myOrderBean,
                                MyOrderBean.class);
                        myOrderBeanList.add(bean);
                    }
                    Collections.sort(myOrderBeanList, new Comparator<MyOrderBean>() {
                        @Override
                        public int compare(MyOrderBean myOrderBean, MyOrderBean newMyOrderBean) {
                            // The arguments are swapped to sort by getODate in descending order,
                            // so the latest date comes first.
                            return newMyOrderBean.getODate().compareTo(myOrderBean.getODate());
                        }
                    });
                    setData(myOrderBeanList);
                    break;

            }

        }
    };

    private void setData(List<MyOrderBean> myOrderBeanList) {
        // A reply that leaves the list empty attaches nothing; otherwise a new adapter replaces
        // the previous one on every reply.
        if (myOrderBeanList.size() != 0) {
            MyOrderShipmentPendingAdapter adapter = new MyOrderShipmentPendingAdapter(getContext(), myOrderBeanList);
            shipmentPendingView.setLayoutManager(new LinearLayoutManager(getContext()));
            shipmentPendingView.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding from onCreateView and sets shipmentPendingView to null.
        unbinder.unbind();
    }
}
