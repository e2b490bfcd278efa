/*
 * Sealed set of lifecycle signals, resume and pause, passed around as singleton network events.
 */
package com.torrelia.care.network.model

import androidx.annotation.Keep

@Keep
sealed class NetWorkEvent {

    data object OnResume : NetWorkEvent()
    data object OnPause : NetWorkEvent()
}
