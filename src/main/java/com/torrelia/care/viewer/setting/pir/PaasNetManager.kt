/*
 * Talks to a remote service for a device's AI module settings: it reads the cached user token,
 * turns a request object into JSON with Gson, encodes it as Base64 and posts it with the token
 * through the Retrofit ApiService. Network work runs on the IO scheduler and callbacks run on the
 * Android main thread. loadDeviceModel decodes the Base64 reply and parses its ModelsSetting array
 * into InnerIoTBean objects, while setDeviceGeneralModel only reports success or failure. Each
 * call returns its Disposable so the caller can cancel it, or null when no service could be
 * created.
 */
package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.bean.buss.DeviceIotCommand
import com.evlevio.smarthome.viewer.bean.buss.SetDeviceGeneralModelReq
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.HmBaseApplication
import com.hm.bean.GetDeviceModelReq
import com.hm.bean.InnerIotModule
import com.hm.bean.PaasNetReq
import com.hm.bean.PaasNetResp
import com.hm.bean.decodeFromBase64
import com.hm.bean.encodeToBase64
import com.torrelia.care.modelBean.UserPaasTokenBean
import com.torrelia.framwork.network.JsonSerializer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.hm.base.network.ApiClient
import com.hm.base.network.ApiService
import org.json.JSONObject
import logging.AppLogger
import w8.CloudCachePrefs

/**
 * Holds no state beyond the log tag, so each call reads the token again and picks up any newer
 * token saved in the preferences.
 */
class PaasNetManager {

    private val logTag = "PaasNetManager"


