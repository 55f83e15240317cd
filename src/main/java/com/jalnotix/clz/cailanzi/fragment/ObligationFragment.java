/*
 * Loads the order list for the session stored in the "sharedLoginInfo" preferences and shows it in
 * a RecyclerView. Each row can delete its order or open PayInfoActivity for it. MyOrderModel's
 * success callback posts the raw JSON as message 0 to handler, which parses it with Gson into
 * myOrderBeanList and calls setData to build the adapter and its click listener. A delete click
 * calls ChangeOrderModel, and on success the chosen bean is posted as message 1, which removes it
 * from the same list and notifies the adapter. All list and view changes happen inside
 * handleMessage, never in the model callbacks.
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
import com.jalnotix.clz.cailanzi.activity.PayInfoActivity;
import com.jalnotix.clz.cailanzi.adapter.MyOrderObligationAdapter;
import com.jalnotix.clz.cailanzi.entity.MyOrderBean;
import com.jalnotix.clz.cailanzi.model.ChangeOrderListener;
import com.jalnotix.clz.cailanzi.model.ChangeOrderModel;
import com.jalnotix.clz.cailanzi.model.MyOrderListener;
import com.jalnotix.clz.cailanzi.model.MyOrderModel;

import java.util.ArrayList;
import java.util.List;

public class ObligationFragment extends Fragment {

    @BindView(R.id.obligation_view)
    RecyclerView obligationView;

    private Unbinder unbinder;

    private MyOrderObligationAdapter adapter;

    /**
     * Filled by message 0 and shrunk by message 1. The same object is handed to setData and to the
     * adapter, so the handler's removals and the adapter's notifications refer to one list.
     */
    List<MyOrderBean> myOrderBeanList = new ArrayList<>();
    Gson gson = new Gson();

    MyOrderBean mMyOrderBean = new MyOrderBean();
    public ObligationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_obligation, container, false);
        // Binding must happen before any message reaches setData, which reads obligationView.
        unbinder = ButterKnife.bind(this, view);
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls obligationView through ButterKnife's unbinder; a second unbind call on the same
        // binding would throw.
        unbinder.unbind();
    }

    private void getData() {
        // A missing session reads as the default "", which is still sent to MyOrderModel.
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String session = sp.getString("j_session_id", "");
        MyOrderModel orderModel = new MyOrderModel(session, "1");
        orderModel.getMyOrderList(new MyOrderListener() {
            @Override
            public void myOrderSucc(String msg) {
                // The callback only packs the JSON into a message. handler was created with the
                // looper of the thread that built the fragment, so parsing and view work run
                // there.
                Message message = new Message();
                message.what = 0;
                message.obj = msg;
                handler.sendMessage(message);
            }

            @Override
            public void myOrderFailt() {

            }
        });
    }
    /**
     * Message 0 carries the order list JSON; message 1 carries in obj the deleted order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results arriving after the fragment detached are dropped, since setData and
            // getContext need an attached activity.
            if (getActivity() == null) return;
            switch (msg.what) {
                case 0:
                    String msgResult = msg.obj.toString();
                    JsonParser jsonParser = new JsonParser();
                    // getAsJsonArray throws if the response body is not a JSON array.
                    JsonArray array = jsonParser.parse(msgResult).getAsJsonArray();

                    // Clearing first makes a reload replace the rows instead of appending to them.
                    myOrderBeanList.clear();
                    for (JsonElement bean : array) {
                        MyOrderBean myOrderBean = gson.fromJson(bean, MyOrderBean.class);
                        myOrderBeanList.add(myOrderBean);
                    }
                    setData(myOrderBeanList);
                    break;
                case 1:
                    // The index is looked up now, so earlier removals cannot shift it; -1 when the
                    // order is already gone.
                    int pos = myOrderBeanList.indexOf(msg.obj);
                    if (pos == -1) break;
                    myOrderBeanList.remove(pos);
                    adapter.notifyItemRemoved(pos);
                    // Rows after the removed one are rebound so their positions stay current; with
                    // 5 rows and pos 1, size becomes 4 and rows 1 to 3 are refreshed.
                    adapter.notifyItemRangeChanged(pos, myOrderBeanList.size() - pos);
                    break;
            }
        }
    };

    private void setData(final List<MyOrderBean> myOrderBeanList) {
        // An empty result sets up nothing: no adapter, layout manager or click listener is
        // attached.
        if (myOrderBeanList.size() != 0) {
            adapter = new MyOrderObligationAdapter(getContext(), myOrderBeanList, true);
            obligationView.setLayoutManager(new LinearLayoutManager(getContext()));
            obligationView.setAdapter(adapter);

            adapter.setOnChangeClickLitener(new MyOrderObligationAdapter.OnChangeClickLitener() {
                @Override
                public void OnChangeClickLitener(View view, int position) {
                    switch (view.getId()){
                        case R.id.delete:
                            //删除此订单
                            deleteObligation(myOrderBeanList, position);
                            break;
                        case R.id.item_obligation_go_pay:
                            Intent intent = new Intent();
                            Bundle mBundle = new Bundle();
                            // The tapped bean goes under "myOrderBean" as a Serializable, with
                            // "from" set to "obligationFragment".
                            mBundle.putSerializable("myOrderBean", myOrderBeanList.get(position));
                            intent.putExtra("from", "obligationFragment");
                            intent.putExtras(mBundle);
                            intent.setClass(getContext(), PayInfoActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    private void deleteObligation(List<MyOrderBean> myOrderBeanList, final int pos) {
        SharedPreferences sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String session = sp.getString("j_session_id", "");
        // The order is read now; the later removal looks it up, not pos.
        final MyOrderBean bean = myOrderBeanList.get(pos);
        // The request sends the order's id with the fixed arguments "0" and "1".
        ChangeOrderModel model = new ChangeOrderModel(session, bean.getOId(), "0", "1");
        model.changeOrder(new ChangeOrderListener() {
            @Override
            public void changeOrderSucc() {
                Message message = new Message();
                message.what = 1;
                // indexOf compares with equals, so the removal finds this bean only while the list
                // still holds it or an equal one.
                message.obj = bean;
                handler.sendMessage(message);
            }

            @Override
            public void changeOrderFailt() {

            }
        });
    }


}
