/*
 * Success and failure callbacks for a check operation named checkNo.
 */
package com.jalnotix.clz.cailanzi.model;

public interface CheckNoListener {
    void checkNoSuccess();
    void checkNoFailt();
}
