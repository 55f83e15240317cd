/*
 * Callback pair AddAddressModel uses to report whether saving an address succeeded.
 */
package com.jalnotix.clz.cailanzi.model;

public interface AddAddressListener {
    void addAddressSucc();
    void addRessFailt();
}
