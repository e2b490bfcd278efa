package com.evlevio.smarthome.viewer.bean.config

class AlgorithmInfoBean {
    /**
     * Null until assigned, which is not the same as an empty list, so readers must null-check.
     */
    var eventIdList: List<EventInfBean>? = null

    /**
     * The algorithm (AI) services of the device with their open flags.
     */
    var serviceList: List<AlgorithmServiceBean> = ArrayList()
}
