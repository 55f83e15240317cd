/*
 * Success and failure callbacks for an address deletion request.
 */
package com.jalnotix.clz.cailanzi.model;

public interface DeleteAddressListener {
    void deleteAddressSucc();
    void deleteAddressFailt();
}
