/*
 * Callbacks for the WeChat pay request: the raw server reply on success, or a failure signal.
 */
package com.jalnotix.clz.cailanzi.model;

/**
 * 获取微信支付需要的信息的Listener
 */

public interface WechatPayListener {
    void wechatPayFailt();

    void wechatPaySucc(String result);
}
