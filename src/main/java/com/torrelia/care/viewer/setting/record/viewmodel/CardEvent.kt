package com.torrelia.care.viewer.setting.record.viewmodel

/** One-off results of the SD card page of the record settings. */
sealed class CardEvent {
    /** The card's remaining space as a percentage of its capacity, and the text that shows it. */
    class Capacity(private val percent: Int, private val text: String) : CardEvent() {
        fun percent(): Int = percent

        fun text(): String = text
    }

    /** The card could not be read: 1 card not supported, 3 card being formatted, other codes no card. */
    class Error(private val code: Int) : CardEvent() {
        fun code(): Int = code
    }

    /** The card setting was saved. */
    object Success : CardEvent()
}
