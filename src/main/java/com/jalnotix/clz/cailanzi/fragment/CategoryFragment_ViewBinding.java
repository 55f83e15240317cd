/*
 * Binds CategoryFragment's three view fields and its two click handlers to views in the inflated
 * layout, and unbind undoes all of it. Every lookup is required, so a missing id or wrong view
 * type throws while the binding is being built. Clicks go through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks before calling clearEdit or categoryGoSearch.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can remove the listener from the clear-input view.
   */
  private View view2131230779;

  /**
   * Kept so unbind can remove the listener from the search button.
   */
  private View view2131230785;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryTextView'", RecyclerView.class);
    target.categoryDetailView = Utils.findRequiredViewAsType(source, R.id.category_detail, "field 'categoryDetailView'", RecyclerView.class);
    target.categorySearchText = Utils.findRequiredViewAsType(source, R.id.category_search_text, "field 'categorySearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.category_clear_input, "method 'clearEdit'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.category_go_search, "method 'categoryGoSearch'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryGoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTextView = null;
    target.categoryDetailView = null;
    target.categorySearchText = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
