/*
 * Connects CompanyUserEntranceActivity's image and code fields and its two click methods to layout
 * views. The two-argument constructor fills both fields and wires debounced clicks to
 * companyUserEntrance and companyUserEntranceCommite. unbind nulls the fields, detaches both
 * listeners, and throws if called again.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class CompanyUserEntranceActivity_ViewBinding implements Unbinder {
  private CompanyUserEntranceActivity target;

  /**
   * Views with click listeners, kept so unbind can detach them.
   */
  private View view2131230817;

  private View view2131230820;

  @UiThread
  public CompanyUserEntranceActivity_ViewBinding(CompanyUserEntranceActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyUserEntranceActivity_ViewBinding(final CompanyUserEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.companyUserEntranceImg = Utils.findRequiredViewAsType(source, R.id.company_user_entrance_img, "field 'companyUserEntranceImg'", ImageView.class);
    // Throws if the id is missing or the view is not an EditText.
    target.companyUserEntranceCode = Utils.findRequiredViewAsType(source, R.id.company_user_entrance_code, "field 'companyUserEntranceCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_user_entrance, "method 'companyUserEntrance'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyUserEntrance();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_user_entrance_commite, "method 'companyUserEntranceCommite'");
    view2131230820 = view;
    // Debouncing stops a double tap from sending two code checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyUserEntranceCommite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyUserEntranceActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyUserEntranceImg = null;
    target.companyUserEntranceCode = null;

    // Removing listeners frees their references to the activity.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
