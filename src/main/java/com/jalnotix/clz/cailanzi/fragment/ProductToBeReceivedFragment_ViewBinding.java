/*
 * Connects ProductToBeReceivedFragment's RecyclerView field to the inflated layout and later
 * clears it. The constructor looks up the view when ButterKnife.bind runs. unbind nulls the field
 * and the held fragment, so it can succeed only once.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ProductToBeReceivedFragment_ViewBinding implements Unbinder {
  private ProductToBeReceivedFragment target;

  @UiThread
  public ProductToBeReceivedFragment_ViewBinding(ProductToBeReceivedFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.productToBeReceivedView = Utils.findRequiredViewAsType(source, R.id.product_to_be_received_view, "field 'productToBeReceivedView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductToBeReceivedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productToBeReceivedView = null;
  }
}
