/*
 * Binds AddAddressActivity's three text fields and three click targets from a view tree, and later
 * clears them. The one-argument constructor uses the window's decor view as the source. Each
 * lookup is required, so binding fails if any id is missing. Clicks pass through
 * DebouncingOnClickListener to the matching activity method. unbind nulls the fields, detaches the
 * listeners and may run only once.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View addressBackView;

  private View saveAddressView;

  private View setDefaultAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Using the decor view searches the whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'name'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.add_address_telephone, "field 'telephone'", EditText.class);
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.add_address_full_address, "field 'fullAddress'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_back, "method 'addAddressBack'");
    // Each click view is kept so unbind can detach its listener later.
    addressBackView = view;
    // Debouncing filters rapid repeat taps, so one tap on save starts a single geocode request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_save, "method 'saveAddress'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_set_default_address, "method 'addAddressSetDefaultAddress'");
    setDefaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressSetDefaultAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.name = null;
    target.telephone = null;
    target.fullAddress = null;

    // Detaching listeners drops the views' references to this binding and through it to the
    // activity.
    addressBackView.setOnClickListener(null);
    addressBackView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
    setDefaultAddressView.setOnClickListener(null);
    setDefaultAddressView = null;
  }
}
