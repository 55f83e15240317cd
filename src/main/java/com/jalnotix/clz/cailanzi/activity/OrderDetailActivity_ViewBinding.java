/*
 * Connects OrderDetailActivity's annotated fields to views in its layout and sends clicks on the
 * back view to orderDetailBack. unbind undoes all of this once. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view2131231049;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.address = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'address'", TextView.class);
    target.telephoneAndName = Utils.findRequiredViewAsType(source, R.id.order_detail_telephone_and_name, "field 'telephoneAndName'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.order_detail_product, "field 'product'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.order_detail_remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_back, "method 'orderDetailBack'");
    // Kept so unbind can detach the listener later.
    view2131231049 = view;
    // The debouncing listener drops a click that closely follows another, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderDetailBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.telephoneAndName = null;
    target.product = null;
    target.remark = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
