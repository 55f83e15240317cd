/*
 * Connects PayInfoActivity's six annotated view fields to its layout and sends clicks on the pay
 * button to payInfoGoPay; unbind clears them once. The one-argument constructor searches the
 * window's decor view, so it must run after setContentView, as ButterKnife.bind does in onCreate.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  private View view2131231062;

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so a broken layout fails at bind time.
    target.payInfoNumber = Utils.findRequiredViewAsType(source, R.id.pay_info_number, "field 'payInfoNumber'", TextView.class);
    target.payInfoTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_info_totalPrice, "field 'payInfoTotalPrice'", TextView.class);
    target.chooseZhifubao = Utils.findRequiredViewAsType(source, R.id.choose_zhifubao, "field 'chooseZhifubao'", RadioButton.class);
    target.chooseWeixin = Utils.findRequiredViewAsType(source, R.id.choose_weixin, "field 'chooseWeixin'", RadioButton.class);
    // payInfoGoPay reads the group's checked id, not the two buttons bound above.
    target.choosePayWay = Utils.findRequiredViewAsType(source, R.id.choose_pay_way, "field 'choosePayWay'", RadioGroup.class);
    target.payInfoExpress = Utils.findRequiredViewAsType(source, R.id.pay_info_express, "field 'payInfoExpress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_info_go_pay, "method 'payInfoGoPay'");
    // Kept so unbind can remove the listener.
    view2131231062 = view;
    // Debouncing ignores a click that follows another too closely, so a double tap does not start
    // two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payInfoGoPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payInfoNumber = null;
    target.payInfoTotalPrice = null;
    target.chooseZhifubao = null;
    target.chooseWeixin = null;
    target.choosePayWay = null;
    target.payInfoExpress = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
