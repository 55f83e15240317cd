/*
 * Carries a flat record of text, count and price values as a plain mutable bean. Each private
 * field has one public setter that stores its argument unchanged and one getter that returns it.
 * There is no validation, no conversion, and no value derived from other fields. Fields are
 * independent, so they may be set in any order and in any subset; an unset field reads null, 0 or
 * 0.0 by Java defaults. No equals, hashCode or toString is declared, so two instances holding the
 * same values compare unequal.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

/**
 * Does not implement Serializable, unlike ShoppingCartBean, so passing an instance to
 * ObjectOutputStream throws NotSerializableException; it has only the implicit no-argument
 * constructor, so every value arrives through a setter.
 */
public class SearchBean {
    private String address;
    /**
     * clickCount, collectionCount, commodityCount, possessCount and salesCount are int, so an
     * unset one reads 0 and cannot be told apart from a real zero, and each tops out at
     * 2147483647.
     */
    private int clickCount;
    private int collectionCount;
    private int commodityCount;
    private String commodityState;
    private String commodityType;
    /**
     * count is a String here while ShoppingCartBean keeps count as int, so copying between them
     * needs parsing, e.g. "3" through Integer.parseInt gives 3, and null or non-numeric text
     * throws NumberFormatException.
     */
    private String count;
    private String county;
    private String createTime;
    private String description;
    private String details;
    private String image;
    /**
     * imageFlg0 to imageFlg4 are five separate String slots rather than an array or list; each is
     * set and read on its own and none is checked against image or picture.
     */
    private String imageFlg0;
    private String imageFlg1;
    private String imageFlg2;
    private String imageFlg3;
    private String imageFlg4;
    private String isPreSell;
    private String isSet;
    /**
     * marketPrice is a double while vipPrice is an int and preSellPrice a String, so the price
     * fields take different forms: 12.5 passed to setMarketPrice reads back as 12.5, whereas
     * vipPrice can hold only whole numbers.
     */
    private double marketPrice;
    private String name;
    private String no;
    private String occasionType;
    private String packingType;
    private String picture;
    private int possessCount;
    /**
     * preSellDate and createTime are plain Strings, so no date format is enforced, and
     * ShoppingCartBean holds preSellDate as an int instead.
     */
    private String preSellDate;
    private String preSellPrice;
    private String province;
    private int salesCount;
    private String sendType;
    private String slidePath;
    private String specification;
    private String subtotal;
    private int vipPrice;

    /**
     * bId, sId and the identifier fields that follow are Strings, so an unset one reads null
     * rather than 0.
     */
    private String bId;
    private String sId;
    /**
     * The setItem fields hold quantity, price and specification values as Strings, so nothing here
     * checks that they are numeric or that setItemPrice and setItemQuantity agree with any total.
     */
    private String setItemId;
    private String setItemQuantity;
    private String setItemCommodityQuantity;
    private String setItemPrice;
    private String setItemSpecs;
    private String setItemMeasUnitId;
    private String setCommodityId;
    private String cId;
    private String city;
    private String homePageIndex;
    /**
     * slides starts as null, not an empty list, until setSlides is called, so code iterating
     * getSlides must handle null; it is a list of strings while slidePath is one string, and the
     * two are stored separately.
     */
    private List<String> slides;

    public void setSetItemId(String setItemId) {
        this.setItemId = setItemId;
    }

    public String getSetItemId() {
        return setItemId;
    }

    public void setSetItemQuantity(String setItemQuantity) {
        this.setItemQuantity = setItemQuantity;
    }

    public String getSetItemQuantity() {
        return setItemQuantity;
    }

    public void setSetItemCommodityQuantity(String setItemCommodityQuantity) {
        this.setItemCommodityQuantity = setItemCommodityQuantity;
    }

    public String getSetItemCommodityQuantity() {
        return setItemCommodityQuantity;
    }

    public void setSetItemPrice(String setItemPrice) {
        this.setItemPrice = setItemPrice;
    }

