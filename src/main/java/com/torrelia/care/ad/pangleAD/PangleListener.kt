package com.torrelia.care.ad.pangleAD

/**
 * Events of a Pangle splash ad: shown, finished (skipped or played out), failed, timed out.
 */
interface PangleListener {
    fun onAdShow()
    fun onAdFinished()
    fun onError(code: Int, message: String)
    fun onTimeout()
}
