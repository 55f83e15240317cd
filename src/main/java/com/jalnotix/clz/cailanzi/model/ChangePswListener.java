/*
 * Success and failure callbacks for a password change request.
 */
package com.jalnotix.clz.cailanzi.model;

public interface ChangePswListener {
    void changePswSucc();
    void changePswFailt();
}
