/*
 * Callbacks FeaturedGoodsModel invokes; success delivers the parsed NewGoodsListBean list.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.NewGoodsListBean;

import java.util.List;

public interface FeaturedFoodsListener {
    void onFeaturedFoodsSuccess(List<NewGoodsListBean> list);
    void onFeaturedFoodsError();
}
