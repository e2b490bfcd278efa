package com.torrelia.framwork.bean.prop

import java.util.ArrayList

/**
 * ModeList defaults to an empty list when omitted, and brightness stays a string.
 */
data class LightControlBuss(
	var curModeId: String,
	var Brightness: String,
	var ColorTemperature: String,
	var ModeList: List<LightControlMode> = ArrayList()
)
