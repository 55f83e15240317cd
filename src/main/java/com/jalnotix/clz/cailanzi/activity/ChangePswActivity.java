/*
 * Lets a logged-in user set a new password after confirming an SMS code, in three asynchronous
 * steps. setData reads the account number, user id and session id from the "sharedLoginInfo"
 * preferences and shows the number. The code button sends a code to that stored number and starts
 * a 60-second countdown on the button. Submit checks the form locally, then asks the server to
 * check the code. Only a passed check (checkValidationCodeSuccess) starts the password change, and
 * only a successful change clears the stored login data and opens LoginActivity; the model classes
 * report through the three listener interfaces implemented here.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.model.ChangePswListener;
import com.jalnotix.clz.cailanzi.model.ChangePswModel;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeModel;
import com.jalnotix.clz.cailanzi.model.ValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.ValidationCodeModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;
import com.jalnotix.clz.cailanzi.util.TimeCountUtil;

/**
 * Acts as its own listener, so each model calls back into this instance and the callbacks read the
 * current field contents and stored ids.
 */
public class ChangePswActivity extends AppCompatActivity implements ValidationCodeListener, CheckValidationCodeListener, ChangePswListener{

    @BindView(R.id.change_psw_phone_number)
    TextView changePswPhoneNumber;
    @BindView(R.id.change_psw_validation_code)
    EditText changePswValidationCode;
    @BindView(R.id.change_psw_password)
    EditText changePswPassword;
    @BindView(R.id.change_psw_verify_password)
    EditText changePswVerifyPassword;
    @BindView(R.id.change_psw_get_validation_code)
    Button changePswGetValidationCode;

    private SharedPreferences sp;

    /**
     * Account number from setData. Both sending and checking the code use this value, not the text
     * view's contents.
     */
    private String oldNumber;
    /**
     * User id and session id from setData, passed only to ChangePswModel.
     */
    String uId;
    String j_session_id;

    /**
     * Null until a valid code request; each such request replaces it. Kept so onDestroy can cancel
     * the countdown.
     */
    TimeCountUtil timeUtil;

    @OnClick(R.id.change_psw_back)
    public void chanePswBack(){
        finish();
    }

    /**
     * Validates the shown number and toasts on failure; for example 13800138000 passes, while
     * 12800138000 fails on its second digit.
     */
    @OnClick(R.id.change_psw_get_validation_code)
    public void changePswGetValidationCode(){
        // Allows 11 digits starting with 1, where the second digit is in the class [34578].
        if(!TextUtil.CheckInput("^[1][34578][0-9]{9}$",changePswPhoneNumber.getText().toString())){
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        }else{
            //发送验证码
            ValidationCodeModel mValidationCodeModel = new ValidationCodeModel(oldNumber);
            // The outcome comes back through validationCodeSucc or validationCodeFault.
            mValidationCodeModel.sendValidationCode(this);

            //改变验证码按钮状态
            timeUtil = new TimeCountUtil(60000, 1000, changePswGetValidationCode);
            // 60000 ms in 1000 ms ticks gives 60 ticks. The countdown starts as soon as the
            // request is issued, whatever its outcome.
            timeUtil.start();
        }
    }

    /**
     * Checks in order: all four fields non-empty (only the phone is trimmed here), phone pattern,
     * both passwords equal after trimming, then both 6 to 18 digits. The first failure shows a
     * toast and stops.
     */
    @OnClick(R.id.change_psw_submit)
    public void changePswSubmit(){
        if(!TextUtil.isEmpty(changePswPhoneNumber.getText().toString().trim())&&!TextUtil.isEmpty(changePswValidationCode.getText().toString())&&!TextUtil.isEmpty(changePswPassword.getText().toString())&&!TextUtil.isEmpty(changePswVerifyPassword.getText().toString())){
            if(!TextUtil.CheckInput("^[1][34578][0-9]{9}$",changePswPhoneNumber.getText().toString())){
                Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
            }else if(!changePswPassword.getText().toString().trim().equals(changePswVerifyPassword.getText().toString().trim())){
                Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            }else if(!TextUtil.CheckInput("^\\d{6,18}$",changePswPassword.getText().toString())||!TextUtil.CheckInput("^\\d{6,18}$",changePswVerifyPassword.getText().toString())){
                Toast.makeText(this,"请注意密码格式...",Toast.LENGTH_SHORT).show();
            }else{
                //验证验证码是否正确
                CheckValidationCodeModel mCheckValidationCodeModel = new CheckValidationCodeModel(oldNumber,changePswValidationCode.getText().toString().trim());
                // The trimmed code is sent with oldNumber; the answer arrives at
                // checkValidationCodeSuccess or checkValidationCodeFailt.
                mCheckValidationCodeModel.checkValidationCode(this);
            }
        }else{
            Toast.makeText(this, "请完成表单", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android refuses window features once content
        // is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_psw);
        // Binding has to precede setData, which writes into changePswPhoneNumber.
        ButterKnife.bind(this);
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops ticks on the button of a
        // destroyed screen.
        if (timeUtil != null) {
            timeUtil.cancel();
        }
    }

    //读取存储的登录信息
    private void setData(){
        // Missing keys give empty strings; a blank number then fails the phone pattern in both
        // click handlers.
        sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        oldNumber = sp.getString("user_account", "");
        uId = sp.getString("user_id", "");
        j_session_id = sp.getString("j_session_id", "");
        changePswPhoneNumber.setText(oldNumber);
    }

    @Override
    public void validationCodeSucc() {
        Toast.makeText(this, "发送成功...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void validationCodeFault() {
        Toast.makeText(this, "发送失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Second step: sends the session id, user id and trimmed new password. The result arrives at
     * changePswSucc or changePswFailt.
     */
    @Override
    public void checkValidationCodeSuccess() {
        Toast.makeText(this, "验证码验证成功", Toast.LENGTH_SHORT).show();

        //开始修改密码
        ChangePswModel mChangePswModel = new ChangePswModel(j_session_id, uId, changePswPassword.getText().toString().trim());
        mChangePswModel.changePsw(this);
    }

    @Override
    public void checkValidationCodeFailt() {
        Toast.makeText(this, "短信验证码验证失败...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posted with runOnUiThread, so the model may call it from any thread.
     */
    @Override
    public void changePswSucc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplication(), "修改成功...", Toast.LENGTH_SHORT).show();

                //清除登录信息
                SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Clears every key in sharedLoginInfo, including company_code from
                // CompanyUserEntranceActivity. commit writes synchronously, so the data is gone
                // before LoginActivity starts.
                editor.clear().commit();

                //关闭页面并重新登录
                finish();
                startActivity(new Intent(ChangePswActivity.this, LoginActivity.class));
            }
        });
    }

    /**
     * Like changePswSucc, uses runOnUiThread so the toast is shown on the main thread.
     */
    @Override
    public void changePswFailt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplication(), "修改失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
