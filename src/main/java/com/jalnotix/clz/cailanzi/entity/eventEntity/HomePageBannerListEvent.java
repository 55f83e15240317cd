/*
 * Mutable holder for two lists from HomePageBannerList: its AllcommoditiesBean entries and its Tip
 * entries. There is no constructor that sets them, so both lists stay null until their setters are
 * called.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

import com.jalnotix.clz.cailanzi.entity.HomePageBannerList;

import java.util.List;

public class HomePageBannerListEvent {

    List<HomePageBannerList.AllcommoditiesBean> mAllcommoditiesBean;

    List<HomePageBannerList.Tip> tips;

    public List<HomePageBannerList.Tip> getTips() {
        return tips;
    }

    public void setTips(List<HomePageBannerList.Tip> tips) {
        this.tips = tips;
    }

    public List<HomePageBannerList.AllcommoditiesBean> getmAllcommoditiesBean() {
        return mAllcommoditiesBean;
    }

    public void setmAllcommoditiesBean(List<HomePageBannerList.AllcommoditiesBean> mAllcommoditiesBean) {
        this.mAllcommoditiesBean = mAllcommoditiesBean;
    }
}
