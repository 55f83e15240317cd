/*
 * Binds ChangePhoneNumberActivity's five view fields and three click methods to views under a root
 * view, and releases them in unbind. Every lookup is required, so a layout lacking any of the ids
 * throws at bind time. The code button is both a field and a click target. It is found once as a
 * View, cast to Button for the field, and gets its listener on that same View. The three clicked
 * views are held so unbind can detach their listeners.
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

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * Holds the code button's view so unbind can remove its click listener.
   */
  private View view2131230793;

  /**
   * Holds the back view for the same purpose.
   */
  private View view2131230792;

  /**
   * Holds the submit view for the same purpose.
   */
  private View view2131230797;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    // With no explicit root, the decor view is searched, and it contains the content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.changePhoneNumberPhoneNumber = Utils.findRequiredViewAsType(source, R.id.change_phone_number_phone_number, "field 'changePhoneNumberPhoneNumber'", TextView.class);
    target.changePhoneNumberPsw = Utils.findRequiredViewAsType(source, R.id.change_phone_number_password, "field 'changePhoneNumberPsw'", EditText.class);
    target.changePhoneNumberNewNo = Utils.findRequiredViewAsType(source, R.id.change_phone_number_new_no, "field 'changePhoneNumberNewNo'", EditText.class);
    target.changePhoneNumberValidationCode = Utils.findRequiredViewAsType(source, R.id.change_phone_number_verification_code, "field 'changePhoneNumberValidationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_number_get_validation_code, "field 'changePhoneNumberGetValidationCode' and method 'changePhoneNumberGetValidationCode'");
    // castView checks that the found view is a Button and names the field in its error if it is
    // not.
    target.changePhoneNumberGetValidationCode = Utils.castView(view, R.id.change_phone_number_get_validation_code, "field 'changePhoneNumberGetValidationCode'", Button.class);
    view2131230793 = view;
    // Debouncing drops a repeat tap arriving right after the first, which helps keep one tap from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumberGetValidationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_number_back, "method 'changePhoneNumberBack'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumberBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_number_submit, "method 'changePhoneNumberSubmit'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumberSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw above instead of acting on stale
    // references.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.changePhoneNumberPhoneNumber = null;
    target.changePhoneNumberPsw = null;
    target.changePhoneNumberNewNo = null;
    target.changePhoneNumberValidationCode = null;
    target.changePhoneNumberGetValidationCode = null;

    // Removing the listeners breaks each view's reference back to the activity through the
    // anonymous listener classes.
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
