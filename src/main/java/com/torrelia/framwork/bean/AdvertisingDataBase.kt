/*
 * Advertising record that LitePal persists and that is serializable; a new instance has adType 1
 * and timeEnd 0.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep
import java.io.Serializable
import org.litepal.crud.LitePalSupport

/**
 * 广告数据
 */
@Keep
class AdvertisingDataBase : LitePalSupport(), Serializable {
    var advertisingKey: String? = null

    var adType: Int? = 1

    var timeEnd: Int? = 0
}
