/*
 * Callback pair for the order list; success carries the raw result string.
 */
package com.jalnotix.clz.cailanzi.model;

public interface MyOrderListener {
    void myOrderSucc(String result);

    void myOrderFailt();
}
