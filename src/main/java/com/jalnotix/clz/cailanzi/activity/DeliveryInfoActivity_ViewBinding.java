/*
 * Connects DeliveryInfoActivity to its layout. The constructor finds each view by id, stores it in
 * the matching activity field, and attaches click listeners that call the activity's four click
 * handlers; unbind reverses all of this. Fields and handlers are matched only by id, so renaming a
 * layout id or an annotated field means changing both sides. The clicked views are kept here so
 * that unbind can detach their listeners.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class DeliveryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private DeliveryInfoActivity target;

  /**
   * References to the clicked views, kept so unbind can remove their listeners.
   */
  private View deliveryInfoPayCashView;

  private View deliveryInfoChangeAddressView;

  private View deliveryInfoBackView;

  private View deliveryInfoCommiteView;

  @UiThread
  public DeliveryInfoActivity_ViewBinding(DeliveryInfoActivity target) {
    // Searches from the window's decor view, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryInfoActivity_ViewBinding(final DeliveryInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.dateSpinner = Utils.findRequiredViewAsType(source, R.id.delivery_info_date, "field 'dateSpinner'", Spinner.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.delivery_info_choose_time, "field 'chooseTime'", RadioGroup.class);
    target.deliveryMorning = Utils.findRequiredViewAsType(source, R.id.delivery_info_morning, "field 'deliveryMorning'", RadioButton.class);
    target.deliveryInfoAddress = Utils.findRequiredViewAsType(source, R.id.delivery_info_address, "field 'deliveryInfoAddress'", TextView.class);
    target.deliveryInfoProduct = Utils.findRequiredViewAsType(source, R.id.delivery_info_product, "field 'deliveryInfoProduct'", RecyclerView.class);
    target.deliveryInfoTotalPrice = Utils.findRequiredViewAsType(source, R.id.delivery_info_total_price, "field 'deliveryInfoTotalPrice'", TextView.class);
    target.deliveryInfoAccountPayable = Utils.findRequiredViewAsType(source, R.id.delivery_info_accounts_payable, "field 'deliveryInfoAccountPayable'", TextView.class);
    target.deliveryInfoExpress = Utils.findRequiredViewAsType(source, R.id.delivery_info_express, "field 'deliveryInfoExpress'", TextView.class);
    target.deliveryInfoAll = Utils.findRequiredViewAsType(source, R.id.delivery_info_all, "field 'deliveryInfoAll'", TextView.class);
    target.deliveryInfoUserEdit = Utils.findRequiredViewAsType(source, R.id.delivery_info_user_edit, "field 'deliveryInfoUserEdit'", EditText.class);
    // The pay-cash layout is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.delivery_info_pay_cash, "field 'payInCash' and method 'deliveryInfoPayCash'");
    target.payInCash = Utils.castView(view, R.id.delivery_info_pay_cash, "field 'payInCash'", LinearLayout.class);
    deliveryInfoPayCashView = view;
    // Debouncing listeners drop a tap that follows too closely on one just delivered, so a quick
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryInfoPayCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_info_change_address, "method 'deliveryInfoChangeAddress'");
    deliveryInfoChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryInfoChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_info_back, "method 'deliveryInfoBack'");
    deliveryInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryInfoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_info_commite, "method 'deliveryInfoCommite'");
    deliveryInfoCommiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryInfoCommite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryInfoActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use them once the
    // binding is cleared.
    target.dateSpinner = null;
    target.chooseTime = null;
    target.deliveryMorning = null;
    target.deliveryInfoAddress = null;
    target.deliveryInfoProduct = null;
    target.deliveryInfoTotalPrice = null;
    target.deliveryInfoAccountPayable = null;
    target.deliveryInfoExpress = null;
    target.deliveryInfoAll = null;
    target.deliveryInfoUserEdit = null;
    target.payInCash = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    deliveryInfoPayCashView.setOnClickListener(null);
    deliveryInfoPayCashView = null;
    deliveryInfoChangeAddressView.setOnClickListener(null);
    deliveryInfoChangeAddressView = null;
    deliveryInfoBackView.setOnClickListener(null);
    deliveryInfoBackView = null;
    deliveryInfoCommiteView.setOnClickListener(null);
    deliveryInfoCommiteView = null;
  }
}
