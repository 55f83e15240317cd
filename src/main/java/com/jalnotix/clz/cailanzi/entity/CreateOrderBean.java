package com.jalnotix.clz.cailanzi.entity;

import java.io.Serializable;

/**
 * Reply of the create-order call: the new order under "data".
 */
public class CreateOrderBean implements Serializable {
    private NewOrder data;

    /**
     * Null when the reply has no "data" field.
     */
    public NewOrder getData() {
        return data;
    }
}
