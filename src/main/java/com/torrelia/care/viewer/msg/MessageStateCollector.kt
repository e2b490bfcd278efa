/*
 * Applies events from the message screen's flow to MessageFragmentV2: reloading and paging the
 * message list, filling the date, event-type, device and device-control views, keeping
 * marketing-dialog display records, and refreshing device info. Each emitted value drives one
 * fragment call sequence. The collector keeps no state of its own, so all state lives on the
 * fragment and in the stored marketing records.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.carepro.model.ImageTitleBean
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import debuglog.DebugLog

/**
 * 消息状态收集
 */
class MessageStateCollector<T>(private val fragment: MessageFragmentV2) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to FeedTimeEvent, so a flow of any other type fails here with a
        // ClassCastException.
        when (val event = value as FeedTimeEvent) {
            is FeedTimeEvent.Reload -> {
                // Clearing comes first so the reload starts from an empty list rather than adding
                // to old rows.
                fragment.clearMessageList()
                fragment.loadMessageList()
            }

            is FeedTimeEvent.NextPage -> {
                // Only the page counter moves here; this branch starts no load.
                val count = fragment.pageIndex
                fragment.pageIndex = count + 1
            }

            is FeedTimeEvent.ShowMessageList -> fragment.showMessageList(event.data)
            is FeedTimeEvent.UpdateDateList -> fragment.dateListAdapter?.updateDateList(event.data)
            is FeedTimeEvent.UpdateEventTypes -> fragment.updateEventTypes(event.data)
            is FeedTimeEvent.ShowDeviceControl -> fragment.showDeviceControl(event.data)
            is FeedTimeEvent.DeviceListLoaded -> {
                // The list is set before selecting so the current device id is looked up in the
                // new list.
                fragment.setDeviceList(event.data)
                fragment.selectDevice(fragment.currentDeviceId)
                fragment.mBinding.refreshLayout.M()
            }

            is FeedTimeEvent.DeviceControlLoaded -> {
                fragment.mBinding.bindDeviceControl(event.data)
                fragment.mBinding.refreshLayout.M()
            }

            is FeedTimeEvent.ShowMarketingDialog -> {
                // Only the first element is used; an empty list throws here.
                fragment.marketingInfoBean.imageTitleBean = event.data[0] as ImageTitleBean
                DebugLog.log("MessageListEvent:ShowMarketingDialog dialogBean" + fragment.marketingInfoBean)
                // The storage key joins the cloud_back ad key with strategy type, ad id and page
                // name; a null part is joined as the text null.
                val msg = AdManager.getAdKey("cloud_back") + fragment.marketingInfoBean.imageTitleBean?.strategy_type +
                        fragment.marketingInfoBean.imageTitleBean?.adId +
                        fragment.marketingInfoBean.imageTitleBean?.page_name
                DebugLog.log("MessageListEvent:ShowMarketingDialog getMarketing" + fragment.requireActivity().getMarketing(msg))
                // No stored record yet: start one with count 1, not shown, at the current rule
                // update count.
                if (fragment.requireContext().getMarketing(msg) == null) {
                    fragment.requireContext().putMarketing(msg, MarketingBean(
                            1,
                            false,
                            fragment.marketingInfoBean!!.imageTitleBean.rule_update_times
                        ))
                    DebugLog.log("MessageListEvent:ShowMarketingDialog getMarketing null" + fragment.requireActivity().getMarketing(msg))
                } else {
                    // A rule_update_times above the stored update count resets the record, e.g.
                    // stored 2 and rule 3 gives count 1, update count 3.
                    if (fragment.marketingInfoBean.imageTitleBean.rule_update_times >
                        fragment.requireContext().getMarketing(msg)!!.updateCount
                    ) {
                        DebugLog.log("MessageListEvent:ShowMarketingDialog getMarketing rule_update_times" + fragment.requireActivity().getMarketing(msg))
                        fragment.requireActivity().putMarketing(msg, MarketingBean(
                                1,
                                false,
                                fragment.marketingInfoBean!!.imageTitleBean.rule_update_times
                            ))
                    } else {
                        // Same rules and not yet shown: the count goes up by one and the update
                        // count is kept, e.g. count 2 becomes 3; a shown record is left unchanged.
                        if (!fragment.requireContext().getMarketing(msg)!!.isShow) {
                            fragment.requireActivity().putMarketing(msg, MarketingBean(
                                    fragment.requireContext()
                                        .getMarketing(msg)!!.count + 1,
                                    false,
                                    fragment.requireContext()
                                        .getMarketing(msg)!!.updateCount
                                ))
                            DebugLog.log("MessageListEvent:ShowMarketingDialog rule_update_times" + fragment.requireActivity().getMarketing(msg))
                        }
                    }
                }
                // Reached from every branch above, after the stored record has been written or
                // left as is.
                fragment.showMarketingDialog(fragment.marketingInfoBean)
            }
            is FeedTimeEvent.UpdateDeviceInfo -> {
                AppLogger.info("MsgFragmentV2", "IntelligentMsgEvent.UpdateDeviceInfo deviceId:${event.deviceId}")
                fragment.updateDeviceInfo(event.deviceId)
            }
        }
    }
}
