/*
 * Runs a timed search for sub-devices of the NVR given by deviceId and passes the unbound results
 * to AddSubDeviceActivity. onStart calls startLoadingAnimation, which starts the rotating radar
 * animation, the SDK search and a one-second countdown, all on the shared handler.
 * searchNvrSubDevice retries on errors and on empty results, and countdown ends the search at zero
 * through setSearchRefresh(false). The animation field also serves as the "search in progress"
 * flag: onPause cancels the animation but keeps the reference, so onStart resumes, while
 * cancelRequestSubDevice nulls it, so the next start resets the window to 180 seconds.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityAddSubdeviceBinding
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity

/**
 * 搜索子设备页面
 */
class SearchSubDeviceActivity : BaseNvrDeviceActivity() {
    private var dataBinding: ActivityAddSubdeviceBinding? = null
    /**
     * Handle of the running SDK search, kept so it can be cancelled before a new search starts or
     * when the page is left.
     */
    private var iTast: ITask? = null
    private var animation: Animation? = null
    /**
     * Number of retries made after onError; onSuccess sets it to 3, so any later error stops
     * retrying and switches views at once.
     */
    private var requestCount: Int = 0
    /**
     * Seconds left in the search window, lowered by countdown and checked by onSuccess before any
     * result is used.
     */
    private var timingCount: Int = 0

    /**
     * 取消搜索
     */
    private fun cancelRequestSubDevice() {
        iTast?.cancelRequest()
        // Removing every pending message stops both queued retries and countdown ticks, because
        // both are posted to this same handler.
        handler.removeCallbacksAndMessages(null)
        dataBinding?.radarView?.clearAnimation()
        if (animation != null) {
            animation!!.cancel()
            // Nulling the reference makes the next startLoadingAnimation take the fresh-start
            // branch and reset the countdown to 180.
            animation = null
        }
    }

    private fun searchNvrSubDevice() {
        iTast = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
            .searchNVRSubDevice(5, object : INVRSearchSubDevCallback {
                override fun onError(errorCode: Int) {
                    // Retries after one second while requestCount is below 3: counts 0, 1 and 2
                    // each schedule a retry, and the fourth error, at count 3, calls
                    // setSearchRefresh(false).
                    if (requestCount < 3) {
                        handler.postDelayed({
                            requestCount++
                            searchNvrSubDevice()
                        }, 1000)
                    } else {
                        setSearchRefresh(false)
                    }
                }

                override fun onSuccess(list: List<NvrSubDevInfoBean>) {
                    // Results that arrive after the countdown has reached zero are ignored.
                    requestCount = 3
                    //搜索时间大于0
                    if (timingCount > 0) {
                        //返回结果不为空
                        if (list.isNotEmpty()) {
                            //去除已绑定的设备
                            val subDeviceInfos = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()
                            // Drops beans equal to ones already bound to the NVR, since contains
                            // compares with equals; the filtered list may end up empty and is
                            // still passed on.
                            val subList = list.toMutableList()
                            val iterator = subList.iterator()
                            while (iterator.hasNext()) {
                                val bean = iterator.next()
                                if (subDeviceInfos.contains(bean)) {
                                    iterator.remove()
                                }
                            }
                            //如果搜索结果不为空，停止请求
                            cancelRequestSubDevice()
                            startAddSubDeviceActivity(subList)
                        } else {
                            // An empty result keeps polling every second with no retry limit until
                            // the countdown reaches zero and clears the handler.
                            handler.postDelayed({ searchNvrSubDevice() }, 1000)
                        }
                    }
                }
            })
    }

    private fun setSearchRefresh(showSearch: Boolean) {
        // true shows searchFailureGroup, hides startSearchGroup and restarts the search; false
        // does the reverse and stops everything through cancelRequestSubDevice.
        dataBinding?.searchFailureGroup?.visibility = if (showSearch) View.VISIBLE else View.GONE
        dataBinding?.startSearchGroup?.visibility = if (showSearch) View.GONE else View.VISIBLE
        if (showSearch) {
            startLoadingAnimation()
        } else {
            cancelRequestSubDevice()
        }
    }

