package com.torrelia.framwork.bean.prop

/**
 * All four fields are strings, Brightness and ColorTemperature included, so callers convert
 * numbers themselves.
 */
data class LightControlMode(var ModeId: String,var Name: String, var Brightness: String,var ColorTemperature: String)
