/*
 * Single shared handler that takes an optional Throwable and ignores it.
 */
package com.torrelia.care.viewer.main

object TimerRefreshLampCallback : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {} }
