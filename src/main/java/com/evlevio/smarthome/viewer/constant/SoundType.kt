/*
 * Maps the three prompt-sound kinds to the integer codes 1 to 3 and back, and valueOfInt returns
 * CUSTOMIZE_PROMPT_TONE for any code outside that range, such as 0 or 4.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.Keep

@Keep
enum class SoundType(private var value: Int) {

    /**
     * 自定义提示音
     */
    CUSTOMIZE_PROMPT_TONE(1),

    /**
     * 本地提示音
     */
    LOCAL_TONE(2),

    /**
     * 文字转语音
     */
    WORD_TO_LANGUAGE(3);

    fun intValue(): Int {
        return value
    }

    companion object {
        fun valueOfInt(value: Int): SoundType {
            return when (value) {
                1 -> CUSTOMIZE_PROMPT_TONE
                2 -> LOCAL_TONE
                3 -> WORD_TO_LANGUAGE
                else -> CUSTOMIZE_PROMPT_TONE
            }
        }
    }
}
