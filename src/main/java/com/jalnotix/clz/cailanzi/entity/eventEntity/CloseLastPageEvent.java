/*
 * Mutable holder for one flag string, which toString renders in the form
 * CloseLastPageEvent{flag='...'}.
 */
package com.jalnotix.clz.cailanzi.entity.eventEntity;

public class CloseLastPageEvent {

    @Override
    public String toString() {
        return "CloseLastPageEvent{" +
                "flag='" + flag + '\'' +
                '}';
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    String flag;

    public CloseLastPageEvent(String flag) {
        this.flag = flag;
    }

    /**
     * Leaves flag null, and toString then prints flag='null'.
     */
    public CloseLastPageEvent() {
    }
}
