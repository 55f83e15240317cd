/*
 * Puts the purchase history list view into the activity's field and sends taps on the back view to
 * purchaseHistoryBack through a debouncing listener. The back view is kept so unbind can detach
 * its listener. unbind clears the field and the listener, and throws if it is called a second
 * time.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  /**
   * Held only to remove its listener in unbind; the activity has no field for it.
   */
  private View purchaseHistoryBackView;

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(final PurchaseHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.purchaseHistoryView = Utils.findRequiredViewAsType(source, R.id.purchase_history_view, "field 'purchaseHistoryView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.purchase_history_back, "method 'purchaseHistoryBack'");
    purchaseHistoryBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseHistoryBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseHistoryView = null;

    purchaseHistoryBackView.setOnClickListener(null);
    purchaseHistoryBackView = null;
  }
}
