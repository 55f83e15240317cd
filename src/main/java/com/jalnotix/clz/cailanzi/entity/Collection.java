/*
 * Holds one commodity entry from a collection listing. It covers prices; click, collection, stock
 * and sales counts; state, type and delivery codes; images; and the business name, creation time
 * and address. Every field has a plain getter and setter with no checks, and unset fields default
 * to null or 0. Implementing Serializable lets instances travel in Java serialized form, such as
 * an Android Intent extra.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes previously serialized instances fail to deserialize.
 */
public class Collection implements Serializable {
    private double marketPrice;
    private int clickCount;
    private int collectionCount;
    private String commodityState;
    /**
     * Stored as text; nothing here parses or checks it as a date.
     */
    private String bcCreateTime;
    private String bId;
    private String image;
    /**
     * The four count fields are plain ints that default to 0 when never set.
     */
    private int commodityCount;
    private String commodityType;
    private String sendType;
    private String packingType;
    private String cId;
    private int possessCount;
    private int salesCount;
    /**
     * A single String here, unlike the List<String> in Allcommodities, so code reading one type
     * cannot take the other unchanged.
     */
    private String slidePath;
    private String bcName;
    private String details;
    private String address;
    private String description;
    private String name;
    private double vipPrice;

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCommodityState(String commodityState) {
        this.commodityState = commodityState;
    }

    public String getCommodityState() {
        return commodityState;
    }

    public void setBcCreateTime(String bcCreateTime) {
        this.bcCreateTime = bcCreateTime;
    }

    public String getBcCreateTime() {
        return bcCreateTime;
    }

    /**
     * The setter and getter names keep the field's letters after the prefix, as in setBId for bId
     * and setCId for cId.
     */
    public void setBId(String bId) {
        this.bId = bId;
    }

    public String getBId() {
        return bId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPossessCount(int possessCount) {
        this.possessCount = possessCount;
    }

    public int getPossessCount() {
        return possessCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSlidePath(String slidePath) {
        this.slidePath = slidePath;
    }

    public String getSlidePath() {
        return slidePath;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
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

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public String getBcName() {
        return bcName;
    }

}
