/*
 * Runs phone-number registration in three steps: a registration check, an SMS code request and a
 * final submission. Each step is checked locally, then handed to a model object that reports back
 * through this activity's listener methods. Tapping the code button checks the number format,
 * starts a 60-second countdown and asks whether the number is registered; checkNoSuccess then
 * requests the code for checkedNumber. Submitting checks the form, the number and the passwords
 * before RegisterModel is called, and registrSucc moves on to the login screen.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.model.CheckNoListener;
import com.jalnotix.clz.cailanzi.model.RegisterCheckNoModelImpl;
import com.jalnotix.clz.cailanzi.model.RegisterListener;
import com.jalnotix.clz.cailanzi.model.RegisterModel;
import com.jalnotix.clz.cailanzi.model.ValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.ValidationCodeModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;
import com.jalnotix.clz.cailanzi.util.TimeCountUtil;

public class RegisterActivity extends AppCompatActivity implements CheckNoListener, ValidationCodeListener, RegisterListener {

    @BindView(R.id.register_phone_number)
    EditText registerPhoneNumber;
    @BindView(R.id.register_validation_code)
    EditText registerValidationCode;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_verify_password)
    EditText registerVerifyPassword;
    @BindView(R.id.register_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.register_get_validation_code)
    Button getValidationCode;

    /**
     * Created only once a number passes the format check, so it stays null until then.
     */
    TimeCountUtil timeUtil;

    /**
     * The number sent for the registration check; the SMS code goes to this number.
     */
    String checkedNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before any valid number was entered, when no
        // countdown exists.
        if (timeUtil != null) {
            timeUtil.cancel();
        }
    }


    @OnClick(R.id.register_back)
    public void registerBack() {
        finish();
    }


    /**
     * 校验手机号并检查是否已注册，未注册则申请验证码（CheckNoListener 回调）
     */
    @OnClick(R.id.register_get_validation_code)
    public void getValidationCode() {
        // The pattern accepts 11 digits starting with 1 and one of 3,4,5,7,8. The raw text is
        // checked, so spaces around the number fail here.
        if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", registerPhoneNumber.getText().toString())) {
            Toast.makeText(this, "请检查手机号码是否有误.", Toast.LENGTH_SHORT).show();
        } else {
            // The 60000 ms countdown in 1000 ms steps is tied to the code button and starts before
            // the check, whatever the check's outcome.
            timeUtil = new TimeCountUtil(60000, 1000, getValidationCode);
            timeUtil.start();
            // Stored trimmed, although the pattern above already rejects surrounding spaces.
            checkedNumber = registerPhoneNumber.getText().toString().trim();
            RegisterCheckNoModelImpl mRegisterCheckNoModelImpl = new RegisterCheckNoModelImpl(checkedNumber);
            // The result comes back through checkNoSuccess or checkNoFailt on this activity.
            mRegisterCheckNoModelImpl.checkNo(this);
        }
    }

    /**
     * 提交注册信息（RegisterListener 回调）
     */
    @OnClick(R.id.register_submit)
    public void registerSubmit() {
        // Checks run in order, and the first failure shows its toast and stops: empty fields,
        // phone format, password match, then password format. Only the phone is trimmed for the
        // empty check, so a code or password made of spaces passes this step.
        if (TextUtil.isEmpty(registerPhoneNumber.getText().toString().trim()) || TextUtil.isEmpty(registerValidationCode.getText().toString())
                || TextUtil.isEmpty(registerPassword.getText().toString()) || TextUtil.isEmpty(registerVerifyPassword.getText().toString())) {
            Toast.makeText(this, "请完成表单", Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", registerPhoneNumber.getText().toString())) {
            Toast.makeText(this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
        } else if (!registerPassword.getText().toString().trim().equals(registerVerifyPassword.getText().toString().trim())) {
            // Shown when the trimmed passwords differ. Trimming lets " 123456" match "123456", but
            // that raw text then fails the digits-only check below.
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!TextUtil.CheckInput("^\\d{6,18}$", registerPassword.getText().toString()) || !TextUtil.CheckInput("^\\d{6,18}$", registerVerifyPassword.getText().toString())) {
            // Each password must be 6 to 18 digits and nothing else: "123456" passes, while
            // "12345" and "abc123" fail.
            Toast.makeText(this, "请注意密码格式...", Toast.LENGTH_SHORT).show();
        } else {
            // The trimmed phone, password and code are passed in that order; the typed code is not
            // compared with anything here.
            RegisterModel mRegisterModel = new RegisterModel(registerPhoneNumber.getText().toString().trim(), registerPassword.getText().toString().trim(), registerValidationCode.getText().toString().trim());
            // The outcome returns through registrSucc or registerFailt.
            mRegisterModel.checkRegisterInfo(this);
        }
    }


    /**
     * CheckNoListener 回调方法实现
     */
    @Override
    public void checkNoSuccess() {
        // The code is sent to the number that was checked, even if the field was edited since.
        ValidationCodeModel mValidationCodeModel = new ValidationCodeModel(checkedNumber);
        mValidationCodeModel.sendValidationCode(this);
    }

    @Override
    public void checkNoFailt() {
        // The check reported failure, which the toast treats as the number being taken; no code is
        // requested.
        Toast.makeText(this, "该号码已注册。。。", Toast.LENGTH_SHORT).show();
    }

    /**
     * ValidationCodeListener  回调实现
     */
    @Override
    public void validationCodeSucc() {
        // The countdown keeps running whether sending succeeds or fails.
        Toast.makeText(this, "发送成功...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void validationCodeFault() {
        Toast.makeText(this, "发送失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    /**
     * RegisterListener  回调实现
     */


    @Override
    public void registrSucc() {
        Toast.makeText(this, "注册成功...", Toast.LENGTH_SHORT).show();
        // Login opens and finish removes this form, so Back from the login screen does not return
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void registerFailt() {
        // Nothing is cleared, so the user can resubmit the same form.
        Toast.makeText(this, "注册失败,请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
