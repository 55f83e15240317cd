/*
 * Holds one app version entry: a version code, a description and a url.
 */
package com.jalnotix.clz.cailanzi.entity;

/**
 * App version published by the server (guardversion.json).
 */
public class VersionBean {
    /**
     * An integer, so two versions compare numerically.
     */
    private int versionCode;
    private String desc;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
