package com.torrelia.care.ad.qqAD

/**
 * Code and message of a failed Tencent ad request.
 */
data class QqAdError(val errorCode: Int, val errorMsg: String?)
