/*
 * AddressModel reports failures through addressFailt; its address list goes out over EventBus.
 */
package com.jalnotix.clz.cailanzi.model;

public interface AddressListener {
    void addressSucc();
    void addressFailt();
}
