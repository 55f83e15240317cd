package com.jalnotix.clz.cailanzi.entity;

/**
 * One delivery date; flag "true" means the morning slot is offered on it.
 */
public class DateCurrent {
    private String text;
    private String flag;

    public String getText() {
        return text;
    }

    /**
     * This is a string, not a boolean, so callers compare it as text.
     */
    public String getFlag() {
        return flag;
    }
}
