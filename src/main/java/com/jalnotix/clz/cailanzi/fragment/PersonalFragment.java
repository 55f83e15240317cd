/*
 * Drives the personal-account screen from the login data kept in the "sharedLoginInfo"
 * preferences. On view creation it shows the stored account, then opens
 * ChooseLoginOrRegisterActivity if no session is stored; otherwise it asks CurrentUserModel for
 * the profile. The profile reaches handler as message 0 and fills the head image and name.
 * onResume shows the main panel only when session, user id, account and password are all stored,
 * and labels the member kind from "company_code". Most clicks simply open an activity, but the
 * order and address entries first run LoginModel.checkRegisterInfo with the stored account and
 * password, and logout clears the whole preferences file.
 */
package com.jalnotix.clz.cailanzi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.activity.AddressActivity;
import com.jalnotix.clz.cailanzi.activity.ChangePhoneNumberActivity;
import com.jalnotix.clz.cailanzi.activity.ChangePswActivity;
import com.jalnotix.clz.cailanzi.activity.ChooseLoginOrRegisterActivity;
import com.jalnotix.clz.cailanzi.activity.ContactUsActivity;
import com.jalnotix.clz.cailanzi.activity.MyCollectionActivity;
import com.jalnotix.clz.cailanzi.activity.MyOrderActivity;
import com.jalnotix.clz.cailanzi.activity.PurchaseHistoryActivity;
import com.jalnotix.clz.cailanzi.activity.QrCodeActivity;
import com.jalnotix.clz.cailanzi.activity.RechargeActivity;
import com.jalnotix.clz.cailanzi.entity.CurrentUser;
import com.jalnotix.clz.cailanzi.model.CurrentUserListener;
import com.jalnotix.clz.cailanzi.model.CurrentUserModel;
import com.jalnotix.clz.cailanzi.model.LoginListener;
import com.jalnotix.clz.cailanzi.model.LoginModel;
import com.jalnotix.clz.cailanzi.util.TextUtil;

/**
 * The fragment is itself the LoginListener used by personalAddress, so its loginSucc and
 * loginFailt route only that check; getUserAndStart passes its own listener.
 */
public class PersonalFragment extends Fragment implements LoginListener{


    @BindView(R.id.personal_head)
    ImageView head;
    @BindView(R.id.personal_telephone)
    TextView telephone;
    @BindView(R.id.tv_app_version)
    TextView appVersion;
    @BindView(R.id.personal_name)
    TextView name;
    @BindView(R.id.personal_main)
    LinearLayout main;
    @BindView(R.id.personal_user_kind)
    Button personalUserKind;

    private Unbinder unbinder;
    /**
     * Reassigned by several methods, always to the same "sharedLoginInfo" file; the failure
     * callback in setCurrentUserData edits whatever instance it holds at that moment.
     */
    SharedPreferences sp;

    @OnClick(R.id.personal_order)
    public void personalOrder(){
        getUserAndStart();
    }

    @OnClick(R.id.personal_collection)
    public void personalCollection(){
        startActivity(new Intent(getContext(), MyCollectionActivity.class));
    }

    @OnClick(R.id.personal_address)
    public void personalAddress(){
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        String uId = sp.getString("user_id", "");
        String account = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");

        // Only account and psw go to the check; success opens AddressActivity through loginSucc,
        // failure opens the login chooser through loginFailt.
        LoginModel mLoginModel = new LoginModel(getContext(), account, psw);
        mLoginModel.checkRegisterInfo(this);

    }

