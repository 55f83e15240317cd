package com.jalnotix.clz.cailanzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lets a user without a valid login go to the login or the register screen. LoginModel posts a
 * LoginBean after every successful login, which closes this page.
 */
public class ChooseLoginOrRegisterActivity extends AppCompatActivity {

    @OnClick(R.id.choose_login)
    public void chooseLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.choose_register)
    public void chooseRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choose_login_or_register);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    //登录成功后关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
