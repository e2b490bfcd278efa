package com.torrelia.care.viewer.pay

import com.torrelia.framwork.network.model.PayInfoBean

/** Told when the user picks another package in a package list. */
interface ISelectPackageListener {
    fun onPackageSelected(position: Int, packageInfo: PayInfoBean)
}
