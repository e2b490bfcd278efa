/*
 * Requests firmware update information for one device and passes the parsed response to a
 * caller-supplied callback. requestUpdateFirmwareInfo builds a query map holding appid and lang,
 * then calls the Retrofit service. The request runs on the IO scheduler, and results reach
 * UpdateObserver on the Android main thread. The manager is a lazily created, process-wide
 * singleton reached through getInstance.
 */
package com.torrelia.framwork.network.manage

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager
import com.torrelia.framwork.network.ApiUrl
import com.torrelia.framwork.network.model.UpdateFirmwareInfoResp
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FirmwareUpdateManager private constructor() {

    private var updateInfo: UpdateFirmwareInfoResp? = null

    fun requestUpdateFirmwareInfo(deviceID: String, callback: RequestCallBack<UpdateFirmwareInfoResp>) {
        val hashMap: HashMap<String, String> = HashMap()
        // The appId is read from the SDK's device info first; the version URL is used only when
        // that value is null or empty.
        var appId = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.appId
        if (TextUtils.isEmpty(appId)) {
            //用appidurl里解析出appid
            val versionUrl = DeviceManager.getInstance().getVersionUrl()
            if (!TextUtils.isEmpty(versionUrl)) {
                // Keeps the text after the last slash, so a URL ending in "/abc123" gives
                // "abc123". With no slash, lastIndexOf returns -1 and the whole string is kept.
                appId = versionUrl.substring(versionUrl.lastIndexOf("/") + 1)
            }
        }
        val deviceVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.deviceVersion
        hashMap["appid"] = appId
        hashMap["lang"] = ZJUtil.getCurLanguage().toString()
        DeviceManager.getInstance().getVersionUrl()
        ZJUtil.getCurLanguage()

        // Each call builds a fresh service from the Retrofit instance registered under "AdVertice"
        // and starts a new subscription.
        RetrofitManager.getInstance().retrofitFor("AdVertice").create(ApiUrl::class.java)
                .getUpdateInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateObserver(callback))
    }

    /**
     * Turns RxJava events into callback calls: onNext reports success and onError reports failure,
     * while onComplete and onSubscribe do nothing.
     */
    class UpdateObserver(private val callback: RequestCallBack<UpdateFirmwareInfoResp>) : Observer<UpdateFirmwareInfoResp> {


        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        /**
         * Each response is logged before the callback receives it.
         */
        override fun onNext(updateFirmwareInfoResp: UpdateFirmwareInfoResp) {
            ZJLog.d("UpdateFirmwareInfoResp", "updateModel = $updateFirmwareInfoResp")
            callback.onSuccess(updateFirmwareInfoResp)
        }

        /**
         * Any error raised by the request or while parsing its response arrives here, and the
         * callback's error path is then invoked.
         */
        override fun onError(e: Throwable) {
            ZJLog.d("UpdateFirmwareInfoResp", "error = $e")
            callback.onError(1)
        }
    }


    companion object {
        private var instance: FirmwareUpdateManager? = null

        // Lazily created singleton with double-checked locking
        @JvmStatic
        fun getInstance(): FirmwareUpdateManager {
            // The first check avoids locking once the instance exists. The second check, inside
            // the lock, stops two threads from both creating an instance.
            if (instance == null) {
                synchronized(FirmwareUpdateManager::class.java) {
                    if (instance == null) {
                        instance = FirmwareUpdateManager()
                    }
                }
            }
            return instance!!
        }
    }
}
