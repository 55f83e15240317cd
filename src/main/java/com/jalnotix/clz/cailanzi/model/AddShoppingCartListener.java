/*
 * Success and failure callbacks for an add-to-shopping-cart operation.
 */
package com.jalnotix.clz.cailanzi.model;

public interface AddShoppingCartListener {
    void addShoppingCartSucc();
    void addShoppingCartFailt();
}
