/*
 * Connects QrCodeActivity's three ImageView fields and its back handler to views found under a
 * source view, and undoes that connection in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set. unbind clears the target
 * first, so a second call throws IllegalStateException instead of clearing twice.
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

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View qrCodeBackView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure message.
    target.android = Utils.findRequiredViewAsType(source, R.id.android_code, "field 'android'", ImageView.class);
    target.ios = Utils.findRequiredViewAsType(source, R.id.ios_code, "field 'ios'", ImageView.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.wechat_code, "field 'weChat'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qr_code_back, "method 'qrCodeBack'");
    qrCodeBackView = view;
    // A tap reaches doClick, which runs qrCodeBack and finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.qrCodeBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep using the activity after the field has been nulled.
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.android = null;
    target.ios = null;
    target.weChat = null;

    // Removing the listener drops the view's path back to the activity through the anonymous
    // class.
    qrCodeBackView.setOnClickListener(null);
    qrCodeBackView = null;
  }
}
