/*
 * Wraps a list of Allcommodities records. Its getter and setter pass the list reference through
 * unchanged.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class CategoryDetailList {
    private List<Allcommodities> allcommodities;

    public void setAllcommodities(List<Allcommodities> allcommodities) {
        this.allcommodities = allcommodities;
    }

    public List<Allcommodities> getAllcommodities() {
        return allcommodities;
    }
}
