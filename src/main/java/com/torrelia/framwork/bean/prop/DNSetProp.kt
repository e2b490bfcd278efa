package com.torrelia.framwork.bean.prop

/*
    *Name : 夜视
 */
data class DNSetProp(
	val IDRDay : String,
	val IDRMax : String,
	val IDRNight : String,
	val IrcutType : String
)
