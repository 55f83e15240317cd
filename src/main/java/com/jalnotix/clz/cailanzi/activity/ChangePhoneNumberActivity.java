/*
 * Moves the signed-in account to a new phone number, driven by a chain of listener callbacks. The
 * old number, user id and session id come from the "sharedLoginInfo" preferences in setData. The
 * get-code click starts the chain: checkNoSuccess requests the SMS and validationCodeSucc sets
 * flag. The submit click validates the form and logs in with the old number. loginSucc checks the
 * code, and its success submits the change. A successful change clears all stored login data and
 * opens LoginActivity.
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
import com.jalnotix.clz.cailanzi.model.ChangePhoneNumberListener;
import com.jalnotix.clz.cailanzi.model.ChangePhoneNumberModel;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.CheckValidationCodeModel;
import com.jalnotix.clz.cailanzi.model.CheckNoListener;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.model.RegisterCheckNoModelImpl;
import com.jalnotix.clz.cailanzi.model.ValidationCodeListener;
import com.jalnotix.clz.cailanzi.model.ValidationCodeModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;
import com.jalnotix.clz.cailanzi.util.TimeCountUtil;

/**
 * Changing the number takes five steps in order. First the new number must be unregistered, then
 * an SMS code is sent. The password is then checked by logging in, then the entered code, and
 * only after that is the change submitted.
 */
