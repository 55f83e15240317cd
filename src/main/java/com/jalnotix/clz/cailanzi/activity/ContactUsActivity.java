/*
 * Shows the contact screen with the logo drawable loaded by Glide into the bound image view; the
 * back view closes it.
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

public class ContactUsActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; used only for the logo.
     */
    @BindView(R.id.contact_us_img)
    ImageView head;

    @OnClick(R.id.contact_us_back)
    public void contactUsBack(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Glide is tied to this activity, so the load stops when the activity is destroyed.
        Glide.with(this).load(R.drawable.logot).into(head);
    }
}
