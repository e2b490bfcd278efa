/*
 * Applies each feed event emitted by the view model to the message detail activity. A loaded event
 * list replaces the adapter data, scrolls to the requested position and may start that item's
 * video. Ad banners are shown, refresh requests send a Load action back to the view model, and
 * count changes increment the activity's counter. A marketing payload updates a per-key display
 * record before the dialog may be shown.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import kotlinx.coroutines.flow.FlowCollector
import com.evlevio.smarthome.viewer.bean.config.EventBean
import debuglog.DebugLog

internal class EventFlowCollector<T>(private val activity: MessageDetailActivityV3) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast assumes every emitted value is a FeedTimeEvent; any other value throws
        // ClassCastException.
        when (val it = value as FeedTimeEvent) {
            is FeedTimeEvent.EventList -> {
                val events = it.events
                // trace text, not output
                "it.scrollPosition :${it.position},currSelectedPosition:${activity.currSelectedPosition}"
                if (!events.isNullOrEmpty()) {
                    val first = events[0]
                    "index=0 :${first.dateTag()},currSelectedPosition:${first.itemType}"
                    activity.mEventAdapter.setNewInstance(events)
                    val scrollPosition = it.position
                    // The header date comes from the currently open event and falls back to
                    // today's date when there is none.
                    val date = activity.mEvent?.createTime ?: todayDate
                    activity.setMsgRootUI(date, events.size)
                    activity.mLayoutManager?.scrollToPositionWithOffset(scrollPosition, itemSpacingPx)
                    // A video starts only when the scroll target differs from the current
                    // selection and that row has itemType 1. For example, with scrollPosition 3
                    // and currSelectedPosition 0, events[3] plays if it has itemType 1.
                    if (activity.currSelectedPosition != scrollPosition) {
                        val msgEventItemBean = events[scrollPosition]
                        if (msgEventItemBean.itemType == 1) {
                            activity.playEventVideo(msgEventItemBean.eventBean(), scrollPosition)
                        }
                    }
                }
            }
            is FeedTimeEvent.AdBanner -> {
                activity.showAdBanner(it.images)
            }
            is FeedTimeEvent.RefreshRequest -> {
                activity.mViewModel.dispatchAction(FeedTimeAction.Load(activity.mEvent ?: EventBean(), true))
            }
            is FeedTimeEvent.CountChanged -> {
                activity.count++
            }
            is FeedTimeEvent.MarketingLoaded -> {
                activity.dialogBean.imageTitleBean = it.items[0]
                DebugLog.log("MsgDetail:ShowMarketingDialog dialogBean${activity.dialogBean}")
                val imageTitleBean = activity.dialogBean.imageTitleBean
                // The record key joins the "cloud_back" ad key with the strategy type, ad id and
                // page name; Kotlin concatenation turns any null part into the text "null".
                val key = AdManager.getAdKey("cloud_back") + imageTitleBean?.strategy_type +
                        activity.dialogBean.imageTitleBean?.adId + activity.dialogBean.imageTitleBean?.page_name
                DebugLog.log("MsgDetail:ShowMarketingDialog getMarketing${getMarketing(activity, key)}")
                // With no stored record, one is created with count 1, not shown, holding the
                // current rule_update_times.
                if (getMarketing(activity, key) == null) {
                    putMarketing(activity, key, MarketingBean(1, false, activity.dialogBean.imageTitleBean.rule_update_times))
                    DebugLog.log("MsgDetail:ShowMarketingDialog getMarketing null${getMarketing(activity, key)}")
                } else {
                    val ruleUpdateTimes = activity.dialogBean.imageTitleBean?.rule_update_times ?: 0
                    // A higher rule_update_times than the stored updateCount resets the record to
                    // count 1 with the new update count.
                    if (ruleUpdateTimes > getMarketing(activity, key)!!.updateCount) {
                        DebugLog.log("MsgDetail:ShowMarketingDialog getMarketing rule_update_times${getMarketing(activity, key)}")
                        putMarketing(
                            activity,
                            key,
                            MarketingBean(
                                1, false,
                                activity.dialogBean.imageTitleBean.rule_update_times
                            )
                        )
                    } else {
                        // Otherwise, while the record is not marked shown, the count goes up by
                        // one and updateCount is kept. For example, count 2 and updateCount 3 with
                        // rule_update_times 3 becomes count 3.
                        if (!getMarketing(activity, key)!!.isShow) {
                            putMarketing(
                                activity, key, MarketingBean(
                                    getMarketing(activity, key)!!.count + 1, false,
                                    getMarketing(activity, key)!!.updateCount
                                )
                            )
                            DebugLog.log("MsgDetail:ShowMarketingDialog rule_update_times${getMarketing(activity, key)}")
                        }
                    }
                }

                // The dialog is offered only for strategy_type 1; other strategies update the
                // stored record and nothing more.
                if (activity.dialogBean.imageTitleBean?.strategy_type == 1) {
                    activity.isShowMarketing(activity.dialogBean)
                }
            }
            // The day's rows as Loaded and the empty-state events are for the other message screens.
            else -> {}
        }
    }
}
