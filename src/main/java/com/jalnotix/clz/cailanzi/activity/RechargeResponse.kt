/*
 * Recharge reply body: a text message plus an integer status defaulting to 0.
 */
package com.jalnotix.clz.cailanzi.activity

data class RechargeResponse(
        var message: String,
        val successful: Int = 0)
