/*
 * Fetches a device's recording package from the web API as a cold flow that runs on the IO
 * dispatcher. The request uses the device's SDK info and a language tag chosen by build type. It
 * makes a suspending Retrofit call under a 15-second timeout. The flow always emits exactly one
 * value, either the response body or an empty response.
 */
package com.torrelia.care.network.repository

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.RecordingPackageReq
import com.torrelia.framwork.network.model.RecordingPackageResponse
import config.AppWebUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.ApiService
import retrofit2.awaitResponse

class ChargePackageRepository {

    companion object {
        val instance: ChargePackageRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChargePackageRepository()
        }
    }

    // Fetches the recording package of the device; emits an empty response on failure
    fun getRecordingPackage(deviceId: String): Flow<RecordingPackageResponse> = flow {
        withTimeout(1000 * 15) {// 15秒超时
            // The request's first field is the device's sdkVersion written as a hexadecimal
            // string.
            val encryptDeviceId =
                Integer.toHexString(ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion)
            val lang = if (HmBaseApplication.isGooglePlayVersion()) "Recording_EN" else "Recording_CN"
            val response =
                RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getBaseUrl())
                    .create(ApiService::class.java)
                    .recordingPackage(RecordingPackageReq(encryptDeviceId, deviceId,lang)).awaitResponse()

            // Both a failed HTTP status and a null body fall back to an empty response.
            val body = response.takeIf { it.isSuccessful && it.body() != null }?.body()
            emit(body ?: RecordingPackageResponse())
        }
    }.catch {
        // Timeout and network exceptions thrown upstream end here, so collectors get an empty
        // response instead of an exception.
        emit(RecordingPackageResponse())
    }.flowOn(Dispatchers.IO)
}
