/*
 * Callback pair for purchase history; success carries the raw result string.
 */
package com.jalnotix.clz.cailanzi.model;

public interface PurchaseHistoryListener {
    void purchaseHistorySucc(String result);

    void purchaseHistoryFailt();
}
