/*
 * Holds the polygon points of one camera detection region, scaled to screen pixels, together with
 * the id of the region being shown. loadFences reads fence data from the SDK policy instance for
 * the device. It then appends the matching region's points to an observable list that views can
 * bind to.
 */
package com.torrelia.hubiotmodule.camera_device.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.view.AreaPoint

class AreaSettingViewModel : ViewModel() {
    private val points = ObservableArrayList<AreaPoint>()
    /**
     * Stays -1 until loadFences finds fence data; hasSelectedRegion treats -1 as no region.
     */
    private val selectedRegionId = ObservableInt(-1)

    fun getPoints(): ObservableArrayList<AreaPoint> {
        return points
    }

    fun getSelectedRegionId(): ObservableInt {
        return selectedRegionId
    }

    fun hasSelectedRegion(): Boolean {
        return selectedRegionId.get() != -1
    }

    /**
     * An empty or null deviceId returns with nothing changed. The region id is recorded whenever
     * the fence list is non-empty with a non-null first entry, even if no fence carries that id.
     */
    fun loadFences(context: Context, deviceId: String?, regionId: Int) {
        if (TextUtils.isEmpty(deviceId)) return
        val policyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val fenceInfo = policyInstance.getFenceInfo(deviceId)
        if (fenceInfo != null && fenceInfo.getFenceList().size > 0
            && fenceInfo.getFenceList()[0] != null
        ) {
            val list = ArrayList<AreaPoint>()
            selectedRegionId.set(regionId)
            val fenceList = fenceInfo.fenceList
            fenceList?.let {
                for (fenceBean in fenceList) {
                    if (fenceBean.regionId == regionId) {
                        val pointList = fenceBean.pointList
                        for (pointBean in pointList) {
                            // Each coordinate is multiplied by the screen width or height; for
                            // example, a pointX of 0.5 on a 1080-pixel-wide screen gives x = 540.
                            // Every fence with the same regionId contributes its points.
                            list.add(
                                AreaPoint(
                                    (pointBean.pointX * DensityUtils.getScreenWidth(context))
                                        .toFloat(),
                                    (pointBean.pointY * DensityUtils.getScreenHeight(context))
                                        .toFloat()
                                )
                            )
                        }
                    }
                }
            }
            // Points are appended rather than substituted, so a second call adds to the points
            // already held.
            points.addAll(list)
        }
    }
}
