/*
 * Supplies home page banner pages: each page is a new ImageView made for its position, filled from
 * the server image path and added to the pager's container. Tapping a page posts a
 * HomepageBannerEvent carrying that banner's cId on the default EventBus, leaving the response to
 * whichever subscriber handles it. destroyItem removes the page view again, and the view itself
 * serves as the page key.
 */
package com.jalnotix.clz.cailanzi.adapter;

import com.jalnotix.clz.cailanzi.constant.Constant;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnotix.clz.cailanzi.R;
import com.jalnotix.clz.cailanzi.entity.HomePageBannerList;
import com.jalnotix.clz.cailanzi.entity.eventEntity.HomepageBannerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 首页轮播图，点击发送 HomepageBannerEvent(cId)
 */
public class HomePageBannerAdapter extends PagerAdapter {
    private List<HomePageBannerList.AllcommoditiesBean> list;
    private Context context;

    public HomePageBannerAdapter(List<HomePageBannerList.AllcommoditiesBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click listener can read this position's cId later.
        final HomePageBannerList.AllcommoditiesBean bean = list.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(Constant.BASE_URL + bean.getImage()).placeholder(R.drawable.ic_launcher).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new HomepageBannerEvent(bean.getcId()));
            }
        });
        // The pager does not add the returned view itself; the adapter must add it to the
        // container here.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
