/*
 * Shared by the add and cancel models; success carries the server's flag text.
 */
package com.jalnotix.clz.cailanzi.model;

public interface ProductDetailCollectionListener {
    void productDetailCollectionSucc(String result);
    void productDetailCollectionFailt();
}
