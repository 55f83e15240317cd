/*
 * Mutable holder for one longitude/latitude pair from BaiDuAddressUtil's hard-coded boundary
 * table.
 */
package com.jalnotix.clz.cailanzi.util;

class ConvertModel {
    double longitude; // 经度
    double latitude; // 纬度

}