    public String getSetItemPrice() {
        return setItemPrice;
    }

    public void setSetItemSpecs(String setItemSpecs) {
        this.setItemSpecs = setItemSpecs;
    }

    public String getSetItemSpecs() {
        return setItemSpecs;
    }

    public void setSetItemMeasUnitId(String setItemMeasUnitId) {
        this.setItemMeasUnitId = setItemMeasUnitId;
    }

    public String getSetItemMeasUnitId() {
        return setItemMeasUnitId;
    }

    public void setSetCommodityId(String setCommodityId) {
        this.setCommodityId = setCommodityId;
    }

    public String getSetCommodityId() {
        return setCommodityId;
    }

    /**
     * java.beans.Introspector names this property CId, not cId, because decapitalize leaves a name
     * unchanged when its first two letters are capitals; the same holds for getBId and getSId, so
     * introspection-based tools see CId, BId and SId.
     */
    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getCId() {
        return cId;
    }

    /**
     * isPreSell is a String, not a boolean, so any text is accepted and its accessor is
     * getIsPreSell rather than a boolean is-prefixed getter.
     */
    public void setIsPreSell(String isPreSell) {
        this.isPreSell = isPreSell;
    }

    public String getIsPreSell() {
        return isPreSell;
    }

    public void setPreSellPrice(String preSellPrice) {
        this.preSellPrice = preSellPrice;
    }

    public String getPreSellPrice() {
        return preSellPrice;
    }

    public void setPreSellDate(String preSellDate) {
        this.preSellDate = preSellDate;
    }

    public String getPreSellDate() {
        return preSellDate;
    }

    public void setBId(String bId) {
        this.bId = bId;
    }

    public String getBId() {
        return bId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getSId() {
        return sId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNo() {
        return no;
    }

    /**
     * Takes an int, so a fractional price must be rounded or truncated by the caller before it is
     * stored here.
     */
    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getVipPrice() {
        return vipPrice;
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

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setPossessCount(int possessCount) {
        this.possessCount = possessCount;
    }

    public int getPossessCount() {
        return possessCount;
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

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setOccasionType(String occasionType) {
        this.occasionType = occasionType;
    }

    public String getOccasionType() {
        return occasionType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public void setCommodityState(String commodityState) {
        this.commodityState = commodityState;
    }

    public String getCommodityState() {
        return commodityState;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }

    public String getIsSet() {
        return isSet;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setSlidePath(String slidePath) {
        this.slidePath = slidePath;
    }

    public String getSlidePath() {
        return slidePath;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setImageFlg0(String imageFlg0) {
        this.imageFlg0 = imageFlg0;
    }

    public String getImageFlg0() {
        return imageFlg0;
    }

    public void setImageFlg1(String imageFlg1) {
        this.imageFlg1 = imageFlg1;
    }

    public String getImageFlg1() {
        return imageFlg1;
    }

    public void setImageFlg2(String imageFlg2) {
        this.imageFlg2 = imageFlg2;
    }

    public String getImageFlg2() {
        return imageFlg2;
    }

    public void setImageFlg3(String imageFlg3) {
        this.imageFlg3 = imageFlg3;
    }

    public String getImageFlg3() {
        return imageFlg3;
    }

    public void setImageFlg4(String imageFlg4) {
        this.imageFlg4 = imageFlg4;
    }

    public String getImageFlg4() {
        return imageFlg4;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecification() {
        return specification;
    }

    public void setHomePageIndex(String homePageIndex) {
        this.homePageIndex = homePageIndex;
    }

    public String getHomePageIndex() {
        return homePageIndex;
    }

    /**
     * Stores the caller's list reference without copying, so later changes made through that list
     * show up in getSlides, and passing null resets the field to null.
     */
    public void setSlides(List<String> slides) {
        this.slides = slides;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing elements changes this bean's
     * contents.
     */
    public List<String> getSlides() {
        return slides;
    }
}
