/*
 * Pairs a company's address and number with a list of AllAddressBean entries. It has plain getters
 * and setters that perform no checks, so any of the three fields may be null.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class AllAddressList {
    /**
     * companyAddress : 北京
     * companyNumber : O000002
     */

    private String companyAddress;
    private String companyNumber;
    /**
     * Package-private rather than private, so code in this package can read or replace the list
     * without the accessors. It is null unless set.
     */
    List<AllAddressBean> allAddressList;

    @Override
    public String toString() {
        // Prints the list through its own toString, or "null" when it is unset.
        return "AllAddressList{" +
                "companyAddress='" + companyAddress + '\'' +
                ", companyNumber='" + companyNumber + '\'' +
                ", allAddressList=" + allAddressList +
                '}';
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public List<AllAddressBean> getAllAddressList() {
        return allAddressList;
    }

    public void setAllAddressList(List<AllAddressBean> allAddressList) {
        this.allAddressList = allAddressList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through here.
     */
    public AllAddressList(String companyAddress, String companyNumber, List<AllAddressBean> allAddressList) {
        this.companyAddress = companyAddress;
        this.companyNumber = companyNumber;
        this.allAddressList = allAddressList;
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public AllAddressList() {
    }

}
