/*
 * Connects PersonalFragment to its inflated layout: six view fields are looked up by id, and
 * eleven clickable views get listeners that call the matching PersonalFragment method. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind nulls
 * every field it set, after which the binding cannot be used again.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotix.clz.cailanzi.R;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; the anonymous listeners capture the constructor's target parameter, not
     * this field.
     */
    private PersonalFragment target;

    /**
     * One field per clickable view, each used only to detach that view's listener in unbind.
     */
    private View view2131231077;
    private View view2131231071;
    private View view2131231068;
    private View view2131231080;
    private View view2131231078;
    private View view2131231079;
    private View view2131231081;
    private View view2131231070;
    private View view2131231069;
    private View view2131231072;
    private View view2131231067;

    /**
     * Must run on the UI thread, as the annotation marks, since it touches views and sets
     * listeners.
     */
    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        // Reused for each lookup; its value is copied into the matching field before the next
        // lookup overwrites it.
        View view;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout change surfaces at bind time.
        target.head = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'head'", ImageView.class);
        target.telephone = Utils.findRequiredViewAsType(source, R.id.personal_telephone, "field 'telephone'", TextView.class);
        target.appVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'appVersion'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'name'", TextView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.personal_main, "field 'main'", LinearLayout.class);
        target.personalUserKind = Utils.findRequiredViewAsType(source, R.id.personal_user_kind, "field 'personalUserKind'", Button.class);
        view = Utils.findRequiredView(source, R.id.personal_order, "method 'personalOrder'");
        view2131231077 = view;
        // DebouncingOnClickListener ignores further clicks on all bound views until a re-enable
        // posted to the main thread runs, so a quick double tap calls personalOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalOrder();
            }
        });
        // personalCollection opens MyCollectionActivity directly, without checking the stored
        // login.
        view = Utils.findRequiredView(source, R.id.personal_collection, "method 'personalCollection'");
        view2131231071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalCollection();
            }
        });
        // personalAddress starts a LoginModel check, so this tap opens nothing until that check
        // answers.
        view = Utils.findRequiredView(source, R.id.personal_address, "method 'personalAddress'");
        view2131231068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalAddress();
            }
        });
        // Recharge and the prepaid-account entry below both reach RechargeActivity with the same
        // request code.
        view = Utils.findRequiredView(source, R.id.personal_recharge, "method 'personalRecharge'");
        view2131231080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_prepaid_account, "method 'personalPrepaidAccount'");
        view2131231078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalPrepaidAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_purchase_history, "method 'personalPurchaseHistory'");
        view2131231079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalPurchaseHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_request_friend, "method 'personalRequestFriend'");
        view2131231081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalRequestFriend();
            }
        });
        // The phone and password change entries open their activities directly.
        view = Utils.findRequiredView(source, R.id.personal_change_phone_number, "method 'personalChangePhoneNumber'");
        view2131231070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalChangePhoneNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_change_password, "method 'personalChangePassword'");
        view2131231069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalChangePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_contact_us, "method 'personalContactUs'");
        view2131231072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.personalContactUs();
            }
        });
        // Logout clears the stored login data and hides main through peronalExitLogin.
        view = Utils.findRequiredView(source, R.id.peronal_exit_login, "method 'peronalExitLogin'");
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.peronalExitLogin();
            }
        });
    }

    /**
     * CallSuper marks that an overriding unbind must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonalFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released; PersonalFragment code running after this
        // sees null views.
        target.head = null;
        target.telephone = null;
        target.appVersion = null;
        target.name = null;
        target.main = null;
        target.personalUserKind = null;

        // Removing each listener drops the anonymous class's reference to the fragment, and the
        // field is then nulled too.
        view2131231077.setOnClickListener(null);
        view2131231077 = null;
        view2131231071.setOnClickListener(null);
        view2131231071 = null;
        view2131231068.setOnClickListener(null);
        view2131231068 = null;
        view2131231080.setOnClickListener(null);
        view2131231080 = null;
        view2131231078.setOnClickListener(null);
        view2131231078 = null;
        view2131231079.setOnClickListener(null);
        view2131231079 = null;
        view2131231081.setOnClickListener(null);
        view2131231081 = null;
        view2131231070.setOnClickListener(null);
        view2131231070 = null;
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        view2131231072.setOnClickListener(null);
        view2131231072 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;
    }
}
