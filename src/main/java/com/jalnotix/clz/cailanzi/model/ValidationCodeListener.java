/*
 * Callbacks ValidationCodeModel uses to report whether a verification code was sent.
 */
package com.jalnotix.clz.cailanzi.model;

/**
 * 获取验证码的Listener
 */

public interface ValidationCodeListener {
void validationCodeFault();
void validationCodeSucc();
}
