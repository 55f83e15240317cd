/*
 * Success and failure callbacks ChangeOrderModel invokes after an order state update.
 */
package com.jalnotix.clz.cailanzi.model;

public interface ChangeOrderListener {
    void changeOrderSucc();
    void changeOrderFailt();
}
