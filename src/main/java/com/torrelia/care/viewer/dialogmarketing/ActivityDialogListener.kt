package com.torrelia.care.viewer.dialogmarketing

import com.torrelia.framwork.network.model.PayInfoBean

/** Choices the user makes in a promotion (activity) dialog. */
interface ActivityDialogListener {
    /** Buy the package the dialog offers. */
    fun onBuy(payInfoBean: PayInfoBean)

    /** Close the offer for now; timeout is true when the dialog's countdown ran out. */
    fun onLaterBuy(timeout: Boolean)
}
