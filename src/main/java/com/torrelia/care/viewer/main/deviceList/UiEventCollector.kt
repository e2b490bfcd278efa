/*
 * Turns each device list event from a flow into work on the fragment: refresh and a first-run
 * popup on resume, scrolling, adapter refresh, ad counting and marketing dialog bookkeeping. emit
 * hands every value straight to handleEvent. All state it reads and writes (mIsRequestAllAd,
 * mAdShowCount, mIsFirst, dialogBean) lives on the fragment, so this collector holds nothing of
 * its own. Events are handled one at a time, in the order they arrive.
 */
package com.torrelia.care.viewer.main.deviceList

import com.hm.base.AdAnalysisManager
import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.care.viewer.main.model.MainViewModel
import debuglog.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

/**
 * UI事件收集器
 */
class UiEventCollector constructor(
    private val fragment: DeviceListFragmentV2
) : FlowCollector<DeviceListEvent> {
    override suspend fun emit(value: DeviceListEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: DeviceListEvent) {
        when (event) {
            is DeviceListEvent.Resumed -> {
                AdAnalysisManager.trackEvent("homepage_view")
                // The all-ad request goes out only when the fragment has set this flag, and the
                // flag is cleared below, so it fires once per setting.
                if (fragment.mIsRequestAllAd) {
                    fragment.mPageVM.dispatchAction(DeviceListAction.Init)
                }
                AppLogger.debug("refreshTest", "OnResume")
                fragment.showDeviceList(MainViewModel.deviceList)
                AddDevicePopupwindow.getInstances().dismissPopup()
                fragment.mIsRequestAllAd = false
                // The ad show counter restarts at zero on every resume, and AdCountChanged counts
                // up from there.
                fragment.mAdShowCount = 0
                fragment.refreshPage()

                if (fragment.mIsFirst) {
                    // Suspends this handler for three seconds, so later events wait behind it;
                    // this happens only while mIsFirst is true.
                    delay(3000)
                    try {
                        fragment.showActivityPop()
                        AppLogger.debug("dev===", "/////=======")
                        val map = mutableMapOf<String, String>(Pair("device_count", MainViewModel.deviceList.size.toString()))
                        map["device_id"] = MainViewModel.packageAnalysisText.toString()
                        // mIsFirst is cleared only after showActivityPop returns, so if it throws,
                        // the flag stays true and the next resume tries again.
                        fragment.mIsFirst = false
                    } catch (e: Exception) {
                        val map = mutableMapOf<String, String>()
                        map["device_count"] = MainViewModel.deviceList.size.toString()
                        AdAnalysisManager.reportCrash("crash", e.message ?: "")
                    }

                }
            }
            is DeviceListEvent.RefreshDeviceList -> {
                // The smooth scroll is followed by an immediate jump, so the list reaches the
                // first item without waiting for the animation.
                fragment.mBinding.deviceListRv.smoothScrollToPosition(0)
                fragment.mBinding.deviceListRv.scrollToPosition(0)
                fragment.mBinding.smartRefreshLayout.autoRefresh()

            }
            is DeviceListEvent.Paused -> {
            }
            is DeviceListEvent.DeviceStatusChanged -> {
                AppLogger.debug("refreshTest", "NotifyAll")
                fragment.deviceListAdapter?.notifyDataSetChanged()
            }

            is DeviceListEvent.ShowMarketing -> {
                fragment.mAdShowCount++
                fragment.showMarketingDialog(event.info)
            }

            is DeviceListEvent.ShowMarketingDialog -> {
                // Takes the first event item, so an empty list throws; if dialogBean is null, the
                // assignment is skipped and the !! on the next line throws.
                fragment.dialogBean?.imageTitleBean = event.list.get(0)
                val imageTitleBean = fragment.dialogBean!!.imageTitleBean
                // The record key joins adCode, strategy type, ad id and page name, with null parts
                // written as "null"; for example A, 1, 7 and P2 give "A17P2".
                var mMarketingInfoKey: String = fragment.adCode + imageTitleBean?.strategy_type + imageTitleBean?.adId + imageTitleBean?.page_name
                DebugLog.log("DeviceListEvent:ShowMarketingDialog getMarketing" + getMarketing(fragment.requireActivity(), mMarketingInfoKey))
                // The first time a key is seen, its record is created as (1, false,
                // rule_update_times).
                if (getMarketing(fragment.requireContext(), mMarketingInfoKey) == null) {
                    putMarketing(
                        fragment.requireContext(), mMarketingInfoKey, MarketingBean(
                            1, false,
                            fragment.dialogBean!!.imageTitleBean.rule_update_times
                        )
                    )
                    DebugLog.log("DeviceListEvent:ShowMarketingDialog getMarketing null" + getMarketing(fragment.requireActivity(), mMarketingInfoKey))
                } else {
                    // A newer rule version resets the record; for example, a stored updateCount of
                    // 2 with rule_update_times 3 writes (1, false, 3).
                    if (fragment.dialogBean!!.imageTitleBean.rule_update_times > getMarketing(fragment.requireContext(), mMarketingInfoKey)!!.updateCount) {
                        DebugLog.log("DeviceListEvent:ShowMarketingDialog getMarketing rule_update_times" + getMarketing(fragment.requireActivity(), mMarketingInfoKey))
                        putMarketing(
                            fragment.requireActivity(),
                            mMarketingInfoKey,
                            MarketingBean(
                                1,
                                false,
                                fragment.dialogBean!!.imageTitleBean.rule_update_times
                            )
                        )
                    } else if (!getMarketing(
                            fragment.requireContext(),
                            mMarketingInfoKey
                        )!!.isShow
                    ) {
                        // On the same version and not yet shown, the first value goes up by one (4
                        // becomes 5) and updateCount is kept; a record already marked shown is not
                        // written.
                        putMarketing(
                            fragment.requireActivity(), mMarketingInfoKey, MarketingBean(
                                getMarketing(fragment.requireContext(), mMarketingInfoKey)!!.count + 1, false,
                                getMarketing(fragment.requireContext(), mMarketingInfoKey)!!.updateCount
                            )
                        )
                        DebugLog.log("DeviceListEvent:ShowMarketingDialog rule_update_times" + getMarketing(fragment.requireActivity(), mMarketingInfoKey))
                    }

                }
                // The record is updated for every page, but the dialog opens only for page "P2".
                if (fragment.dialogBean!!.imageTitleBean.page_name == "P2") {
                    fragment.showMarketingDialog(fragment.dialogBean)
                }

            }
        }
    }
}
