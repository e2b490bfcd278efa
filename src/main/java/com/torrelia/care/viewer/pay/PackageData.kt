package com.torrelia.care.viewer.pay

import com.torrelia.framwork.network.model.PayInfoBean

/** The last package list loaded and the package code it was loaded for. */
class PackageData {
    var code: String = ""
    var list: MutableList<PayInfoBean> = mutableListOf()
}
