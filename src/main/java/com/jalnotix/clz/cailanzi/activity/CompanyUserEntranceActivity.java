/*
 * Asks a company user for a company code and checks it with the server through
 * CheckCompanyCodeModel. A code that is empty after trimming is refused locally. If the server
 * replies with flg true, the code is stored as "company_code" in sharedLoginInfo, MainActivity
 * starts, and a CloseLastPageEvent "succ" tells ChooseUserKindActivity to finish too. A false flag
 * or a failed request only shows a toast.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.MainActivity;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.eventEntity.CloseLastPageEvent;
import com.jalnotix.clz.cailanzi.model.CheckCompanyCodeListener;
import com.jalnotix.clz.cailanzi.model.CheckCompanyCodeModel;
import com.jalnotix.clz.cailanzi.util.CommonUtil;
import com.jalnotix.clz.cailanzi.util.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class CompanyUserEntranceActivity extends AppCompatActivity {

    @BindView(R.id.company_user_entrance_img)
    ImageView companyUserEntranceImg;

    @BindView(R.id.company_user_entrance_code)
    EditText companyUserEntranceCode;

    /**
     * Tapping this view hides the soft keyboard that was opened for the code field.
     */
    @OnClick(R.id.company_user_entrance)
    public void companyUserEntrance() {
        //隐藏键盘
        CommonUtil.HideSoftInput(this, companyUserEntranceCode);
    }

    @OnClick(R.id.company_user_entrance_commite)
    public void companyUserEntranceCommite() {
        // Whitespace-only input counts as empty and sends no request.
        if(TextUtil.isEmpty(companyUserEntranceCode.getText().toString().trim())){
            Toast.makeText(this, "输入点什么再试试呗...", Toast.LENGTH_SHORT).show();
        }else{
            // final so the anonymous listener below can read it.
            final String code = companyUserEntranceCode.getText().toString().trim();
            CheckCompanyCodeModel mCheckCompanyCodeModel = new CheckCompanyCodeModel(code);
            mCheckCompanyCodeModel.checkCode(new CheckCompanyCodeListener() {
                @Override
                public void checkCompanyCodeSucc(CheckCompanyCodeModel.CheckCompanyBean bean) {
                    // A reply with flg false is a wrong code, unlike checkCompanyCodeFailt, which
                    // means the check itself did not complete.
                    if(bean.isFlg()){
                        //存储码值
                        SharedPreferences sp = getSharedPreferences("sharedLoginInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sp.edit();
                        // The value that was checked is saved, not the field, which may have been
                        // edited while waiting.
                        ed.putString("company_code", code);
                        // commit writes synchronously, so the code is stored before MainActivity
                        // starts.
                        ed.commit();

                        //验证成功
                        startActivity(new Intent(CompanyUserEntranceActivity.this, MainActivity.class));
                        CloseLastPageEvent event = new CloseLastPageEvent();
                        event.setFlag("succ");
                        // Closes ChooseUserKindActivity, which is left open behind this screen, so
                        // back from MainActivity does not return to the choice.
                        EventBus.getDefault().post(event);

                        finish();
                    }else{
                        Toast.makeText(CompanyUserEntranceActivity.this, "好像不对耶，检查再试试吧...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void checkCompanyCodeFailt() {
                    // Reached when the request fails, not when the code is wrong.
                    Toast.makeText(CompanyUserEntranceActivity.this, "验证失败，请稍后重试...", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_company_user_entrance);
        ButterKnife.bind(this);
        initImage();
    }

    //初始化图片
    private void initImage(){
        // Loads the same logo drawable as ChooseUserKindActivity.
        Glide.with(this).load(R.drawable.logot).into(companyUserEntranceImg);
    }
}
