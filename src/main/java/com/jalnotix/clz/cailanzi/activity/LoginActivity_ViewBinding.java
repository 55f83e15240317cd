package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBackView;

  private View loginSubmitView;

  private View loginForgetPswView;

  private View findPswGetValidationCodeView;

  private View findPswSubmitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phone_number, "field 'loginPhoneNumber'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginFindPsw = Utils.findRequiredViewAsType(source, R.id.login_find_psw, "field 'loginFindPsw'", LinearLayout.class);
    target.findPswValidationCode = Utils.findRequiredViewAsType(source, R.id.find_psw_validation_code, "field 'findPswValidationCode'", EditText.class);
    target.findPswPassword = Utils.findRequiredViewAsType(source, R.id.find_psw_password, "field 'findPswPassword'", EditText.class);
    target.findPswVerifyPassword = Utils.findRequiredViewAsType(source, R.id.find_psw_verify_password, "field 'findPswVerifyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_back, "method 'loginBack'");
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'loginSubmit'");
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_psw, "method 'loginForgetPsw'");
    loginForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginForgetPsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_psw_get_validation_code, "field 'findPswGetValidationCode' and method 'findPswGetValidationCode'");
    target.findPswGetValidationCode = Utils.castView(view, R.id.find_psw_get_validation_code, "field 'findPswGetValidationCode'", Button.class);
    findPswGetValidationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPswGetValidationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_psw_submit, "method 'findPswSubmit'");
    findPswSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPswSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneNumber = null;
    target.loginPassword = null;
    target.loginFindPsw = null;
    target.findPswValidationCode = null;
    target.findPswPassword = null;
    target.findPswVerifyPassword = null;
    target.findPswGetValidationCode = null;

    loginBackView.setOnClickListener(null);
    loginBackView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    loginForgetPswView.setOnClickListener(null);
    loginForgetPswView = null;
    findPswGetValidationCodeView.setOnClickListener(null);
    findPswGetValidationCodeView = null;
    findPswSubmitView.setOnClickListener(null);
    findPswSubmitView = null;
  }
}
