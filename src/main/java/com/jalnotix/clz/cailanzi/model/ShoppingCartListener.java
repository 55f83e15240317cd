/*
 * Callbacks for a shopping-cart operation, passing the raw server result string on success.
 */
package com.jalnotix.clz.cailanzi.model;

/**
 * 完成购物车操作的Listener
 */

public interface ShoppingCartListener {
    void shoppingCartFailt();
    void shoppingCartSucc(String result);

}