    private fun startAddSubDeviceActivity(list: MutableList<NvrSubDevInfoBean>) {

        // Copied into an ArrayList because putParcelableArrayListExtra requires one.
        val searchList: ArrayList<NvrSubDevInfoBean> = ArrayList()
        searchList.addAll(list)
        val intent = Intent(this, AddSubDeviceActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("groupId", groupId)
        intent.putParcelableArrayListExtra("intent_object_list", searchList)
        startActivity(intent)
        // Finishing here means going back from AddSubDeviceActivity does not return to this search
        // page.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        dataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_add_subdevice, null, false
        )
        val rootView: View = dataBinding!!.getRoot()
        setContentView(false, rootView)
        setTitleContent(R.string.btn_text_add_subdevice)
        initEvent()
    }

    private fun startLoadingAnimation() {
        // An animation already started, for example one kept by onPause, resumes the radar, the
        // search and the countdown from the remaining timingCount.
        if (animation != null && animation!!.hasStarted()) {
            dataBinding?.radarView?.startAnimation(animation)
            // Cancels any request still pending from before the pause, so only one search runs at
            // a time.
            iTast?.cancelRequest()
            searchNvrSubDevice()
            //倒计时恢复
            countdown()
        } else {
            //恢复初始状态
            timingCount = 180
            dataBinding?.countdownTime?.text = timingCount.toString() + "s"
            //线性插值器
            val lin = LinearInterpolator()
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            animation?.interpolator = lin
            dataBinding?.radarView?.startAnimation(animation)
            //开始搜索子设备
            searchNvrSubDevice()
            countdown()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the search resumes or
        // restarts each time the page becomes visible.
        startLoadingAnimation()
    }

    private fun countdown() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // For example, after a resume at 95 the ticks continue 94, 93 and so on; at 0,
                // setSearchRefresh(false) ends the search and shows startSearchGroup.
                timingCount--
                dataBinding?.countdownTime?.text = timingCount.toString() + "s"
                if (timingCount > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    setSearchRefresh(false)
                }
            }
        }, 1000)
    }

    private fun initEvent() {
        dataBinding?.researchBtn?.setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Unlike cancelRequestSubDevice, this keeps the animation reference and timingCount and
        // does not cancel iTast, so onStart can resume from where it stopped.
        handler.removeCallbacksAndMessages(null)
        dataBinding?.radarView?.clearAnimation()
        if (animation != null) {
            animation!!.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelRequestSubDevice()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.research_btn) {
            setSearchRefresh(true)
        }
    }

    override fun goBack() {
        //搜索进行中时，弹窗确认是否返回
        if (animation != null && animation!!.hasStarted()) {
            // While the dialog is open, the radar and the search are stopped, but the handler is
            // not cleared, so the countdown keeps ticking.
            animation!!.cancel()
            dataBinding?.radarView?.clearAnimation()
            //停止搜索
            iTast?.cancelRequest()
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.show(this, object : DialogUtilCallBack {
                override fun onCancel() {
                    // Cancel resumes the search and the radar with the same animation object;
                    // confirm closes the page, and onDestroy then stops everything.
                    searchNvrSubDevice()
                    dataBinding?.radarView?.startAnimation(animation)
                    loadingDialog!!.dismiss()
                }

                override fun onConfirm() {
                    this@SearchSubDeviceActivity.finish()
                }
            })
            loadingDialog.setTitle(R.string.alert_title)
            loadingDialog.setMessage(R.string.text_search_return)
            loadingDialog.setCancelText(getString(R.string.cancel_btn))
            loadingDialog.setCancelColor(R.color.color_007AFF)

            loadingDialog.setConfirmColor(R.color.color_007AFF)
            loadingDialog.setConfirmText(R.string.back_nav_item)
        } else finish()
    }
}
