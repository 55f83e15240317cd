/*
 * Holds a geocoding reply: status and confidence as text, plus longitude and latitude as doubles
 * that stay 0 if never set.
 */
package com.jalnotix.clz.cailanzi.entity;

/**
 * Geocoding result of an address; status "0" means found.
 */
public class BaiduLatLng {
    private String status;
    private String confidence;
    private double lng;
    private double lat;

    public String getStatus() {
        return status;
    }

    public String getConfidence() {
        return confidence;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
