/*
 * Timed broadcast settings, with delay and loop count kept as strings.
 */
package com.torrelia.framwork.bean.output

data class TimedBroadcastOutputParam(
	val CtrlType : String,
	val DelayTime : String,
	val LoopCnt : String,
	val SoundName : String
)
