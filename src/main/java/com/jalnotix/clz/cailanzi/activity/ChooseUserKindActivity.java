/*
 * Lets the user choose personal or company use. Personal opens MainActivity and closes this
 * screen; company opens CompanyUserEntranceActivity and keeps this one behind it. The activity is
 * registered with the default EventBus from onCreate to onDestroy. While registered, a
 * CloseLastPageEvent with flag "succ", which CompanyUserEntranceActivity posts after a valid code,
 * closes it so back does not lead here.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.MainActivity;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.eventEntity.CloseLastPageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseUserKindActivity extends AppCompatActivity {

    @BindView(R.id.choose_user_kind_img)
    ImageView chooseUserKindImg;

    @OnClick(R.id.choose_user_personal)
    public void chooseUserPersonal(){
        startActivity(new Intent(ChooseUserKindActivity.this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.choose_user_company)
    public void chooseUserCompany(){
        // No finish here, so backing out of the company screen returns to this choice.
        startActivity(new Intent(ChooseUserKindActivity.this, CompanyUserEntranceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_choose_user_kind);
        ButterKnife.bind(this);
        // Registration has to be undone in onDestroy, or the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        initImage();
    }

    //初始化图片
    private void initImage(){
        Glide.with(this).load(R.drawable.logot).into(chooseUserKindImg);
    }

    //关闭当前页面
    @Subscribe
    public void closeCurrentPage(CloseLastPageEvent event){
        // Any flag other than "succ" leaves the page open.
        if(event.getFlag().equals("succ")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
