/*
 * Callback contract for a time request; success passes the raw response string.
 */
package com.jalnotix.clz.cailanzi.model;

public interface GetTimeListener {
    void getTimeFailt();

    void getTimeSucc(String response);
}
