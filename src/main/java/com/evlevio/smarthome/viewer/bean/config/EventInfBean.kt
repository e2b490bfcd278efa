package com.evlevio.smarthome.viewer.bean.config

/**
 * The numeric fields start at -1 and name at empty; algorithmIdList stays null until assigned.
 */
class EventInfBean {

    var algorithmIdList: List<AlgorithmIdBean>? = null
    var eventId:Int = -1
    var aiiotType:Int = -1
    var openFlag:Int = -1
    var name:String = ""

}
