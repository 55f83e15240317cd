package com.jalnotix.clz.cailanzi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class ChooseLoginOrRegisterActivity_ViewBinding implements Unbinder {
  private ChooseLoginOrRegisterActivity target;

  private View chooseLoginView;

  private View chooseRegisterView;

  @UiThread
  public ChooseLoginOrRegisterActivity_ViewBinding(ChooseLoginOrRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginOrRegisterActivity_ViewBinding(final ChooseLoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_login, "method 'chooseLogin'");
    chooseLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_register, "method 'chooseRegister'");
    chooseRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chooseLoginView.setOnClickListener(null);
    chooseLoginView = null;
    chooseRegisterView.setOnClickListener(null);
    chooseRegisterView = null;
  }
}
