/*
 * Holds one product as mutable values, mostly snake_case Strings plus prices and a sales count,
 * with a getter and setter per field and no logic. Several fields are declared after the accessors
 * that use them. Java permits this, so field order does not change behavior.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class Product {
    private String   name;
    private String   specification;

    private String   province;
    private int salesCount;
    private String   packing_type;
    /**
     * create_time is a plain String with no date parsing.
     */
    private String   create_time;
    /**
     * Snake_case accessors such as getC_id and getVip_price give the JavaBeans properties c_id and
     * vip_price, which differ from the names on NewGoodsListBean, such as CId and vipPrice.
     */
    private String   c_id;
    private String image;
    private String   details;
    private String   b_id;
    /**
     * setSlides keeps the caller's list and getSlides returns that same list, which is null until
     * set.
     */
    private List<String> slides;
    /**
     * itemPrice is a float, while vip_price and market_price are doubles. Each defaults to 0, so
     * an unset price reads as 0.0, not null.
     */
    private float itemPrice ;

    public float getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * vip_price is a primitive double here, so unlike the boxed vipPrice in NewGoodsListBean it
     * can never be null.
     */
    private double   vip_price;
    private String   occasion_type;
    private String   description;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getOccasion_type() {
        return occasion_type;
    }

    public void setOccasion_type(String occasion_type) {
        this.occasion_type = occasion_type;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    private double   market_price;
    private String   commodity_type;




    public String getCommodity_type() {
        return commodity_type;
    }

    public void setCommodity_type(String commodity_type) {
        this.commodity_type = commodity_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * is_set is a String, not a boolean, and its values are not checked here.
     */
    private String   is_set;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPacking_type() {
        return packing_type;
    }

    public void setPacking_type(String packing_type) {
        this.packing_type = packing_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getIs_set() {
        return is_set;
    }

    public void setIs_set(String is_set) {
        this.is_set = is_set;
    }

    public List<String> getSlides() {
        return slides;
    }

    public void setSlides(List<String> slides) {
        this.slides = slides;
    }
}
