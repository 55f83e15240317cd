package com.jalnotix.clz.cailanzi.model;

public interface HomePageBannerListener {
    void omePageBannerSucc();

    void omePageBannerFailt();
}
