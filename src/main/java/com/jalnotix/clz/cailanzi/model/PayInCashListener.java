/*
 * Callback pair reporting whether a cash-payment order was created.
 */
package com.jalnotix.clz.cailanzi.model;

public interface PayInCashListener {
    void payInCashSucc();

    void payInCashFailt();
}
