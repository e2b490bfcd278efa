/*
 * Request body for the repay-order call, carrying the order number, platform and user id. toString
 * prints all three quoted.
 */
package com.torrelia.framwork.network.bean

data class CloudServiceByOrderReq(var orderno: String,
                                  var platform: String,
                                  var uid: String) {

    override fun toString(): String {
        return "CloudServiceByOrderReq(orderno='$orderno', platform='$platform', uid='$uid')"
    }
}
