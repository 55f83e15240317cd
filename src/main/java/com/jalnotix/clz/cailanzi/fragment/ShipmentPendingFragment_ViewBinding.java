/*
 * Connects ShipmentPendingFragment's RecyclerView field to its layout when ButterKnife.bind runs
 * and clears it on unbind. The lookup throws if shipment_pending_view is missing or is not a
 * RecyclerView. unbind nulls the field and the held fragment, so a second call throws
 * IllegalStateException.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ShipmentPendingFragment_ViewBinding implements Unbinder {
  private ShipmentPendingFragment target;

  @UiThread
  public ShipmentPendingFragment_ViewBinding(ShipmentPendingFragment target, View source) {
    this.target = target;

    target.shipmentPendingView = Utils.findRequiredViewAsType(source, R.id.shipment_pending_view, "field 'shipmentPendingView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentPendingView = null;
  }
}
