/*
 * Delivers the selected TimeSelectBean together with its display text as a SpannableString.
 */
package com.torrelia.framwork.callback

import android.text.SpannableString

import com.torrelia.framwork.bean.TimeSelectBean

interface TimeSelectCallBack {
    fun onTimeSelected(timeSelectBean: TimeSelectBean, content: SpannableString)
}
