/*
 * Holds the banner goods and the tips; HomePageBannerAdapter shows each good's image and posts its
 * cId when it is tapped.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

/**
 * Home page banner goods and the tips shown under them.
 */
public class HomePageBannerList {
    private List<AllcommoditiesBean> allcommodities;
    private List<Tip> tips;

    public List<AllcommoditiesBean> getAllcommodities() {
        return allcommodities;
    }

    public List<Tip> getTips() {
        return tips;
    }

    public static class AllcommoditiesBean {
        /**
         * Sent in a HomepageBannerEvent when this banner is tapped.
         */
        private String cId;
        private String image;

        public String getcId() {
            return cId;
        }

        public String getImage() {
            return image;
        }
    }

    public static class Tip {
        private String masterDesc;

        public String getMasterDesc() {
            return masterDesc;
        }
    }
}
