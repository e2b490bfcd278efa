/*
 * Advert configuration entry that can be stored as a LitePal row, holding its source, display
 * window and timing, skip and click settings, its image list and pop-up rule fields. Numbers start
 * at 0 and strings empty, so a new entry holds no nulls.
 */
package com.torrelia.framwork.network.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import org.litepal.crud.LitePalSupport

@Keep
@Parcelize
class ListBean : LitePalSupport(), Parcelable {
    var adtype: Int = 0
    var adsource: String=""
    var adsourcecode: String = ""
    var show_time_end: String=""
    var show_time_type: Int=0
    var skip: Int=0
    /**
     * Readable from anywhere but assignable only inside ListBean; its type is inferred as Int from
     * 0.
     */
    var skip_type = 0
        private set

    var click: Int=0
    /**
     * Starts as an empty ArrayList, so callers can iterate it without a null check.
     */
    var imglist: List<Imglist> = arrayListOf()
    var show_time_start: String = ""
    var show_time_length: Int=0
    var rate_times: String = ""
    var name: String=""
    var rate_week: String=""
    var click_url: String = ""
    var adcode: String=""
    // Marketing pop-up configuration: strategy, the tap action and show rule as JSON text, and
    // the advert's ids.
    var strategy_type: Int = 0
    var after_click_action: String = ""
    var rule_conf: String = ""
    /**
     * Separate from ad_id below, and each keeps its own value.
     */
    var adId: String = ""
    var rule_update_times: Int = 0
    var page_name: String = ""
    var req_ad_timeout: Int = 0
    var ad_id: String = ""
    /**
     * The text leaves out every field from strategy_type onward.
     */
    override fun toString(): String {
        return "ListBean(adtype=$adtype, adsource='$adsource', adsourcecode='$adsourcecode', show_time_end='$show_time_end', show_time_type=$show_time_type, skip=$skip, skip_type=$skip_type, click=$click, imglist=$imglist, show_time_start='$show_time_start', show_time_length=$show_time_length, rate_times='$rate_times', name='$name', rate_week='$rate_week', click_url='$click_url', adcode='$adcode')"
    }


}
