/*
 * Success and failure callbacks for a password recovery request.
 */
package com.jalnotix.clz.cailanzi.model;

public interface FindPswListener {
    void findPswSucc();
    void findPswFailt();
}
