package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.databinding.ActivityRechargeBinding;
import com.jalnotix.clz.cailanzi.model.ValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.ValidationCodeModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;
import com.jalnotix.clz.cailanzi.util.TimeCountUtil;

/**
 * Prepaid-card recharge for the stored account, laid out with data binding. The validation code
 * is an SMS code sent to the stored phone number.
 */
public class RechargeActivity extends AppCompatActivity implements ValidationCodeListener {

    private String telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRechargeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        telephone = sp.getString("user_account", "");
        binding.setTelephone(telephone);
        binding.setModel(new RechargeViewModel(sp.getString("user_id", "")));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // android:onClick of the layout's get-code button
    public void getValidationCode(View view) {
        if (!TextUtil.CheckInput(Constant.PHONE_NUMBER_REGEX, telephone)) {
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        } else {
            new ValidationCodeModel(telephone).sendValidationCode(this);
            new TimeCountUtil(60000, 1000, (Button) view).start();
        }
    }

    @Override
    public void validationCodeSucc() {
        showToast("发送成功...");
    }

    @Override
    public void validationCodeFault() {
        showToast("发送失败，请稍后重试...");
    }

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
