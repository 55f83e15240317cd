/*
 * Callbacks DeleteShoppingCartProductModel invokes after removing a shopping cart item.
 */
package com.jalnotix.clz.cailanzi.model;

public interface DeleteShoppingCartProductListener {
    void deleteShoppingCartProductSucc();
    void deleteShoppingCartProductFailt();
}
