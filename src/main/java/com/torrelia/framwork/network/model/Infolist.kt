package com.torrelia.framwork.network.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One right a package gives, as the server lists it: its title line.
 */
@Keep
data class Infolist(var maintitle: String = "") : Serializable
