/*
 * Holds one commodity record: prices, identifiers, images, province, packing and set-item details,
 * and counts. Each field is read and written only through its matching getter and setter, with no
 * validation or conversion. Values stay exactly as set, and unset fields keep Java defaults: null
 * for the strings and the list, 0 for the numbers.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class Allcommodities {
    /**
     * itemPrice is a float while marketPrice and vipPrice are doubles. Mixing them widens
     * itemPrice first: 0.1f becomes 0.10000000149011612, not 0.1.
     */
    private float itemPrice;
    /**
     * Kept as a String, not a boolean; nothing here limits which values it may hold.
     */
    private String isSet;
    private double marketPrice;
    private String bId;
    private String image;
    private String provinceName;
    private String commodityType;
    private String packingType;
    private int salesCount;
    private String setItemId;
    /**
     * The setter stores the caller's list and the getter returns that same list. Code that
     * modifies the returned list changes this record.
     */
    private List<String> slidePath;
    private String description;
    private String name;
    private String specification;
    private double vipPrice;
    private String province;
    private String setItemSpecs;
    private String cId;
    /**
     * Unlike itemPrice this is a String, so arithmetic on it needs parsing first.
     */
    private String setItemPrice;
    private String createType;
    /**
     * An int with no range check; any value set is returned unchanged.
     */
    private int isCollected;
    private String occasionType;

    public float getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }

    public String getIsSet() {
        return isSet;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    /**
     * Accessor names keep the field's letters after the prefix. bId is reached through setBId and
     * getBId, and cId through setCId and getCId.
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

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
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

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSetItemId(String setItemId) {
        this.setItemId = setItemId;
    }

    public String getSetItemId() {
        return setItemId;
    }

    public void setSlidePath(List<String> slidePath) {
        this.slidePath = slidePath;
    }

    public List<String> getSlidePath() {
        return slidePath;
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

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecification() {
        return specification;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setSetItemSpecs(String setItemSpecs) {
        this.setItemSpecs = setItemSpecs;
    }

    public String getSetItemSpecs() {
        return setItemSpecs;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getCId() {
        return cId;
    }

    public void setSetItemPrice(String setItemPrice) {
        this.setItemPrice = setItemPrice;
    }

    public String getSetItemPrice() {
        return setItemPrice;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getCreateType() {
        return createType;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setOccasionType(String occasionType) {
        this.occasionType = occasionType;
    }

    public String getOccasionType() {
        return occasionType;
    }

}
