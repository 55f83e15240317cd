/*
 * Connects ChangePswActivity's annotated fields and click methods to its layout views. The
 * one-argument constructor uses the window's decor view as the root. The other looks up each id,
 * casts it, stores it in the target, and wraps clicks in debouncing listeners that call
 * changePswGetValidationCode, chanePswBack and changePswSubmit. unbind undoes all of this: it
 * nulls the fields, detaches the listeners and throws if called twice.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131230800;

  private View view2131230799;

  private View view2131230803;

  @UiThread
  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // Searches the whole window, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.changePswPhoneNumber = Utils.findRequiredViewAsType(source, R.id.change_psw_phone_number, "field 'changePswPhoneNumber'", TextView.class);
    target.changePswValidationCode = Utils.findRequiredViewAsType(source, R.id.change_psw_validation_code, "field 'changePswValidationCode'", EditText.class);
    target.changePswPassword = Utils.findRequiredViewAsType(source, R.id.change_psw_password, "field 'changePswPassword'", EditText.class);
    target.changePswVerifyPassword = Utils.findRequiredViewAsType(source, R.id.change_psw_verify_password, "field 'changePswVerifyPassword'", EditText.class);
    // This id fills a field and also gets a click handler, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.change_psw_get_validation_code, "field 'changePswGetValidationCode' and method 'changePswGetValidationCode'");
    target.changePswGetValidationCode = Utils.castView(view, R.id.change_psw_get_validation_code, "field 'changePswGetValidationCode'", Button.class);
    view2131230800 = view;
    // Debouncing drops clicks that follow in quick succession, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePswGetValidationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psw_back, "method 'chanePswBack'");
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chanePswBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psw_submit, "method 'changePswSubmit'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePswSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePswActivity target = this.target;
    // this.target doubles as the "still bound" flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePswPhoneNumber = null;
    target.changePswValidationCode = null;
    target.changePswPassword = null;
    target.changePswVerifyPassword = null;
    target.changePswGetValidationCode = null;

    // Removing the listeners drops their references to the activity.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
