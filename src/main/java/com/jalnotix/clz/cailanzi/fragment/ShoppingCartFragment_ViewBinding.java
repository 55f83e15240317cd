/*
 * Connects ShoppingCartFragment's list, select-all box, total label and calculate view to the
 * views in its layout, and routes clicks on the calculate view to shoppingCartCalculate. unbind
 * undoes all of this.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  private View calculateView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.shoppingcartListView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_list, "field 'shoppingcartListView'", RecyclerView.class);
    target.chooseAll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_choose_all, "field 'chooseAll'", CheckBox.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_total_price, "field 'totalPrice'", TextView.class);
    // A single lookup serves as both the calculate field and the click source. It is kept in
    // calculateView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.shopping_cart_calculate, "field 'calculate' and method 'shoppingCartCalculate'");
    target.calculate = Utils.castView(view, R.id.shopping_cart_calculate, "field 'calculate'", TextView.class);
    calculateView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingCartCalculate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingcartListView = null;
    target.chooseAll = null;
    target.totalPrice = null;
    target.calculate = null;

    calculateView.setOnClickListener(null);
    calculateView = null;
  }
}
