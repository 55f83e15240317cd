/*
 * Connects HomePageFragment to its layout. The constructor looks up each annotated view in the
 * source view, stores it in the fragment's fields, and attaches debounced click listeners that
 * call the fragment's four click methods. The four clicked views are kept in fields so that unbind
 * can later remove their listeners. unbind nulls every bound field and the target, and a second
 * call throws IllegalStateException.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  /**
   * The homepage_login view, the only view that is both bound to a field and given a click
   * handler.
   */
  private View view2131230915;

  /**
   * The homepage_clear_input view, kept only so that its listener can be removed.
   */
  private View view2131230909;

  /**
   * The homepage_go_featured_item view, kept only so that its listener can be removed.
   */
  private View view2131230911;

  /**
   * The homepage_go_search view, kept only so that its listener can be removed.
   */
  private View view2131230913;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", ViewPager.class);
    target.homepageHead = Utils.findRequiredViewAsType(source, R.id.homepage_head, "field 'homepageHead'", ImageView.class);
    // homepage_login is looked up once and used twice: it is cast into homepageLogin and wired to
    // the homepageLogin() method.
    view = Utils.findRequiredView(source, R.id.homepage_login, "field 'homepageLogin' and method 'homepageLogin'");
    target.homepageLogin = Utils.castView(view, R.id.homepage_login, "field 'homepageLogin'", Button.class);
    view2131230915 = view;
    // DebouncingOnClickListener ignores a click that follows another before the listener
    // re-enables itself, so a quick double tap opens the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homepageLogin();
      }
    });
    target.homepagePoint = Utils.findRequiredViewAsType(source, R.id.homepage_point_group, "field 'homepagePoint'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.homepage_category, "field 'gridView'", GridView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.homepage_search_text, "field 'searchText'", EditText.class);
    target.homepageFeaturedItem = Utils.findRequiredViewAsType(source, R.id.homepage_featured_item, "field 'homepageFeaturedItem'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.item_obligation_price = Utils.findRequiredViewAsType(source, R.id.item_obligation_price, "field 'item_obligation_price'", TextView.class);
    target.item_obligation_count = Utils.findRequiredViewAsType(source, R.id.item_obligation_count, "field 'item_obligation_count'", TextView.class);
    target.item_obligation_express = Utils.findRequiredViewAsType(source, R.id.item_obligation_express, "field 'item_obligation_express'", TextView.class);
    // These three views get only a click listener and no field in the fragment.
    view = Utils.findRequiredView(source, R.id.homepage_clear_input, "method 'homepageClearInput'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homepageClearInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_go_featured_item, "method 'homepageGoFeaturedItem'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homepageGoFeaturedItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_go_search, "method 'homepageGoSearch'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homepageGoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.homepageHead = null;
    target.homepageLogin = null;
    target.homepagePoint = null;
    target.gridView = null;
    target.searchText = null;
    target.homepageFeaturedItem = null;
    target.mSwipeRefreshLayout = null;
    target.item_obligation_price = null;
    target.item_obligation_count = null;
    target.item_obligation_express = null;

    // Removing the listeners means the views no longer call back into the fragment.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
  }
}
