/*
 * Callback pair; success delivers the decoded SignBean.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.SignBean;

public interface PayModelListener {
    void payModelSucc(SignBean bean);

    void payModelFailt();
}
