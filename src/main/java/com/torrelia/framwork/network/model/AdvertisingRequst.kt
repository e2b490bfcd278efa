/*
 * Request parameters for fetching an advertisement. The id, adcode, width and height fields
 * default to empty. The country code, language and user id defaults are read from the application
 * and the SDK each time an instance is built without them.
 */
package com.torrelia.framwork.network.model

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.utiles.StringUtils

data class AdvertisingRequst(
    var id:String = "",
    var adcode:String = "",
    var width:String = "",
    var height:String = "",
    var appver:String = "3.5.0",
    var appid:String = "YOUR_APP_ID",
    var companyid:String = "YOUR_COMPANY_ID",
    var countryCode:String = StringUtils.getCountryZipCode(BaseApplication.getInstance()),
    var platform:String = "2",
    var lang:String = ZJUtil.getCurLanguage().toString(),
    var uid:String = ZJViewerSdk.getInstance().userInstance.userId
)
