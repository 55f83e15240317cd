/*
 * Wires ObligationFragment's obligationView to the RecyclerView with id obligation_view in the
 * inflated layout, and clears it again on unbind.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ObligationFragment_ViewBinding implements Unbinder {
    private ObligationFragment target;

    @UiThread
    public ObligationFragment_ViewBinding(ObligationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView.
        target.obligationView = Utils.findRequiredViewAsType(source, R.id.obligation_view, "field 'obligationView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObligationFragment target = this.target;
        // target is nulled after the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.obligationView = null;
    }
}
