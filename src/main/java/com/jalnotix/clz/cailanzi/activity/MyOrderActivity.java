package com.jalnotix.clz.cailanzi.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.fragment.ObligationFragment;
import com.jalnotix.clz.cailanzi.fragment.ProductToBeReceivedFragment;
import com.jalnotix.clz.cailanzi.fragment.SaleFinishFragment;
import com.jalnotix.clz.cailanzi.fragment.ShipmentPendingFragment;

/**
 * Orders by state in four tabs: unpaid, awaiting shipment, to receive, finished. The extra
 * "fromPayInCash" = "payCash" opens the awaiting-shipment tab.
 */
public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.my_order_tab)
    TabLayout myOrderTab;
    @BindView(R.id.my_order_pager)
    ViewPager myOrderPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        final Fragment[] fragments = {new ObligationFragment(), new ShipmentPendingFragment(), new ProductToBeReceivedFragment(), new SaleFinishFragment()};
        final int[] titles = {R.string.my_order_obligation, R.string.my_order_shipment_pending, R.string.my_order_to_be_received, R.string.my_order_sale_finish};
        myOrderPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // The tab fragments fetch their lists in onCreateView, so their views are kept alive.
        myOrderPager.setOffscreenPageLimit(fragments.length - 1);
        myOrderTab.setupWithViewPager(myOrderPager);

        if ("payCash".equals(getIntent().getStringExtra("fromPayInCash"))) {
            myOrderPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.my_order_back)
    public void myOrderBack() {
        finish();
    }
}
