/*
 * Shows the logged-in user's purchase history in a vertical list. onCreate reads the session id
 * saved in the shared login preferences, hands it to a PurchaseHistoryModel and passes this
 * activity as its listener. The model then calls back either purchaseHistorySucc with the raw
 * reply text, which is parsed into entries and given to a new adapter, or purchaseHistoryFailt,
 * which shows a retry toast.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.adapter.PurchaseHistoryAdapter;
import com.jalnotix.clz.cailanzi.entity.PurchaseHistory;
import com.jalnotix.clz.cailanzi.model.PurchaseHistoryListener;
import com.jalnotix.clz.cailanzi.model.PurchaseHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored user's purchase and balance records.
 */
public class PurchaseHistoryActivity extends AppCompatActivity implements PurchaseHistoryListener {

    @BindView(R.id.purchase_history_view)
    RecyclerView purchaseHistoryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_purchase_history);
        // Binding must follow setContentView so the views exist; it fills purchaseHistoryView and
        // wires the back handler.
        ButterKnife.bind(this);
        // If no session was stored, the empty string default is passed on to the model.
        String sessionId = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE).getString("j_session_id", "");
        PurchaseHistoryModel mPurchaseHistoryModel = new PurchaseHistoryModel(sessionId);
        mPurchaseHistoryModel.getPurchaseHistory(this);
    }

    @OnClick(R.id.purchase_history_back)
    public void purchaseHistoryBack() {
        finish();
    }

    @Override
    public void purchaseHistorySucc(String result) {
        Gson gson = new Gson();
        List<PurchaseHistory> list = new ArrayList<>();
        // The reply must be a JSON array; each element is mapped on its own to a PurchaseHistory,
        // keeping server order, and an empty array gives an empty list.
        for (JsonElement bean : new JsonParser().parse(result).getAsJsonArray()) {
            list.add(gson.fromJson(bean, PurchaseHistory.class));
        }
        // Layout manager and adapter are set only when data arrives, so the list stays blank until
        // then and after a failure.
        purchaseHistoryView.setLayoutManager(new LinearLayoutManager(this));
        purchaseHistoryView.setAdapter(new PurchaseHistoryAdapter(this, list));
    }

    @Override
    public void purchaseHistoryFailt() {
        Toast.makeText(this, "请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
