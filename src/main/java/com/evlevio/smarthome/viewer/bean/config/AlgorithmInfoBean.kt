package com.evlevio.smarthome.viewer.bean.config

class AlgorithmInfoBean() {
    /** The supported events and services kept for display (see LocalAlgorithmManager). */
    constructor(spEventList: List<EventInfBean>, spServiceList: List<AlgorithmServiceBean>) : this() {
        eventIdList = spEventList
        serviceList = spServiceList
    }

    /**
     * Null until assigned, which is not the same as an empty list, so readers must null-check.
     */
    var eventIdList: List<EventInfBean>? = null

    /**
     * The algorithm (AI) services of the device with their open flags.
     */
    var serviceList: List<AlgorithmServiceBean> = ArrayList()
}
