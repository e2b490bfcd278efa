package com.torrelia.framwork.manager

import com.google.gson.Gson

/** The Gson shared by the advert and marketing parsers. */
object JsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
