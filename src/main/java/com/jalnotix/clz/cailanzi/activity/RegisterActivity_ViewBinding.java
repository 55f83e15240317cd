/*
 * Connects RegisterActivity's input fields, progress bar and code button to views found under a
 * source view. It routes three clicks (code request, back and submit) to the activity's handler
 * methods. Each clickable view is kept in a field so that unbind can remove its listener later.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getValidationCodeView;
  private View registerBackView;
  private View registerSubmitView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.registerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.register_phone_number, "field 'registerPhoneNumber'", EditText.class);
    target.registerValidationCode = Utils.findRequiredViewAsType(source, R.id.register_validation_code, "field 'registerValidationCode'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerVerifyPassword = Utils.findRequiredViewAsType(source, R.id.register_verify_password, "field 'registerVerifyPassword'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.register_progress, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // The code button is both a field and a click source, so it is looked up once and then cast,
    // not found twice.
    view = Utils.findRequiredView(source, R.id.register_get_validation_code, "field 'getValidationCode' and method 'getValidationCode'");
    // castView fails if the view under this id is not a Button.
    target.getValidationCode = Utils.castView(view, R.id.register_get_validation_code, "field 'getValidationCode'", Button.class);
    getValidationCodeView = view;
    // Taps reach getValidationCode through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getValidationCode();
      }
    });
    // The back and submit views are not stored on the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.register_back, "method 'registerBack'");
    registerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit, "method 'registerSubmit'");
    registerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.registerSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind fail at the null check.
    this.target = null;

    target.registerPhoneNumber = null;
    target.registerValidationCode = null;
    target.registerPassword = null;
    target.registerVerifyPassword = null;
    target.mProgressBar = null;
    target.getValidationCode = null;

    // Each stored view drops its listener, which held the activity through target.
    getValidationCodeView.setOnClickListener(null);
    getValidationCodeView = null;
    registerBackView.setOnClickListener(null);
    registerBackView = null;
    registerSubmitView.setOnClickListener(null);
    registerSubmitView = null;
  }
}