    @OnClick(R.id.personal_recharge)
    public void personalRecharge(){
        //1001是RechargeActivity的请求码
        startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 1001);
    }

    /**
     * Same intent and request code 1001 as personalRecharge, so a result cannot tell which entry
     * started it.
     */
    @OnClick(R.id.personal_prepaid_account)
    public void personalPrepaidAccount(){
        //1001是RechargeActivity的请求码
        startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 1001);
    }

    @OnClick(R.id.personal_purchase_history)
    public void personalPurchaseHistory(){
        startActivity(new Intent(getContext(), PurchaseHistoryActivity.class));
    }

    @OnClick(R.id.personal_request_friend)
    public void personalRequestFriend(){
        startActivity(new Intent(getContext(), QrCodeActivity.class));
    }

    @OnClick(R.id.personal_change_phone_number)
    public void personalChangePhoneNumber(){
        startActivity(new Intent(getActivity(), ChangePhoneNumberActivity.class));
    }

    @OnClick(R.id.personal_change_password)
    public void personalChangePassword(){
        startActivity(new Intent(getActivity(), ChangePswActivity.class));
    }

    @OnClick(R.id.personal_contact_us)
    public void personalContactUs(){
        startActivity(new Intent(getContext(), ContactUsActivity.class));
    }

    @OnClick(R.id.peronal_exit_login)
    public void peronalExitLogin(){
        //删除登录信息
        SharedPreferences sp = getActivity().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in the file, including "company_code", and commit writes
        // synchronously before the toast.
        editor.clear().commit();
        Toast.makeText(getContext(), "退出成功...", Toast.LENGTH_SHORT).show();
        // Hiding main here is needed because setShowPage only runs again on the next onResume.
        main.setVisibility(View.GONE);
    }

    public PersonalFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it writes telephone and may start an activity at once.
        setCurrentUserData();
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = info.versionName;
            int versionCode = info.versionCode;
            // The version name fills the app_version format string; NameNotFoundException is only
            // logged and the label keeps its layout text.
            appVersion.setText(getString(R.string.app_version, versionName));
        } catch (PackageManager.NameNotFoundException  e) {
            e.printStackTrace();
        }
        return view;
    }

    private void setCurrentUserData() {
        sp = getActivity().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        // The stored "user_account" value is put into telephone before any network call.
        String phoneNumber = sp.getString("user_account", "");

        telephone.setText(phoneNumber);
        // No stored session skips the profile request and sends the user to the login-or-register
        // screen.
        if (TextUtil.isEmpty(sessionID)) {
            startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
        } else {
            CurrentUserModel mCurrentUserModel = new CurrentUserModel(sessionID);
            mCurrentUserModel.getUserInfo(new CurrentUserListener() {
                @Override
                public void currentUserSucc(CurrentUser currentUser) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = currentUser;
                    // The profile goes through handler so the view updates run on its looper, not
                    // in the callback.
                    handler.sendMessage(msg);
                }

                @Override
                public void CurrentUserFailt() {
                    // A failed profile request wipes all stored login data before opening the
                    // chooser, so setShowPage hides main on the next resume.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear().commit();
                    startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
                }
            });
        }
    }

    //控制隐藏显示
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the show transition reloads, so each time the fragment is shown again the profile
        // is refreshed.
        if (!hidden){
            setCurrentUserData();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A profile that arrives after the fragment left its activity is dropped.
            if (getActivity() == null) return;
            switch (msg.what){
                case 0:
                    // Message 0 always carries the CurrentUser passed to currentUserSucc.
                    CurrentUser mCurrentUser = (CurrentUser) msg.obj;

                    if (!TextUtil.isEmpty(mCurrentUser.getImage())) {
                        // head is shown and Glide loads the image URL into it; an empty URL hides
                        // head instead.
                        head.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(mCurrentUser.getImage()).into(head);
                    } else {
                        // A later profile that has the field shows the view again.
                        head.setVisibility(View.GONE);
                    }

                    // Same rule as the image: the name row shows only with a non-empty name,
                    // prefixed by the label.
                    if (!TextUtil.isEmpty(mCurrentUser.getName())){
                        name.setVisibility(View.VISIBLE);
                        name.setText("昵称: " + mCurrentUser.getName());
                    } else {
                        name.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void loginSucc() {
        // Reached only from personalAddress, which passes this fragment as the listener.
        startActivity(new Intent(getContext(), AddressActivity.class));
    }

    @Override
    public void loginFailt() {
        startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
    }

    private void getUserAndStart() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        String uId = sp.getString("user_id", "");
        String account = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");

        LoginModel mLoginModel = new LoginModel(getContext(), account, psw);
        // A local listener is used here so success leads to MyOrderActivity instead of the address
        // screen.
        mLoginModel.checkRegisterInfo(new LoginListener() {
            @Override
            public void loginSucc() {
                startActivity(new Intent(getContext(), MyOrderActivity.class));
            }

            @Override
            public void loginFailt() {
                startActivity(new Intent(getContext(), ChooseLoginOrRegisterActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks reread the preferences on each resume, so a logout or login done in another
        // activity shows when returning here.
        setShowPage();
        setUserKind();
    }

    private void setUserKind() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String type = sp.getString("company_code", "");
        // An empty or absent "company_code" gives the first label, and any stored code gives the
        // second.
        if (TextUtil.isEmpty(type)){
            personalUserKind.setText("普通会员");
        } else {
            personalUserKind.setText("单位团购会员");
        }
    }

    private void setShowPage() {
        sp = getContext().getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
        String sessionID = sp.getString("j_session_id", "");
        String uId = sp.getString("user_id", "");
        String account = sp.getString("user_account", "");
        String psw = sp.getString("user_psw", "");
        // Any one missing value hides the panel; for example a stored session with an empty
        // "user_psw" still hides it.
        if (TextUtil.isEmpty(sessionID) || TextUtil.isEmpty(uId) || TextUtil.isEmpty(account) || TextUtil.isEmpty(psw)){
            main.setVisibility(View.GONE);
        } else {
            main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views and removes the click listeners set by
        // PersonalFragment_ViewBinding.
        unbinder.unbind();
    }
}
