package com.jalnotix.clz.cailanzi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.constant.Constant;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeModel;
import com.jalnotix.clz.cailanzi.model.FindPswListener;
import com.jalnotix.clz.cailanzi.model.FindPswModel;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.ValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.ValidationCodeModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;
import com.jalnotix.clz.cailanzi.util.TimeCountUtil;

/**
 * Login with phone number and password; LoginModel stores the login in "sharedLoginInfo". The
 * hidden find-password section resets a forgotten password by SMS code for the phone number above.
 */
public class LoginActivity extends AppCompatActivity implements LoginListener, ValidationCodeListener, CheckValidationCodeListener, FindPswListener {

    @BindView(R.id.login_phone_number)
    EditText loginPhoneNumber;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_find_psw)
    LinearLayout loginFindPsw;
    @BindView(R.id.find_psw_validation_code)
    EditText findPswValidationCode;
    @BindView(R.id.find_psw_password)
    EditText findPswPassword;
    @BindView(R.id.find_psw_verify_password)
    EditText findPswVerifyPassword;
    @BindView(R.id.find_psw_get_validation_code)
    Button findPswGetValidationCode;

    TimeCountUtil timeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeUtil != null) {
            timeUtil.cancel();
        }
    }

    @OnClick(R.id.login_back)
    public void loginBack() {
        finish();
    }

    @OnClick(R.id.login_submit)
    public void loginSubmit() {
        String phone = loginPhoneNumber.getText().toString().trim();
        String psw = loginPassword.getText().toString().trim();
        if (!TextUtil.CheckInput(Constant.PHONE_NUMBER_REGEX, phone)) {
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.CheckInput(Constant.PASSWORD_REGEX, psw)) {
            Toast.makeText(this, "请注意密码格式...", Toast.LENGTH_SHORT).show();
        } else {
            LoginModel mLoginModel = new LoginModel(this, phone, psw);
            mLoginModel.checkRegisterInfo(this);
        }
    }

    @OnClick(R.id.login_forget_psw)
    public void loginForgetPsw() {
        loginFindPsw.setVisibility(loginFindPsw.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.find_psw_get_validation_code)
    public void findPswGetValidationCode() {
        String phone = loginPhoneNumber.getText().toString().trim();
        if (!TextUtil.CheckInput(Constant.PHONE_NUMBER_REGEX, phone)) {
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        } else {
            ValidationCodeModel mValidationCodeModel = new ValidationCodeModel(phone);
            mValidationCodeModel.sendValidationCode(this);
            timeUtil = new TimeCountUtil(60000, 1000, findPswGetValidationCode);
            timeUtil.start();
        }
    }

    @OnClick(R.id.find_psw_submit)
    public void findPswSubmit() {
        String phone = loginPhoneNumber.getText().toString().trim();
        String code = findPswValidationCode.getText().toString().trim();
        String psw = findPswPassword.getText().toString().trim();
        String verifyPsw = findPswVerifyPassword.getText().toString().trim();
        if (TextUtil.isEmpty(phone) || TextUtil.isEmpty(code) || TextUtil.isEmpty(psw) || TextUtil.isEmpty(verifyPsw)) {
            Toast.makeText(this, "请完成表单", Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.CheckInput(Constant.PHONE_NUMBER_REGEX, phone)) {
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        } else if (!psw.equals(verifyPsw)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.CheckInput(Constant.PASSWORD_REGEX, psw)) {
            Toast.makeText(this, "请注意密码格式...", Toast.LENGTH_SHORT).show();
        } else {
            //验证验证码是否正确
            CheckValidationCodeModel mCheckValidationCodeModel = new CheckValidationCodeModel(phone, code);
            mCheckValidationCodeModel.checkValidationCode(this);
        }
    }

    // Callbacks may come off the main thread, so toasts are posted to the UI thread.
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loginSucc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "登录成功...", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void loginFailt() {
        showToast("账号或密码错误...");
    }

    @Override
    public void validationCodeSucc() {
        showToast("发送成功...");
    }

    @Override
    public void validationCodeFault() {
        showToast("发送失败，请稍后重试...");
    }

    @Override
    public void checkValidationCodeSuccess() {
        FindPswModel mFindPswModel = new FindPswModel(loginPhoneNumber.getText().toString().trim(), findPswPassword.getText().toString().trim());
        mFindPswModel.doFindPsw(this);
    }

    @Override
    public void checkValidationCodeFailt() {
        showToast("短信验证码验证失败...");
    }

    @Override
    public void findPswSucc() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "修改成功...", Toast.LENGTH_SHORT).show();
                loginPassword.setText("");
                loginFindPsw.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void findPswFailt() {
        showToast("修改失败...");
    }
}
