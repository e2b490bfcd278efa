/*
 * Holds the lens list of one device's camera, loaded by loadLenses and sorted by ascending focal
 * length. getCurrentLens and getNextLens search that list and rewrite the found lens's name to its
 * zoom factor relative to the first, shortest lens. loadLenses must run before getCurrentLens or
 * getNextLens, whose cameraBean!! throws otherwise, and before switchLens, which uses the stored
 * deviceId. All state lives in the shared instance, so loading another device replaces it.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.LensBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

class LensManager {

    /**
     * This is the same list object as cameraBean.lensList, so sorting and renaming change the
     * camera info bean itself.
     */
    private var lensList: MutableList<LensBean>? = null
    private var deviceId: String? = null
    private var cameraBean: CameraBean? = null
    /**
     * -1.0 marks that no reference focal length has been taken yet since the last loadLenses.
     */
    private var baseFocalLength = -1.0

    companion object {
        private var instance: LensManager? = null

        @JvmStatic
        fun getInstance(): LensManager {
            if (instance == null) {
                synchronized(LensManager::class.java) {
                    if (instance == null) {
                        instance = LensManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * With findNext false it matches camera.curLensId; with findNext true it returns the lens
     * after lens, wrapping from the last to the first, or null if lens's id is not in the list.
     */
    private fun findLens(camera: CameraBean, findNext: Boolean, lens: LensBean?): LensBean? {
        var lensBean: LensBean? = null
        return try {
            val list: List<LensBean> = lensList ?: emptyList()
            if (list.isNotEmpty()) {
                var index = 0
                val size = lensList!!.size
                // The loop never breaks, so if ids repeat the last match wins.
                while (index < size) {
                    val findItem = lensList?.get(index)
                    if (!findNext) {
                        if (camera.curLensId == findItem!!.lensId) {
                            lensBean = findItem
                        }
                    } else if (lens?.lensId == findItem?.lensId) {
                        // Example: with sorted focal lengths 4 and 10, passing the 10 lens wraps
                        // to the 4 lens, whose name becomes 4 / 4 = 1, formatted "1" and stored as
                        // "1.0".
                        lensBean = if (index == lensList!!.size - 1) {
                            lensList?.get(0)
                        } else {
                            lensList?.get(index + 1)
                        }
                    }
                    index++
                }
                if (baseFocalLength == -1.0) {
                    // Index 0 holds the shortest focal length after sorting, so every zoom factor
                    // is 1 or more.
                    baseFocalLength = lensList!![0].focalLength.toDouble()
                }
                if (lensBean != null) {
                    // The lens name shows the zoom factor relative to the first lens.
                    val focalLengthTimes = lensBean.focalLength / baseFocalLength
                    val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
                    val formatNum = format.format(focalLengthTimes)
                    " FocalLength = $formatNum"
                    // This overwrites lensName on the shared bean. For example, 10 / 4 = 2.5 is
                    // formatted by "#.#" as "2.5" and stored as "2.5".
                    lensBean.lensName = formatNum.toDouble().toString()
                }
            }
            lensBean
        } catch (e: Exception) {
            ZJLog.d("LensManager", "getLens error e = " + e.message)
            null
        }
    }

    fun getNextLens(currentLensBean: LensBean): LensBean? {
        val d = cameraBean!!
        return findLens(d, true, currentLensBean)
    }

    fun loadLenses(deviceId: String): LensManager {
        // The reset makes the next findLens take the reference focal length from this device's
        // list.
        baseFocalLength = -1.0
        this.deviceId = deviceId
        cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).camInfo
        lensList = cameraBean?.lensList
        if (lensList != null) {
            // Sorting happens only with two or more lenses, and it reorders the list in place.
            if (lensList?.size!! > 1) {
                Collections.sort(lensList) { cameraBean1, cameraBean2 -> compareFocalLength(cameraBean1, cameraBean2) }
            }
        }
        return this
    }

    /**
     * Uses its own deviceId argument and none of the loaded state.
     */
    fun setDefaultLens(deviceId: String, lensId: Int, isDefault: Boolean, iResultCallback: IResultCallback) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setDefaultLensId(lensId, isDefault, iResultCallback)
    }

    fun switchLens(lensBean: LensBean, callback: IResultCallback) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).switchCamLens(lensBean.lensId, callback)
    }

    /**
     * Orders lenses by ascending focal length; equal lengths compare as 0 and stay in their
     * relative order under Collections.sort.
     */
    private fun compareFocalLength(cameraBean1: LensBean, cameraBean2: LensBean): Int {
        return if (cameraBean1.focalLength > cameraBean2.focalLength) {
            1
        } else if (cameraBean1.focalLength < cameraBean2.focalLength) {
            -1
        } else {
            0
        }
    }

    fun getCurrentLens(): LensBean? {
        val d = cameraBean!!
        return findLens(d, false, null)
    }

    /**
     * True only when lensMaxCount is exactly 2, and false before any loadLenses because cameraBean
     * is then null.
     */
    fun isDualLens(): Boolean {
        val d = cameraBean
        return (d?.lensMaxCount ?: 0) == 2
    }
}
