/*
 * Defines four sound file source codes, 0 to 3, and normalizes an incoming integer to one of them.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

object SoundFileType {
    /**
     * 设备文件
     */
    const val DEVICE_SOUND_FILE = 0

    /**
     * 自定义文件
     */
    const val CUSTOM_SOUND_FILE = 1

    /**
     * 本地文件
     */
    const val LOCAL_SOUND_FILE = 2

    /**
     * 文字转语音
     */
    const val TEXT_TO_SOUND_FILE = 3

    @JvmStatic
    fun getSoundFileType(type: Int): Int {
        return when (type) {
            DEVICE_SOUND_FILE -> DEVICE_SOUND_FILE
            CUSTOM_SOUND_FILE -> CUSTOM_SOUND_FILE
            LOCAL_SOUND_FILE -> LOCAL_SOUND_FILE
            TEXT_TO_SOUND_FILE -> TEXT_TO_SOUND_FILE
            else -> -0x1
        }
    }

    /**
     * With SOURCE retention, this marker exists only in source and does not restrict which Int is
     * passed.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SOUND_FILE_TYPE
}
