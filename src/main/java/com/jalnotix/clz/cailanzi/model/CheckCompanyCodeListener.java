/*
 * Callbacks for CheckCompanyCodeModel; success hands over the parsed response bean.
 */
package com.jalnotix.clz.cailanzi.model;

public interface CheckCompanyCodeListener {
    void checkCompanyCodeSucc(CheckCompanyCodeModel.CheckCompanyBean checkCompanyBean);
    void checkCompanyCodeFailt();
}
