package com.torrelia.framwork.bean

import androidx.annotation.Keep
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.network.model.PayInfoBean

/** A marketing pop-up: the advert's description and the package it offers, when there is one. */
@Keep
data class MarketingInfoBean(
    var imageTitleBean: ImageTitleBean = ImageTitleBean(),
    var payInfoBean: PayInfoBean = PayInfoBean()
)