    /**
     * Being inline with a reified T, the TypeToken keeps the real generic type, such as a List of
     * some bean, for Gson. It returns null if either Base64 decoding or JSON parsing throws.
     */
    inline fun <reified T> fromPaasResp(resp: PaasNetResp): T? {
        return try {
            val decodedStr = decodeFromBase64(resp.data)
            val gson = Gson()
            val productResponse = gson.fromJson(decodedStr, object : TypeToken<T>() {}.type) as T
            productResponse
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /*
     * 获取设备AI独立/板载配置情况
     * @param[deviceId] : 设备ID
     * @param[iotModuleList] : 查询的AI类型列表
     */
    fun loadDeviceModel(
        deviceId: String,
        iotModuleList: List<InnerIotModule>,
        onSuccess: (List<InnerIoTBean>) -> Unit,
        onFailure: () -> Unit,
    ): Disposable? {
        // The token is kept as JSON under user_paas_token. With the "{}" default, the parsed bean
        // has no fields, so the address and token both fall back to empty strings.
        val paasTokenStr = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
            .getString("user_paas_token", "{}")
        val loginBean = JsonSerializer.fromJson(paasTokenStr, UserPaasTokenBean::class.java)
        val paasAddress = loginBean?.passAddress ?: ""
        val paasToken = loginBean?.accessToken ?: ""
        AppLogger.debug(logTag, "loadFeedTimeData passAddress :$paasAddress")

        // The request carries the current app language as a string next to the device ID and the
        // modules being queried.
        val jsonData = GetDeviceModelReq(
            deviceId, ZJUtil.getCurLanguage().toString(), iotModuleList
        )

        val jsonReq = Gson().toJson(jsonData)
        val base64Data = encodeToBase64(jsonReq)

        AppLogger.debug(logTag, "getDeviceModel base64Data :$base64Data")

        // A Retrofit instance is built for the address taken from the cached token on every call,
        // not once per manager.
        val paasService = ApiClient.getInstance().getRetrofit(paasAddress).create(
            ApiService::class.java
        )
        // If no service is created, failure is reported at once and no request is made, so the
        // caller gets a null Disposable.
        if (paasService == null) {
            onFailure.invoke()
            return null
        }
        // subscribeOn moves the request to an IO thread and observeOn delivers both lambdas on the
        // main thread, so the callbacks may touch the UI.
        return paasService.loadDeviceModel(
            paasToken, PaasNetReq(base64Data)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp ->
            if (resp?.isSuccess() == true) {
                val respStr = decodeRespData(resp)
                AppLogger.info(logTag, "getDeviceModel respStr :$respStr")
                if (respStr?.isNotEmpty() == true) {
                    val result = ArrayList<InnerIoTBean>()
                    val jObj = JSONObject(respStr)

                    // A reply without ModelsSetting, or with an empty array, still calls
                    // onSuccess, but with an empty list.
                    if (jObj.has("ModelsSetting")) {
                        val jsonArray = jObj.getJSONArray("ModelsSetting")
                        val arrayLen = jsonArray.length()
                        if (arrayLen > 0) {
                            for (i in 0 until arrayLen) {
                                val rstBean = InnerIoTBean()
                                val arrObject = jsonArray.getJSONObject(i)
                                if (arrObject.has("AIIoTType")) {
                                    val ioTType = arrObject.getString("AIIoTType")
                                    // The service sends numbers as strings, so "3" becomes 3 here,
                                    // and AIIoTID is parsed to a Long below.
                                    rstBean.setIoTType(ioTType.toInt())
                                }
                                if (arrObject.has("AIIoTID")) {
                                    val ioTId = arrObject.getString("AIIoTID")
                                    rstBean.ioTId = ioTId.toLong()
                                }
                                if (arrObject.has("OpenFlag")) {
                                    val oF = arrObject.getString("OpenFlag")
                                    // Only the exact string "1" turns the flag on. Values such as
                                    // "0" or "true" leave it false.
                                    rstBean.openFlag = oF == "1"
                                }
                                if (arrObject.has("SupportFlag")) {
                                    arrObject.getString("SupportFlag")
                                }
                                if (arrObject.has("Buss")) {
                                    val buss = arrObject.getString("Buss")
                                    // Removes every literal "":null, fragment from the Buss text,
                                    // so {"":null,"a":1} is stored as {"a":1}.
                                    rstBean.buss = buss.replace("\"\":null,", "")
                                }
                                result.add(rstBean)
                            }
                        }
                    }
                    onSuccess.invoke(result)
                } else {
                    onFailure.invoke()
                }
            } else {
                onFailure.invoke()
            }
        }, { e ->
            AppLogger.debug(logTag, "getDeviceModel error :$e")
            onFailure.invoke()
        })
    }

    /**
     * Returns the decoded text of the reply data, or null when Base64 decoding throws.
     */
    fun decodeRespData(
        resp: PaasNetResp,
    ): String? {
        val respStr = try {
            decodeFromBase64(resp.data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return respStr
    }

    /*
    * 设置设备AI独立/板载信息
    * @param[deviceId] : 设备ID
     * @param[mType] : 类型
     * @param[commands] : 独立/板载配置对象列表
     * @param[callback] : 请求返回接口
    */

    fun setDeviceGeneralModel(
        deviceId: String,
        mType: Int,
        iotId: Int,
        commands: List<DeviceIotCommand>,
        callback: IResultCallback?
    ): Disposable? {
        val paasTokenStr = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
            .getString("user_paas_token", "{}")
        val loginBean = JsonSerializer.fromJson(paasTokenStr, UserPaasTokenBean::class.java)
        val paasAddress = loginBean?.passAddress ?: ""
        val paasToken = loginBean?.accessToken ?: ""
        AppLogger.debug(logTag, "loadFeedTimeData passAddress :$paasAddress")

        // The request holds the device ID, the type, the IoT ID and the command list, and is
        // encoded the same way as in loadDeviceModel.
        val jsonData = SetDeviceGeneralModelReq(
            deviceId, mType, iotId, commands
        )

        val jsonReq = Gson().toJson(jsonData)
        val base64Data = encodeToBase64(jsonReq)


        val paasService = ApiClient.getInstance().getRetrofit(paasAddress).create(
            ApiService::class.java
        )
        if (paasService == null) {
            // Without a service, the callback gets the generic ERR code straight away and no
            // Disposable is returned.
            callback?.onError(ErrorEnum.ERR.intValue())
            return null
        }
        return paasService.setDeviceGeneralModel(
            paasToken, PaasNetReq(base64Data)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resp ->
                if (resp?.isSuccess() == true) {
                    // Success depends only on resp.isSuccess(). A failed reply and a transport
                    // error both report the same ERR code, so the caller cannot tell them apart.
                    callback?.onSuccess()
                } else {
                    callback?.onError(ErrorEnum.ERR.intValue())
                }
            }, { error ->
                callback?.onError(ErrorEnum.ERR.intValue())
            })
    }
}
