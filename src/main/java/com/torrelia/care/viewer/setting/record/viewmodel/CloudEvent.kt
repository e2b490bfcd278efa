package com.torrelia.care.viewer.setting.record.viewmodel

/** One-off results of the cloud page of the record settings. */
sealed class CloudEvent {
    /** The cloud packages on offer are ready and the purchase choice should open. */
    object ShowPurchases : CloudEvent()
}
