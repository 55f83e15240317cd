/*
 * Holds one sign string; toString quotes it, so null prints as SignBean{sign='null'}.
 */
package com.jalnotix.clz.cailanzi.entity;

public class SignBean {
    private String sign;

    @Override
    public String toString() {
        return "SignBean{" +
                "sign='" + sign + '\'' +
                '}';
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
