/*
 * Connects the product details screen's views to the activity. The constructor looks up six
 * display views and three clickable views under a source view, stores them in the activity's
 * fields, and sends clicks to the activity's handler methods through debouncing listeners. The
 * three clickable views are also kept here so unbind can detach their listeners later. unbind is
 * meant to run once: it nulls the activity's view fields and the listeners, and a second call
 * throws.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for the back
   * view.
   */
  private View productDetailsBackView;

  private View productDetailsCollectView;

  private View productDetailsAddCartView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so layout and fields must agree.
    target.productDetailsImg = Utils.findRequiredViewAsType(source, R.id.product_details_img, "field 'productDetailsImg'", ImageView.class);
    target.productDetailsName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'productDetailsName'", TextView.class);
    target.productDetailsPrice = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'productDetailsPrice'", TextView.class);
    target.productDetailsSpec = Utils.findRequiredViewAsType(source, R.id.product_details_spec, "field 'productDetailsSpec'", TextView.class);
    target.productDetailsDescription = Utils.findRequiredViewAsType(source, R.id.product_details_description, "field 'productDetailsDescription'", TextView.class);
    target.productDetailsNumber = Utils.findRequiredViewAsType(source, R.id.product_details_number, "field 'productDetailsNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.product_details_back, "method 'productDetailsBack'");
    productDetailsBackView = view;
    // Clicks arriving in quick succession are filtered, so the handler is not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productDetailsBack();
      }
    });
    // Collect and add-cart are both a field and a click target, so the view is fetched once and
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.product_details_collect, "field 'productDetailsCollect' and method 'productDetailsCollect'");
    target.productDetailsCollect = Utils.castView(view, R.id.product_details_collect, "field 'productDetailsCollect'", Button.class);
    productDetailsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productDetailsCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_add_cart, "field 'productDetailsAddCart' and method 'productDetailsAddCart'");
    target.productDetailsAddCart = Utils.castView(view, R.id.product_details_add_cart, "field 'productDetailsAddCart'", Button.class);
    productDetailsAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productDetailsAddCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsImg = null;
    target.productDetailsName = null;
    target.productDetailsPrice = null;
    target.productDetailsSpec = null;
    target.productDetailsDescription = null;
    target.productDetailsCollect = null;
    target.productDetailsNumber = null;
    target.productDetailsAddCart = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold through target.
    productDetailsBackView.setOnClickListener(null);
    productDetailsBackView = null;
    productDetailsCollectView.setOnClickListener(null);
    productDetailsCollectView = null;
    productDetailsAddCartView.setOnClickListener(null);
    productDetailsAddCartView = null;
  }
}
