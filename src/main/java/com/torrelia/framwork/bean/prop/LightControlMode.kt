/*
 * Gson-mapped light mode whose id, name, brightness and color temperature are all strings read
 * from capitalized JSON keys.
 */
package com.torrelia.framwork.bean.prop

import com.google.gson.annotations.SerializedName

data class LightControlMode(@SerializedName("ModeId") var modeId: String, @SerializedName("Name") var name: String,
                            @SerializedName("Brightness") var brightness: String,
                            @SerializedName("ColorTemperature") var colorTemperature: String)
