/*
 * Callback pair reporting whether a login attempt succeeded.
 */
package com.jalnotix.clz.cailanzi.model;

public interface LoginListener {
    void loginSucc();

    void loginFailt();
}
