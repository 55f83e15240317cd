/*
 * Holds one history record as mutable values, with paired accessors and no logic: ids, a type
 * string, a double amount, an int date with a separate display string, a flag and a remark.
 */
package com.jalnotix.clz.cailanzi.entity;

public class PurchaseHistory {
    private String bcrId;
    private String uId;
    private String oNo;
    private String cpType;
    private double crMoney;
    //操作时间
    private int bcrDate;
    /**
     * bcrDateShow is kept apart from the int bcrDate, and setting one never updates the other, so
     * callers must keep the two in step.
     */
    private String bcrDateShow;
    /**
     * flg is a String, not a boolean, and its values are never checked.
     */
    private String flg;
    //操作的原因
    private String bcrRemark;

    public void setBcrId(String bcrId) {
        this.bcrId = bcrId;
    }

    public String getBcrId() {
        return bcrId;
    }


    /**
     * getUId and getONo give the JavaBeans properties UId and ONo, which keep their capitals.
     */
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

    public void setCpType(String cpType) {
        this.cpType = cpType;
    }

    public String getCpType() {
        return cpType;
    }



    public void setCrMoney(double crMoney) {
        this.crMoney = crMoney;
    }

    public double getCrMoney() {
        return crMoney;
    }

    public void setBcrDate(int bcrDate) {
        this.bcrDate = bcrDate;
    }

    public int getBcrDate() {
        return bcrDate;
    }

    public void setBcrDateShow(String bcrDateShow) {
        this.bcrDateShow = bcrDateShow;
    }

    public String getBcrDateShow() {
        return bcrDateShow;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getFlg() {
        return flg;
    }


    public void setBcrRemark(String bcrRemark) {
        this.bcrRemark = bcrRemark;
    }

    public String getBcrRemark() {
        return bcrRemark;
    }

}
