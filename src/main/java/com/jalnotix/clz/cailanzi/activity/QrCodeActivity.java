/*
 * Shows three bundled QR code images, for Android, iOS and WeChat, on a screen without a title
 * bar, with a back control that closes the screen.
 */
package com.jalnotix.clz.cailanzi.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;

public class QrCodeActivity extends AppCompatActivity {

    @BindView(R.id.android_code)
    ImageView android;
    @BindView(R.id.ios_code)
    ImageView ios;
    @BindView(R.id.wechat_code)
    ImageView weChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qr_code);
        // Binding has to happen before the Glide loads below, because those loads go into the
        // bound ImageView fields.
        ButterKnife.bind(this);

        Glide.with(this).load(R.drawable.andriod_qr_code).into(android);
        Glide.with(this).load(R.drawable.ios_qr_code).into(ios);
        Glide.with(this).load(R.drawable.weixin_qr_code).into(weChat);
    }

    @OnClick(R.id.qr_code_back)
    public void qrCodeBack() {
        finish();
    }

}
