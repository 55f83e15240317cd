/*
 * Callbacks CreateOrderModel invokes; success carries the parsed CreateOrderBean with its data.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.CreateOrderBean;

public interface CreateOrderListener {
    void createOrderSucc(CreateOrderBean bean);
    void createOrderFailt();
}
