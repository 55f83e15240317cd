package com.jalnotix.clz.cailanzi.entity.eventEntity;

import com.jalnotix.clz.cailanzi.entity.SearchBean;

import java.util.List;

/**
 * Event that carries the search results.
 */
public class SearchEvent {
    /**
     * There is no getter, so only code in this package can read the list.
     */
    List<SearchBean> list;

    public void setList(List<SearchBean> list) {
        this.list = list;
    }
}
