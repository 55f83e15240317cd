/*
 * Connects AddressActivity's list and tip fields and its two click methods to views found under a
 * root view, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a layout lacking any of these ids fails at bind time. The two
 * clicked views are held in fields so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the view bound to addressBack, kept only so unbind can clear its listener.
   */
  private View view2131230753;

  private View view2131230756;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.address_tip, "field 'addressTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_back, "method 'addressBack'");
    view2131230753 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap is less likely to fire
    // the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressadd_new_address, "method 'addressAddNewAddress'");
    view2131230756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressAddNewAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;
    target.addressTip = null;

    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131230756.setOnClickListener(null);
    view2131230756 = null;
  }
}
