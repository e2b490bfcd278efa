package com.torrelia.care.network.bean

/**
 * Request and answer of the user's discount coupon: its state and the picture that announces it.
 */
data class DiscountCouponReq(val app_id: String)

data class DiscountCouponResp(val code: Int, val desc: String?, val data: DiscountCouponInfo?) {
    val isSuccess: Boolean
        get() = code == 1000
}

data class DiscountCouponInfo(val status: Int, val mediaUrl: String?)
