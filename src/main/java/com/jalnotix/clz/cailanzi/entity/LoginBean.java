/*
 * Holds the outcome of a login as four mutable values, either filled at once by the four-argument
 * constructor or set one by one after the no-argument constructor, and prints them all through
 * toString.
 */
package com.jalnotix.clz.cailanzi.entity;

public class LoginBean {
    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly without going through the setters.
     */
    int successful;

    @Override
    public String toString() {
        return "LoginBean{" +
                "successful=" + successful +
                ", message='" + message + '\'' +
                ", j_session_id='" + j_session_id + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }

    String message;
    String j_session_id;
    String user_id;

    public int getSuccessful() {
        return successful;
    }

    public void setSuccessful(int successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJ_session_id() {
        return j_session_id;
    }

    public void setJ_session_id(String j_session_id) {
        this.j_session_id = j_session_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public LoginBean(int successful, String message, String j_session_id, String user_id) {
        this.successful = successful;
        this.message = message;
        this.j_session_id = j_session_id;
        this.user_id = user_id;
    }



    /**
     * Leaves successful at 0 and message, j_session_id and user_id at null until the setters run.
     */
    public LoginBean() {
    }
}
