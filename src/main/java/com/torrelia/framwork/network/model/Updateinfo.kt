package com.torrelia.framwork.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One line of a firmware's release notes, in one language. */
@Keep
@Parcelize
data class Updateinfo(val lang: String = "", val content: String = "") : Parcelable
