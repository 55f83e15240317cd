/*
 * Mutable holder that pairs a list of AllAddressBean entries with a company address string. Both
 * fields are package-private and can be changed through the setters.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

import com.jalnotix.clz.cailanzi.entity.AllAddressBean;

import java.util.List;

public class AllAddressListEvent {
    List<AllAddressBean> list;
    String companyAddress;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public List<AllAddressBean> getList() {
        return list;
    }

    public void setList(List<AllAddressBean> list) {
        this.list = list;
    }

    /**
     * Sets only the list and leaves companyAddress null until setCompanyAddress is called.
     */
    public AllAddressListEvent(List<AllAddressBean> list) {
        this.list = list;
    }

    /**
     * Leaves both fields null.
     */
    public AllAddressListEvent() {
    }
}
