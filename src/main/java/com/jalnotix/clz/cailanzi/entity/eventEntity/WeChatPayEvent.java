/*
 * Mutable holder for one errCode, kept as a string rather than a number. toString renders it as
 * WeChatPayEvent{errCode='...'}.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

public class WeChatPayEvent {

    @Override
    public String toString() {
        return "WeChatPayEvent{" +
                "errCode='" + errCode + '\'' +
                '}';
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    String errCode;

    public WeChatPayEvent(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Leaves errCode null.
     */
    public WeChatPayEvent() {
    }
}
