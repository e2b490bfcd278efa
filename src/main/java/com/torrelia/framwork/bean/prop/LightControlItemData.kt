/*
 * One light mode entry, read from capitalised JSON keys. isSelected and isAddBtn have no
 * serialized name and default to false.
 */
package com.torrelia.framwork.bean.prop

import com.google.gson.annotations.SerializedName

data class LightControlItemData(
	@SerializedName("ModeId") var modeId: String,
	@SerializedName("Name") var name: String,
	@SerializedName("Brightness") var brightness: String,
	@SerializedName("ColorTemperature") var colorTemperature: String,
	var isSelected: Boolean = false,
	var isAddBtn: Boolean = false
)
