/*
 * An open base class for output parameters, holding a CtrlType string that defaults to "0".
 */
package com.evlevio.smarthome.viewer.bean.buss

open class BaseOutPutParams(var CtrlType: String = "0")
