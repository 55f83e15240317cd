/*
 * Carries one order record as plain mutable state, made of string and number values plus a list of
 * MyOrderProduct lines, read and written through paired accessors with no checks or derived
 * values. Because it is Serializable, Java serialization also writes the list and each of its
 * elements, so every element must itself be serializable. MyOrderProduct is.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable{
    private String oId;
    private String uId;
    private String oNo;
    private String source;
    /**
     * oDate and oDateStr are two independent strings, and setting one leaves the other unchanged.
     */
    private String oDate;
    private String oDateStr;
    private String oState;
    /**
     * oMoney and oSendMoney are separate primitives that default to 0.0, and the bean never adds
     * them or checks one against the other.
     */
    private double oMoney;
    private double oSendMoney;
    private String payType;
    private String payDate;
    private String uName;
    private String uTelephone;
    private String province;
    private String city;
    private String county;
    private String sendType;
    private String sendDate;
    private String uAddress;
    private String remark;
    /**
     * commodityCount and count are separate ints that start at 0, and nothing here ties either one
     * to the size of list, so callers must set them.
     */
    private int commodityCount;
    /**
     * setList stores the list it is given and getList returns that same list, so changes the
     * caller makes to that list show up through this bean. It stays null until set.
     */
    private List<MyOrderProduct> list;
    private int count;

    //group的标识
    private String groupFlg;

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /**
     * Under JavaBeans naming this accessor pair gives a property named OId, not oId, because a
     * name whose first two letters are capitals keeps its case. Tools that bind by property name
     * see OId, and the same holds for UId, ONo, ODate, ODateStr, OState, OMoney, OSendMoney,
     * UName, UTelephone and UAddress.
     */
    public void setOId(String oId) {
        this.oId = oId;
    }

    public String getOId() {
        return oId;
    }


    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }


    public void setONo(String oNo) {
        this.oNo = oNo;
    }

    public String getONo() {
        return oNo;
    }


    public void setODate(String oDate) {
        this.oDate = oDate;
    }

    public String getODate() {
        return oDate;
    }


    public void setODateStr(String oDateStr) {
        this.oDateStr = oDateStr;
    }

    public String getODateStr() {
        return oDateStr;
    }


    public void setOState(String oState) {
        this.oState = oState;
    }

    public String getOState() {
        return oState;
    }


    public void setOMoney(double oMoney) {
        this.oMoney = oMoney;
    }

    public double getOMoney() {
        return oMoney;
    }

    public void setOSendMoney(double oSendMoney) {
        this.oSendMoney = oSendMoney;
    }

    public double getOSendMoney() {
        return oSendMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }



    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayDate() {
        return payDate;
    }


    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getUName() {
        return uName;
    }


    public void setUTelephone(String uTelephone) {
        this.uTelephone = uTelephone;
    }

    public String getUTelephone() {
        return uTelephone;
    }


    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }


    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty() {
        return county;
    }


    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendType() {
        return sendType;
    }


    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getSendDate() {
        return sendDate;
    }


    public void setUAddress(String uAddress) {
        this.uAddress = uAddress;
    }

    public String getUAddress() {
        return uAddress;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }


    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }


    public void setList(List<MyOrderProduct> list) {
        this.list = list;
    }

    public List<MyOrderProduct> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public int getCount() {
        return count;
    }
    


    /**
     * groupFlg is a free string whose values are never checked here, and it stays null until set.
     */
    public void setGroupFlg(String groupFlg) {
        this.groupFlg = groupFlg;
    }

    public String getGroupFlg() {
        return groupFlg;
    }

}
