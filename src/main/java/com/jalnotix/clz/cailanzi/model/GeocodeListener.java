/*
 * Callback pair: a geocoded coordinate on success, or a failure signal.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.BaiduLatLng;

public interface GeocodeListener {
    void geocodeSucc(BaiduLatLng mBaiduLatLng);

    void geocodeFailt();
}
