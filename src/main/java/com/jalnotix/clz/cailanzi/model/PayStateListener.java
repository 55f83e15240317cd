/*
 * Callback pair reporting whether the order's paid state was set.
 */
package com.jalnotix.clz.cailanzi.model;

public interface PayStateListener {
    void payStateSucc();

    void payStateFailt();
}
