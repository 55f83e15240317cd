/*
 * Holds the signed-in user's profile and account figures: identifiers, company number, points and
 * balance, contact details, login count and status strings. Every field is exposed only through a
 * getter and setter that store and return values unchanged, so nothing here checks formats or
 * ranges. Unset strings are null and unset numbers are 0.
 */
package com.jalnotix.clz.cailanzi.entity;

public class CurrentUser {
    /**
     * Reached through setUId and getUId; upperUId likewise uses setUpperUId and getUpperUId.
     */
    private String uId;
    private String companyNumber;
    /**
     * An int, so points are whole numbers only.
     */
    private int integral;
    /**
     * An int, so a figure such as 12.5 cannot be held without dropping its fraction.
     */
    private int balance;
    private String telephone;
    private String password;
    private String name;
    private String image;
    private String type;
    private String upperUId;
    private String sex;
    /**
     * Only changes when setLoginCount is called; nothing here increments it.
     */
    private int loginCount;
    private String createTime;
    /**
     * An int, not a String, unlike the other identifier-style fields in this class.
     */
    private int qrCode;
    private String qq;
    private String email;
    /**
     * fxState and isFxUser are free-form strings with no allowed set of values enforced here.
     */
    private String fxState;
    private String isFxUser;
    private String flg;
    /**
     * Defaults to null like the other strings; its accessors sit next to uId's.
     */
    private String openId;

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setUpperUId(String upperUId) {
        this.upperUId = upperUId;
    }

    public String getUpperUId() {
        return upperUId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setQrCode(int qrCode) {
        this.qrCode = qrCode;
    }

    public int getQrCode() {
        return qrCode;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFxState(String fxState) {
        this.fxState = fxState;
    }

    public String getFxState() {
        return fxState;
    }

    public void setIsFxUser(String isFxUser) {
        this.isFxUser = isFxUser;
    }

    public String getIsFxUser() {
        return isFxUser;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getFlg() {
        return flg;
    }
}
