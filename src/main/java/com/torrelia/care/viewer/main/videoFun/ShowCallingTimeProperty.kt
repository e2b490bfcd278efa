/*
 * Exposes CallState's isShowCallingTime as a mutable property reference.
 */
package com.torrelia.care.viewer.main.videoFun

import kotlin.reflect.KMutableProperty1
import z8.CallState

internal val ShowCallingTimeProperty: KMutableProperty1<CallState, Boolean> = CallState::isShowCallingTime
