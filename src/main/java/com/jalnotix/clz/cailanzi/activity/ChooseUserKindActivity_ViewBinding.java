/*
 * Connects ChooseUserKindActivity's image field and its two click methods to layout views. The
 * two-argument constructor fills chooseUserKindImg and wires debounced clicks to
 * chooseUserPersonal and chooseUserCompany. unbind nulls the field, detaches both listeners, and
 * throws if called again.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ChooseUserKindActivity_ViewBinding implements Unbinder {
  private ChooseUserKindActivity target;

  /**
   * Views with click listeners, kept so unbind can remove them.
   */
  private View view2131230810;

  private View view2131230808;

  @UiThread
  public ChooseUserKindActivity_ViewBinding(ChooseUserKindActivity target) {
    // Uses the window's decor view as the search root; only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserKindActivity_ViewBinding(final ChooseUserKindActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or not an ImageView; the quoted text names the field in that
    // error.
    target.chooseUserKindImg = Utils.findRequiredViewAsType(source, R.id.choose_user_kind_img, "field 'chooseUserKindImg'", ImageView.class);
    // Click-only views are not stored in the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.choose_user_personal, "method 'chooseUserPersonal'");
    view2131230810 = view;
    // Rapid repeat clicks are dropped, so MainActivity is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_user_company, "method 'chooseUserCompany'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseUserCompany();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserKindActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseUserKindImg = null;

    // Detaching here releases the listeners' references to the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
