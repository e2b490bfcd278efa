/*
 * The pop-up ad banner over the device list: a plain ConvenientBanner of ad images, its size
 * taken from the layout (unlike MyBannerView, which sizes itself to the screen width).
 */
package com.torrelia.framwork.view.banner

import android.content.Context
import android.util.AttributeSet
import com.bigkoo.convenientbanner.ConvenientBanner
import com.torrelia.carepro.model.ImageTitleBean

class DeviceListPopupBanner : ConvenientBanner<ImageTitleBean> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
