/*
 * Holds four order values, two strings and two boxed amounts, which can be set together through
 * the four-argument constructor or one by one. The class is Serializable and prints all four
 * values through toString.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;

public class NewOrder implements Serializable {
    String oId ;
    String oNo ;
    /**
     * oSendMoney and oMoney are boxed Doubles and may be null. In that case toString prints null,
     * and unboxing them throws NullPointerException.
     */
    Double oSendMoney;
    Double oMoney;

    @Override
    public String toString() {
        return "NewOrder{" +
                "oId='" + oId + '\'' +
                ", oNo='" + oNo + '\'' +
                ", oSendMoney=" + oSendMoney +
                ", oMoney=" + oMoney +
                '}';
    }

    /**
     * The lower-case o after get keeps the JavaBeans property name oId. MyOrderBean's getOId
     * yields OId instead.
     */
    public String getoId() {
        return oId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    public String getoNo() {
        return oNo;
    }

    public void setoNo(String oNo) {
        this.oNo = oNo;
    }

    public Double getoSendMoney() {
        return oSendMoney;
    }

    public void setoSendMoney(Double oSendMoney) {
        this.oSendMoney = oSendMoney;
    }

    public Double getoMoney() {
        return oMoney;
    }

    public void setoMoney(Double oMoney) {
        this.oMoney = oMoney;
    }

    public NewOrder(String oId, String oNo, Double oSendMoney, Double oMoney) {
        this.oId = oId;
        this.oNo = oNo;
        this.oSendMoney = oSendMoney;
        this.oMoney = oMoney;
    }

    public NewOrder() {
    }
}
