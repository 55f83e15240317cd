/*
 * Connects SaleFinishFragment's RecyclerView field to the layout passed in and releases it again.
 * The constructor fails if the sales_finish_view id is missing or is not a RecyclerView. unbind
 * nulls the field and drops the fragment, and a second call throws IllegalStateException.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class SaleFinishFragment_ViewBinding implements Unbinder {
  private SaleFinishFragment target;

  @UiThread
  public SaleFinishFragment_ViewBinding(SaleFinishFragment target, View source) {
    this.target = target;

    target.salesFinishView = Utils.findRequiredViewAsType(source, R.id.sales_finish_view, "field 'salesFinishView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesFinishView = null;
  }
}
