/*
 * Sets up the recharge screen with data binding. The stored account is bound as the telephone
 * shown, and a RechargeViewModel built from the stored user id becomes the form model whose submit
 * handler sends the recharge. The toolbar's navigation icon closes the screen.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.databinding.ActivityRechargeBinding;

/**
 * Prepaid-card recharge for the stored account, laid out with data binding.
 */
public class RechargeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the place of setContentView; the returned binding exposes the layout's variables
        // and the toolbar.
        ActivityRechargeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        // Missing preference values fall back to empty strings, never null.
        binding.setTelephone(sp.getString("user_account", ""));
        binding.setModel(new RechargeViewModel(sp.getString("user_id", "")));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
