package com.torrelia.care.viewer.setting.pir

import com.torrelia.care.viewer.setting.detect.DetectItem

/** First data of a PIRDetectAdapter: the same rows PirDetectDataProcessor rebuilds after each change. */
object DetectAdapterFactory {

    @JvmStatic
    fun create(helper: PirDetectHelper): MutableList<DetectItem> = PirDetectDataProcessor.buildDetectItems(helper)
}
