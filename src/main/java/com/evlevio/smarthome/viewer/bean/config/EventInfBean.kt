package com.evlevio.smarthome.viewer.bean.config

/**
 * The numeric fields start at -1 and name at empty; algorithmIdList stays null until assigned.
 * [serviceId] is the algorithm service that reports the event. Two beans are equal when their
 * event ids are.
 */
class EventInfBean(
    var eventId: Int = -1,
    var aiiotType: Int = -1,
    var openFlag: Int = -1,
    var serviceId: Int = -1
) {

    var algorithmIdList: List<AlgorithmIdBean>? = null
    var name:String = ""

    /** Only an openFlag of exactly 1 counts as open. */
    fun isOpen(): Boolean = openFlag == 1

    override fun equals(other: Any?): Boolean = other is EventInfBean && other.eventId == eventId

    override fun hashCode(): Int = eventId
}
