/*
 * Callback pair for the home page banner request, with no payload.
 */
package com.jalnotix.clz.cailanzi.model;

public interface HomePageBannerListener {
    void homePageBannerSucc();

    void homePageBannerFailt();
}
