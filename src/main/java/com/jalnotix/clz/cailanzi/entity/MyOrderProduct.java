/*
 * Holds one order line as mutable values with paired accessors and no logic. It is Serializable,
 * so it can be written together with the MyOrderBean list that holds it.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;

public class MyOrderProduct implements Serializable{
    private String opId;
    private String oId;
    private String olId;
    private String cId;
    private int pNum;
    private double pPrice;
    private String opState;
    /**
     * totalPrice is stored on its own and is never derived from pNum and pPrice. For example, with
     * pNum 3 and pPrice 2.5, totalPrice stays 0.0 until setTotalPrice is called.
     */
    private double totalPrice;
    private String name;
    private String path;
    private String olType;
    private String olNo;
    private boolean flg;
    private boolean headFlg;

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getOpId() {
        return opId;
    }

    /**
     * Under JavaBeans naming, getCId, getOId, getPNum and getPPrice give the properties CId, OId,
     * PNum and PPrice, which keep their capitals. getOlId and getOpId give olId and opId.
     */
    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getCId() {
        return cId;
    }

    public void setOId(String oId) {
        this.oId = oId;
    }

    public String getOId() {
        return oId;
    }

    public void setOlId(String olId) {
        this.olId = olId;
    }

    public String getOlId() {
        return olId;
    }

    public void setPNum(int pNum) {
        this.pNum = pNum;
    }

    public int getPNum() {
        return pNum;
    }

    public void setPPrice(double pPrice) {
        this.pPrice = pPrice;
    }

    public double getPPrice() {
        return pPrice;
    }

    public void setOpState(String opState) {
        this.opState = opState;
    }

    public String getOpState() {
        return opState;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setOlType(String olType) {
        this.olType = olType;
    }

    public String getOlType() {
        return olType;
    }

    public void setOlNo(String olNo) {
        this.olNo = olNo;
    }

    public String getOlNo() {
        return olNo;
    }

    public void setFlg(boolean flg) {
        this.flg = flg;
    }

    /**
     * These boolean getters use the get prefix instead of is, and JavaBeans introspection accepts
     * either, giving the properties flg and headFlg, both false by default.
     */
    public boolean getFlg() {
        return flg;
    }

    public void setHeadFlg(boolean headFlg) {
        this.headFlg = headFlg;
    }

    public boolean getHeadFlg() {
        return headFlg;
    }

}
