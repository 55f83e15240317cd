/*
 * Shows the signed-in user's orders fetched with status code "3" and lets each row start an order
 * change. onCreateView binds the views and calls getData. getData reads the session id from the
 * "sharedLoginInfo" preferences and asks MyOrderModel for the list. Its success callback forwards
 * the JSON text to handler as message 0. The handler parses it into myOrderBeanList and calls
 * setData to attach an adapter. A successful change posts message 1, which runs getData again so
 * the list is fetched anew.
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
import com.jalnotix.clz.cailanzi.adapter.MyOrderProductToBeReceivedAdapter;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.model.ChangeOrderListener;
import com.jalnotix.clz.cailanzi.model.ChangeOrderModel;
import com.jalnotix.clz.cailanzi.model.MyOrderListener;
import com.jalnotix.clz.cailanzi.model.MyOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货
 */
public class ProductToBeReceivedFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroy releases it, which clears
     * productToBeReceivedView.
     */
    private Unbinder unbinder;
    @BindView(R.id.product_to_be_received_view)
    RecyclerView productToBeReceivedView;
    /**
     * Reused across fetches: handler clears and refills it in place, and setData hands this same
     * list to the adapter and reads tapped rows from it by position.
     */
    List<MyOrderBean> myOrderBeanList = new ArrayList<>();
    SharedPreferences sp;
    Gson gson = new Gson();
    MyOrderBean mMyOrderBean = new MyOrderBean();
    private MyOrderProductToBeReceivedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_to_be_received, container, false);
        unbinder = ButterKnife.bind(this, view);
        getData();
        return view;
    }

    /**
     * The session id falls back to the empty string when none is stored, and the request is still
     * sent with it. Results arrive only through the listener, and handler does the parsing.
     */
    private void getData() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String j_session_id = sp.getString("j_session_id", "");
        MyOrderModel model = new MyOrderModel(j_session_id, "3");
        model.getMyOrderList(new MyOrderListener() {
            @Override
            public void myOrderSucc(String result) {
                // Handing the raw result to handler instead of parsing it here moves the work onto
                // the handler's thread, where the views can be touched.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                handler.sendMessage(msg);
                handler.obtainMessage(1);
            }

            @Override
            public void myOrderFailt() {

            }
        });

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Message 0 carries a JSON array string; message 1 carries nothing and means
     * fetch again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops results that arrive after the fragment has left its activity, because setData
            // needs getContext.
            if (getActivity() == null) return;

            switch (msg.what) {
                case 0:
                    String result = msg.obj.toString();
                    JsonParser parser = new JsonParser();
                    // Gson throws IllegalStateException here if the response is not a JSON array.
                    JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                    // Clearing before refilling stops a second fetch from duplicating rows: three
                    // orders fetched twice still gives three.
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

    /**
     * A non-empty list gets a new adapter and layout manager each time, replacing the previous
     * ones. An empty list leaves the existing adapter to be notified below.
     */
    private void setData(List<MyOrderBean> myOrderBeanList) {
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo",
                Context.MODE_PRIVATE);
        final String sessionId = sp.getString("j_session_id", "");
        if (myOrderBeanList.size() != 0) {
            adapter = new MyOrderProductToBeReceivedAdapter(getContext(), myOrderBeanList);
            productToBeReceivedView.setLayoutManager(new LinearLayoutManager(getContext()));
            productToBeReceivedView.setAdapter(adapter);
            adapter.setOnChangeClickLitener(new MyOrderProductToBeReceivedAdapter.OnChangeClickLitener() {
                @Override
                public void OnChangeClickLitener(View view, int position) {
                    // The position indexes the list passed in, so tapping row 2 changes the order
                    // whose id is myOrderBeanList.get(2).getOId(). The codes "9" and "3" are
                    // passed through as given.
                    ChangeOrderModel model = new ChangeOrderModel(sessionId, myOrderBeanList.get(position).getOId(), "9", "3");
                    model.changeOrder(new ChangeOrderListener() {
                        @Override
                        public void changeOrderSucc() {
                            // Posting message 1 instead of calling getData directly sends the new
                            // fetch through the handler's activity check.
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void changeOrderFailt() {

                        }
                    });
                }
            });
        } else if (adapter != null) {
            // the re-fetch after the last receipt cleared the adapter's list
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must follow the bind in onCreateView; unbinding twice throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }
}
