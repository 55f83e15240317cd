/*
 * Callbacks for a product search: either a failure signal or the resulting list of SearchBean
 * items.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.SearchBean;

import java.util.List;

/**
 * 商品搜索的Listener
 */

public interface SearchListener {
    void searchFailt();

    void searchSucc(List<SearchBean> searchBeanList);
}
