/*
 * Chooses and remembers, per device, which video decoding path to use. The choice is stored as an
 * int in shared preferences under the device id plus "DECODE", and HARD_GOOGLE is assumed when
 * nothing is stored. getDeviceDecodeType reads that choice, and onFailChangeDecode moves it one
 * step down the chain HARD_GOOGLE, HARD_DEFAULT, SOFT_DECODE.
 */
package com.evlevio.smarthome.viewer.business.impl

import android.media.MediaCodecList
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.DecodeTypeEnum
import com.torrelia.framwork.utiles.EasySP
import java.util.Locale
import logging.AppLogger

const val H264_DECODE_NAME = "OMX.google.h264.decoder"

const val H265_DECODE_NAME = "OMX.google.hevc.decoder"

fun getDeviceDecodeType(deviceId: String, isH265: Boolean): DecodeTypeEnum {
    val spDecode = EasySP.init(ApplicationProxy.getApplication())
    val deviceDecodeType = spDecode.getInt(
        "${deviceId}DECODE",
        DecodeTypeEnum.HARD_GOOGLE.intValue()
    )

    AppLogger.log("DecoderExt", "deviceDecodeType:$deviceDecodeType,isH265:$isH265"
            + ",isHarmonyOS:${isHarmonyOS()}"
            +",isSupportGoogleDecoder:${isSupportGoogleDecoder(if(isH265) H265_DECODE_NAME else H264_DECODE_NAME)}")

    // A stored HARD_GOOGLE that fails either check does not fall back to HARD_DEFAULT: it reaches
    // the else branch and yields SOFT_DECODE.
    if (
        !isHarmonyOS() && //如果是鸿蒙系统就不要用这个硬解码了
        deviceDecodeType == DecodeTypeEnum.HARD_GOOGLE.intValue()
        && isSupportGoogleDecoder(if(isH265) H265_DECODE_NAME else H264_DECODE_NAME)
    ) {
        AppLogger.log("DecoderExt", "name:${DecodeTypeEnum.HARD_GOOGLE}")
        return DecodeTypeEnum.HARD_GOOGLE
    }

    return if (deviceDecodeType == DecodeTypeEnum.HARD_DEFAULT.intValue()) {
        DecodeTypeEnum.HARD_DEFAULT
    } else {
        DecodeTypeEnum.SOFT_DECODE
    }
}


fun isHarmonyOS(): Boolean {
    try {
        // If the class cannot be loaded, or the method cannot be found or invoked, the catch below
        // is reached and the result is false.
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        val osBrand = buildExClass.getMethod("getOsBrand")
        val classLoader = buildExClass.classLoader
        // True only when the class came from the boot loader (its loader has no parent) and the
        // brand string equals "harmony" exactly.
        return (osBrand != null
                && classLoader != null && classLoader.parent == null
                && "harmony" == osBrand.invoke(buildExClass))
    } catch (e: Exception) {
    }
    return false
}


/**
 * 判断设备是否存在某一个google解码器
 */
fun isSupportGoogleDecoder(decoderName: String): Boolean {
    // Both names are lowercased, so the match ignores case but must cover the whole name, not a
    // prefix.
    val lowerDecoderName = decoderName.lowercase(Locale.getDefault())
    val numCodecs = MediaCodecList.getCodecCount()
    for (i in 0 until numCodecs) {
        val codecInfo = MediaCodecList.getCodecInfoAt(i)
        val codecName = codecInfo.name
        AppLogger.log("DecoderExt", "name:${codecName}")
        val lowerCodecName = codecName.lowercase(Locale.getDefault())
        if (lowerCodecName == lowerDecoderName) {
            return true
        }
    }
    return false
}

fun onFailChangeDecode(deviceId:String):DecodeTypeEnum{
    val spDecode = EasySP.init(ApplicationProxy.getApplication())
    val type =  spDecode.getInt("${deviceId}DECODE",DecodeTypeEnum.HARD_GOOGLE.intValue())
    // An unset key counts as HARD_GOOGLE, so the first failure stores HARD_DEFAULT. Any other
    // value, including SOFT_DECODE, stores SOFT_DECODE, so the chain ends there.
    return if(type == DecodeTypeEnum.HARD_GOOGLE.intValue()){
        putDeviceDecodeType(deviceId, DecodeTypeEnum.HARD_DEFAULT)
        DecodeTypeEnum.HARD_DEFAULT
    }else{
        putDeviceDecodeType(deviceId, DecodeTypeEnum.SOFT_DECODE)
        DecodeTypeEnum.SOFT_DECODE
    }
}

fun putDeviceDecodeType(deviceId: String, decodeTypeEnum: DecodeTypeEnum){
    val spDecode = EasySP.init(ApplicationProxy.getApplication())
    spDecode.putInt("${deviceId}DECODE",decodeTypeEnum.intValue())
}
