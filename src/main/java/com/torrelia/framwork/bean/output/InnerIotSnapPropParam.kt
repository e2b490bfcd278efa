/*
 * Snapshot property values, all held as strings, including GIF flags and interval.
 */
package com.torrelia.framwork.bean.output

data class InnerIotSnapPropParam(
	val GifFlag : String,
	val GifOpenFlag : String,
	val Interval : String,
	val LoopDays : String,
	val PicType : String,
	val RecordType : String
)
