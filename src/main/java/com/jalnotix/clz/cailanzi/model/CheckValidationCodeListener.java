/*
 * Callbacks CheckValidationCodeModel invokes after verifying a phone validation code.
 */
package com.jalnotix.clz.cailanzi.model;

public interface CheckValidationCodeListener {
    void checkValidationCodeSuccess();
    void checkValidationCodeFailt();
}
