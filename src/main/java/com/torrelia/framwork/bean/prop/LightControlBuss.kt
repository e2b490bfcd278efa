/*
 * Light control state: the current mode, brightness and colour temperature. Gson maps capitalised
 * JSON keys, while curModeId keeps its field name as the key.
 */
package com.torrelia.framwork.bean.prop

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LightControlBuss(
	var curModeId: String,
	@SerializedName("Brightness") var brightness: String,
	@SerializedName("ColorTemperature") var colorTemperature: String,
	@SerializedName("ModeList") var modeList: List<LightControlMode> = ArrayList()
)
