/*
 * Callbacks for a product-detail request: the product and its collected flag, or failure.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.Product;

public interface ProductDetailListener {
    void productDetailSucc(Product product, boolean collected);
    void productDetailFailt();
}
