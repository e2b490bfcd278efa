package com.torrelia.care.ad.pangleAD

/**
 * Outcome of starting the Pangle ad network.
 */
interface InitCallback {
    fun success()
    fun fail(code: Int, msg: String?)
}
