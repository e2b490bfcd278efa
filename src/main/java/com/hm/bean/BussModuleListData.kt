/*
 * The decoded reply of a module query: the device id and the modules asked for, in the order of
 * the request's IoTList. T is the typed module, so Gson needs a TypeToken to build it.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class BussModuleListData<T>(
    @SerializedName("DID") var did: String = "",
    @SerializedName("ModuleList") var moduleList: MutableList<T> = mutableListOf()
)