public class ChangePhoneNumberActivity extends AppCompatActivity implements ValidationCodeListener, CheckNoListener, 
		ChangePhoneNumberListener,LoginListener {

	@BindView(R.id.change_phone_number_phone_number)
	TextView changePhoneNumberPhoneNumber;

	@BindView(R.id.change_phone_number_password)
	EditText changePhoneNumberPsw;

	@BindView(R.id.change_phone_number_new_no)
	EditText changePhoneNumberNewNo;

	@BindView(R.id.change_phone_number_verification_code)
	EditText changePhoneNumberValidationCode;

	@BindView(R.id.change_phone_number_get_validation_code)
	Button changePhoneNumberGetValidationCode;

	/**
	 * Countdown on the code button; a new one is made for each request, and the last one is
	 * cancelled in onDestroy.
	 */
	TimeCountUtil timeUtil;

	/**
	 * The new number sent for the registration check; the SMS code goes to this number.
	 */
	String checkedNumber;

	/**
	 * User id from preferences, sent with the new number on the final change request.
	 */
	String uId;

	String j_session_id;

	@OnClick(R.id.change_phone_number_back)
	public void changePhoneNumberBack() {
		finish();
	}

	@OnClick(R.id.change_phone_number_get_validation_code)
	public void changePhoneNumberGetValidationCode() {

		// The new number must be 11 digits starting with 1, then one of 3, 4, 5, 7 or 8.
		if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", changePhoneNumberNewNo.getText().toString().trim())) {
			Toast.makeText(ChangePhoneNumberActivity.this, "请检查输入的手机号码...", Toast.LENGTH_SHORT).show();
		} else {
			// Stored so checkNoSuccess sends the code to the number that was checked, even if the
			// field changes while the check is pending.
			checkedNumber = changePhoneNumberNewNo.getText().toString().trim();
			RegisterCheckNoModelImpl mRegisterCheckNoModelImpl = new RegisterCheckNoModelImpl(checkedNumber);
			mRegisterCheckNoModelImpl.checkNo(ChangePhoneNumberActivity.this);
			// A 60000 ms countdown with 1000 ms ticks starts as soon as the check is sent, before
			// any answer.
			timeUtil = new TimeCountUtil(60000, 1000, changePhoneNumberGetValidationCode);
			timeUtil.start();
		}

	}

	/**
	 * Shown read-only and used as the login name for the password check.
	 */
	private String oldNumber;

	@OnClick(R.id.change_phone_number_submit)
	public void changePhoneNumberSubmit() {
		// flag turns true only after the SMS send succeeds. The entered verification code is
		// checked here only for being non-empty; the server checks it after the password.
		if (flag) {
			// Every field must be non-empty after trimming, the displayed old number included.
			if(TextUtil.isEmpty(changePhoneNumberPhoneNumber.getText().toString().trim()) ||
					TextUtil.isEmpty(changePhoneNumberPsw.getText().toString().trim()) ||
					TextUtil.isEmpty(changePhoneNumberNewNo.getText().toString().trim()) ||
					TextUtil.isEmpty(changePhoneNumberValidationCode.getText().toString().trim())) {
				Toast.makeText(ChangePhoneNumberActivity.this, "请完成表单", Toast.LENGTH_SHORT).show();
			} else {
				// The new number is checked again because the field may have been edited since the
				// code was requested.
				if (!TextUtil.CheckInput("^[1][34578][0-9]{9}$", changePhoneNumberNewNo.getText().toString().trim())) {
					Toast.makeText(ChangePhoneNumberActivity.this, "请检查手机号码是否有误", Toast.LENGTH_SHORT).show();
				} else {
					// The password must be 6 to 18 digits only; for example "123456" passes and
					// "abc123" fails.
					if (!TextUtil.CheckInput("^\\d{6,18}$", changePhoneNumberPsw.getText().toString().trim())) {
						Toast.makeText(ChangePhoneNumberActivity.this,"密码格式有误...",Toast.LENGTH_SHORT).show();
					} else {
						// Logging in with the old number and the entered password is the password
						// check; the flow continues in loginSucc or stops in loginFailt.
						LoginModel mLoginModel = new LoginModel(ChangePhoneNumberActivity.this,changePhoneNumberPhoneNumber.getText().toString().trim(),changePhoneNumberPsw.getText().toString().trim());
						mLoginModel.checkRegisterInfo(ChangePhoneNumberActivity.this);
					}
				}
			}
		} else {
			Toast.makeText(ChangePhoneNumberActivity.this,"请先获取验证码...",Toast.LENGTH_SHORT).show();
		}

	}

	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_phone_number);
		ButterKnife.bind(this);
		setData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timeUtil != null) {
			timeUtil.cancel();
		}
	}

	/**
	 * A boxed Boolean, set only in validationCodeSucc and never reset, so once one code is sent,
	 * later submits no longer stop at the "get code first" toast.
	 */
	Boolean flag = false;

	private void setData() {
		sp = getSharedPreferences("sharedLoginInfo",ChangePhoneNumberActivity.MODE_PRIVATE);
		// Missing keys give empty strings; an empty old number then fails the non-empty check on
		// submit.
		oldNumber = sp.getString("user_account", "");
		uId = sp.getString("user_id", "");
		j_session_id = sp.getString("j_session_id", "");
		changePhoneNumberPhoneNumber.setText(oldNumber);
	}

	@Override
	public void validationCodeSucc() {
		Toast.makeText(ChangePhoneNumberActivity.this,"短信验证码发送成功...",Toast.LENGTH_SHORT).show();
		flag = true;
	}

	@Override
	public void validationCodeFault() {
		Toast.makeText(ChangePhoneNumberActivity.this,"短信验证码发送失败,请稍后重试...",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void checkNoSuccess() {
		// Reached only when the number check passes; a failed check shows the already-registered
		// toast instead, and no code is sent.
		ValidationCodeModel mValidationCodeModel = new ValidationCodeModel(checkedNumber);
		mValidationCodeModel.sendValidationCode(ChangePhoneNumberActivity.this);
	}

	@Override
	public void checkNoFailt() {
		Toast.makeText(ChangePhoneNumberActivity.this, "该号码已被注册，请直接登录...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void changePhoneNumberSucc() {
		// Clearing every stored preference logs the user out; commit writes synchronously, so the
		// data is gone before LoginActivity starts.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(),"修改成功...",Toast.LENGTH_SHORT).show();
				SharedPreferences sp = getSharedPreferences("sharedLoginInfo",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.clear().commit();
				finish();
				startActivity(new Intent(ChangePhoneNumberActivity.this,LoginActivity.class));
			}
		});
	}

	@Override
	public void changePhoneNumberFailt() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(),"修改失败,请稍后重试...",Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void loginSucc() {
		// Runs only after the password check passes. The entered code is then checked against the
		// new number, and only a valid code sends the new number with the session and user id.
		final String newNo = changePhoneNumberNewNo.getText().toString().trim();
		CheckValidationCodeModel mCheckValidationCodeModel = new CheckValidationCodeModel(newNo, changePhoneNumberValidationCode.getText().toString().trim());
		mCheckValidationCodeModel.checkValidationCode(new CheckValidationCodeListener() {
			@Override
			public void checkValidationCodeSuccess() {
				// newNo was captured before the code check, so the number submitted is the one
				// whose code was checked.
				ChangePhoneNumberModel mChangePhoneNumberModel = new ChangePhoneNumberModel(j_session_id, uId, newNo);
				mChangePhoneNumberModel.changePhoneNumber(ChangePhoneNumberActivity.this);
			}

			@Override
			public void checkValidationCodeFailt() {
				Toast.makeText(ChangePhoneNumberActivity.this,"短信验证码验证失败...",Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void loginFailt() {
		// The login used the old number, so failure here means the entered password did not match
		// it.
		Toast.makeText(ChangePhoneNumberActivity.this,"密码校验失败,请重试...",Toast.LENGTH_SHORT).show();
	}
}
