/*
 * Callbacks RegisterModel uses to report whether a registration request was accepted or refused.
 */
package com.jalnotix.clz.cailanzi.model;

/**
 * 注册页面的Listener
 */

public interface RegisterListener {

    void registerFailt();
    void registrSucc();
}
