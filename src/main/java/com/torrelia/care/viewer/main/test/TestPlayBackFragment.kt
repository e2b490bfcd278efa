/*
 * Hosts a playback timeline view for one fixed device and connects its callbacks to the fragment.
 * After the view is created, the device type is looked up. The loading-dialog callback is then
 * attached before initConfig and startTimeLine run. Download requests from the timeline, either a
 * list of events or a start/end range, become an Intent for an activity that is looked up by class
 * name at run time. The timeline view is released in onDestroy.
 */
package com.torrelia.care.viewer.main.test

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnLoadingDialogCallBack
import com.torrelia.care.viewer.databinding.FragmentTestPlayBackBinding
import com.torrelia.framwork.baseflow.BaseFragment
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil

class TestPlayBackFragment : BaseFragment() {
    private lateinit var mBinding: FragmentTestPlayBackBinding
    private var loadingDialog: DialogUtil? = null
    /**
     * Never assigned in the shown code, so initConfig always receives false here.
     */
    private var isNvrSubDevice: Boolean = false
    /**
     * Set in onViewCreated, and initConfig receives its negation as the third argument.
     */
    private var isBirdDevice: Boolean = false
    private val deviceId = "1200010101015bd0"
    private val startTime = "2024-06-01 00:00:00"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTestPlayBackBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.playBackRoot.releaseView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initPlayBackRoot, because initConfig reads this flag.
        isBirdDevice = DeviceManager.getInstance().isBirdDevice(deviceId)
        initPlayBackRoot()
    }

    private fun initPlayBackRoot() {
        mBinding.playBackRoot.setLoadingCallback(object : OnLoadingDialogCallBack {
            override fun dismissLoadingDialog() {
                loadingDialog?.dismissDialog()
            }

            override fun showLoadingDialog() {
                // The dialog is created on the first show and reused after that, so a dismiss
                // before any show does nothing.
                if (loadingDialog == null) {
                    loadingDialog = DialogUtil.getInstance().showLoadingDialog(activity)
                } else {
                    loadingDialog?.showDialog()
                }
            }
        })
        // The third argument is true for every device that is not a bird device.
        mBinding.playBackRoot.initConfig(deviceId, isNvrSubDevice, !isBirdDevice)

        mBinding.playBackRoot.setDownloadListener(object : OnDownloadListener {
            override fun onDownloadByEventList(eventList: MutableList<EventBean>, isCloudVideo: Boolean) {
                // Class.forName looks the class up at run time, so a wrong name throws
                // ClassNotFoundException only when a download is requested.
                val className = "com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity"
                val intent = Intent(requireActivity(), Class.forName(className))
                intent.putExtra("deviceId", deviceId)
                // The mutable list is copied into an array before it is passed as the extra.
                intent.putExtra("intent_event_list", eventList.toTypedArray())
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }

            override fun onDownloadByRangeTime(startTime: String, endTime: String, isCloudVideo: Boolean) {
                val className = "com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity"
                val intent = Intent(requireActivity(), Class.forName(className))
                intent.putExtra("deviceId", deviceId)
                // Both bounds are passed on exactly as the timeline reported them.
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }
        })
        mBinding.playBackRoot.startTimeLine(startTime, true, 0)
    }
}
