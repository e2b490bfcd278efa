package com.torrelia.care.push.jpush

import cn.jpush.android.service.JCommonService

/**
 * <功能描述>极光推送需要继承的service
 */

class MyJCommonService : JCommonService()
