/*
 * Mutable holder for one cId string, set through the constructor or setcId. The no-argument form
 * leaves it null.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

public class HomepageBannerEvent {
    String cId;

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public HomepageBannerEvent(String cId) {
        this.cId = cId;
    }

    public HomepageBannerEvent() {
    }
}
