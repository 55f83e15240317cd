/*
 * Holds one list of NewGoodsListBean, which its getter returns as is.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class FeaturedGoodList {
    private List<NewGoodsListBean> newGoodsList;

    public List<NewGoodsListBean> getNewGoodsList() {
        return newGoodsList;
    }
}
