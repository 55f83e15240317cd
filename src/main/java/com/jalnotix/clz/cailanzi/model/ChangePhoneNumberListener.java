/*
 * Success and failure callbacks for a phone number change request.
 */
package com.jalnotix.clz.cailanzi.model;

public interface ChangePhoneNumberListener {
    void changePhoneNumberSucc();
    void changePhoneNumberFailt();
}
