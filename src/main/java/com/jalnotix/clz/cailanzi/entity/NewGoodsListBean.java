/*
 * Holds one goods entry as a wide set of mutable values: base data, counts, location, set-item
 * data, pre-sale data, images and a slide list, each with a getter and setter and no logic. Field
 * declarations are spread between the accessors. Java lets a method use a field declared further
 * down, so this order has no effect on behavior. Unlike the order beans, this class is not
 * Serializable.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class NewGoodsListBean {

    /**
     * getCId, getBId and getSId yield the JavaBeans properties CId, BId and SId, because a name
     * starting with two capitals keeps its case. Code that binds by property name must use those
     * spellings.
     */
    private String cId;
    private String name;
    private String sendType;
    private String details;
    private String no;
    /**
     * vipPrice is a boxed Double, so it is null until set, and unboxing it to a double while it is
     * null throws NullPointerException. marketPrice is a primitive double that starts at 0.0.
     */
    private Double vipPrice ;
    /**
     * The counters are plain ints that start at 0. The bean never increments or compares them, so
     * each one carries only what the caller sets.
     */
    private int clickCount;
    private int collectionCount;
    private int salesCount;
    private double marketPrice;
    private int commodityCount;
    private int possessCount;
    /**
     * province, city, county and address are independent Strings, and none is checked against
     * another.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    private String description;
    private String picture;
    private String bId;
    private String sId;
    private String commodityType;
    private String occasionType;
    private String packingType;
    // set
    private float itemPrice;
    /**
     * createTime is a plain String, so no date format is enforced here.
     */
    private String createTime;
    private String commodityState;
    /**
     * isSet is a String, not a boolean, so its accessors are getIsSet and setIsSet and its
     * JavaBeans property is isSet. No value is checked.
     */
    private String isSet;
    private String setCommodityId;
    /**
     * count is a String while commodityCount is an int. The two are separate, and nothing here
     * converts between them.
     */
    private String count;
    /**
     * The setItem fields are all Strings, quantities and price included, so any number parsing is
     * left to the caller. Their setters read setSetItem because each field name already begins
     * with set.
     */
    private String setItemId;
    private String setItemQuantity;
    private String setItemCommodityQuantity;
    private String setItemPrice;
    private String setItemSpecs;
    private String setItemMeasUnitId;

    /**
     * itemPrice is a float, which holds about seven significant decimal digits and so is less
     * precise than the double marketPrice. Arithmetic that mixes the two widens the float to
     * double.
     */
    public float getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getSetItemId() {
        return setItemId;
    }

    public void setSetItemId(String setItemId) {
        this.setItemId = setItemId;
    }

    public String getSetItemQuantity() {
        return setItemQuantity;
    }

    public void setSetItemQuantity(String setItemQuantity) {
        this.setItemQuantity = setItemQuantity;
    }

    public String getSetItemCommodityQuantity() {
        return setItemCommodityQuantity;
    }

    public void setSetItemCommodityQuantity(String setItemCommodityQuantity) {
        this.setItemCommodityQuantity = setItemCommodityQuantity;
    }

    public String getSetItemPrice() {
        return setItemPrice;
    }

    public void setSetItemPrice(String setItemPrice) {
        this.setItemPrice = setItemPrice;
    }

    public String getSetItemSpecs() {
        return setItemSpecs;
    }

    public void setSetItemSpecs(String setItemSpecs) {
        this.setItemSpecs = setItemSpecs;
    }

    public String getSetItemMeasUnitId() {
        return setItemMeasUnitId;
    }

    public void setSetItemMeasUnitId(String setItemMeasUnitId) {
        this.setItemMeasUnitId = setItemMeasUnitId;
    }

    public String getSetCommodityId() {
        return setCommodityId;
    }

    public void setSetCommodityId(String setCommodityId) {
        this.setCommodityId = setCommodityId;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }
// 预售
    private String isPreSell;
    /**
     * preSellPrice and preSellDate are kept as Strings. The bean does not parse them and does not
     * require isPreSell to be set first.
     */
    private String preSellPrice;
    private String preSellDate;

    /**
     * getIsPreSell returns a String, so introspection treats it as an ordinary getter for a
     * property named isPreSell, not as a boolean is-getter.
     */
    public String getIsPreSell() {
        return isPreSell;
    }

    public void setIsPreSell(String isPreSell) {
        this.isPreSell = isPreSell;
    }

    public String getPreSellPrice() {
        return preSellPrice;
    }

    public void setPreSellPrice(String preSellPrice) {
        this.preSellPrice = preSellPrice;
    }

    public String getPreSellDate() {
        return preSellDate;
    }

    public void setPreSellDate(String preSellDate) {
        this.preSellDate = preSellDate;
    }



    /**
     * subtotal is a String that nothing here computes from the prices or counts.
     */
    private String subtotal;
    /**
     * slidePath is a single String kept apart from the slides list, and setting one does not fill
     * the other.
     */
    private String slidePath;
    private String image;
    /**
     * imageFlg0 to imageFlg4 are five separate String fields rather than an array, so a sixth
     * would need a new field and its own accessor pair.
     */
    private String imageFlg0;
    private String imageFlg1;
    private String imageFlg2;
    private String imageFlg3;
    private String imageFlg4;
    private String specification;
    /**
     * homePageIndex is stored as a String with no parsing or range check.
     */
    private String homePageIndex;

    public String getBId() {
        return bId;
    }

    public void setBId(String bId) {
        this.bId = bId;
    }

    public String getSId() {
        return sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public int getPossessCount() {
        return possessCount;
    }

    public void setPossessCount(int possessCount) {
        this.possessCount = possessCount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getOccasionType() {
        return occasionType;
    }

    public void setOccasionType(String occasionType) {
        this.occasionType = occasionType;
    }

    public String getPackingType() {
        return packingType;
    }

    public void setPackingType(String packingType) {
        this.packingType = packingType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCommodityState() {
        return commodityState;
    }

    public void setCommodityState(String commodityState) {
        this.commodityState = commodityState;
    }

    public String getIsSet() {
        return isSet;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSlidePath() {
        return slidePath;
    }

    public void setSlidePath(String slidePath) {
        this.slidePath = slidePath;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getImageFlg0() {
        return imageFlg0;
    }

    public void setImageFlg0(String imageFlg0) {
        this.imageFlg0 = imageFlg0;
    }

    public String getImageFlg1() {
        return imageFlg1;
    }

    public void setImageFlg1(String imageFlg1) {
        this.imageFlg1 = imageFlg1;
    }

    public String getImageFlg2() {
        return imageFlg2;
    }

    public void setImageFlg2(String imageFlg2) {
        this.imageFlg2 = imageFlg2;
    }

    public String getImageFlg3() {
        return imageFlg3;
    }

    public void setImageFlg3(String imageFlg3) {
        this.imageFlg3 = imageFlg3;
    }

    public String getImageFlg4() {
        return imageFlg4;
    }

    public void setImageFlg4(String imageFlg4) {
        this.imageFlg4 = imageFlg4;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getHomePageIndex() {
        return homePageIndex;
    }

    public void setHomePageIndex(String homePageIndex) {
        this.homePageIndex = homePageIndex;
    }



    /**
     * setSlides keeps the caller's list, so later changes to that list appear through getSlides.
     * The field stays null until set.
     */
    private List<String> slides;

    public List<String> getSlides() {
        return slides;
    }

    public void setSlides(List<String> slides) {
        this.slides = slides;
    }
}
