/*
 * Wraps a list of DateCurrent entries; the field is package-private, so same-package code may
 * bypass the accessors.
 */
package com.jalnotix.clz.cailanzi.entity;

import java.util.List;

public class DateList {
    List<DateCurrent> list;

    public List<DateCurrent> getList() {
        return list;
    }

    public void setList(List<DateCurrent> list) {
        this.list = list;
    }
}
