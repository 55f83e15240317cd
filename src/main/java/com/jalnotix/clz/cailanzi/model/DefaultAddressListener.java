/*
 * Success and failure callbacks for a default address operation.
 */
package com.jalnotix.clz.cailanzi.model;

public interface DefaultAddressListener {
    void defaultAddressSucc();
    void defaultAddressFailt();
}
