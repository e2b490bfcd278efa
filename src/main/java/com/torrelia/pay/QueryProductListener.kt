/*
 * Declares the callback that receives the queried GooglePlayInfo product list, which may be null.
 */
package com.torrelia.pay

import com.torrelia.pay.modle.GooglePlayInfo

interface QueryProductListener {
    /**
     * 产品列表查询后的回调
     * @param googlePlayInfoList List<GooglePlayInfo> 查询到的所有的Google内购机型包信息
     */
    fun onProductsQueried(googlePlayInfoList: ArrayList<GooglePlayInfo>?)
}
