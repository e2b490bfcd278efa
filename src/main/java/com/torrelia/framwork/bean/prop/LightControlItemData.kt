package com.torrelia.framwork.bean.prop

/**
 * Both flags default to false when the caller omits them.
 */
data class LightControlItemData(
	var ModeId: String,
	var Name: String,
	var Brightness: String,
	var ColorTemperature: String,
	var isSelected: Boolean = false,
	var isAddBtn: Boolean = false
)
