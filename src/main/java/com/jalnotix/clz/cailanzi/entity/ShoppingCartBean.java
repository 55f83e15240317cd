/*
 * Carries a flat record of text, count and price values as a mutable bean that implements
 * Serializable; each setter stores its argument as is and each getter returns it. Nothing here
 * derives one field from another, and subtotal is not recomputed when count or vipPrice changes.
 * For example, count 3 with vipPrice 2.5 gives subtotal 7.5 only if a caller sets 7.5 itself.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize with InvalidClassException.
 */
public class ShoppingCartBean implements Serializable {
    private String address;
    private int clickCount;
    private int collectionCount;
    private int commodityCount;
    private String commodityState;
    private String commodityType;
    private String bId;
    private String cId;
    /**
     * count is an int here but a String in SearchBean, so an unset count reads 0 rather than null.
     */
    private int count;
    private String description;
    private String details;
    private double marketPrice;
    private String name;
    private String packingType;
    private String picture;
    private int possessCount;
    /**
     * preSellDate is an int here, unlike the String preSellDate in SearchBean, so moving it
     * between the two beans needs conversion.
     */
    private int preSellDate;
    private int salesCount;
    private String sendType;
    private String sId;
    /**
     * slidePath is a List here rather than a single String; serializing an instance succeeds only
     * if the assigned list is itself serializable, and a null list serializes as null.
     */
    private List<String> slidePath;
    private double subtotal;
    /**
     * vipPrice and subtotal are doubles, so fractional amounts such as 2.5 keep their fraction,
     * subject to ordinary binary floating-point rounding.
     */
    private double vipPrice;
    private String userType;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCommodityState(String commodityState) {
        this.commodityState = commodityState;
    }

    public String getCommodityState() {
        return commodityState;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getSId() {
        return sId;
    }

    public void setPossessCount(int possessCount) {
        this.possessCount = possessCount;
    }

    public int getPossessCount() {
        return possessCount;
    }

    public void setPreSellDate(int preSellDate) {
        this.preSellDate = preSellDate;
    }

    public int getPreSellDate() {
        return preSellDate;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getSlidePath and are serialized with the bean.
     */
    public void setSlidePath(List<String> slidePath) {
        this.slidePath = slidePath;
    }

    public List<String> getSlidePath() {
        return slidePath;
    }

    public void setIsPreSell(String isPreSell) {
        this.isPreSell = isPreSell;
    }

    public String getIsPreSell() {
        return isPreSell;
    }

    /**
     * Declared after the methods that use it, which is legal for instance fields; it reads null
     * until setIsPreSell is called.
     */
    private String isPreSell;

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setBId(String bId) {
        this.bId = bId;
    }

    public String getBId() {
        return bId;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getCId() {
        return cId;
    }
}
