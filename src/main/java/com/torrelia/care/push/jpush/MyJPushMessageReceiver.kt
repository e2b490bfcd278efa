package com.torrelia.care.push.jpush

import cn.jpush.android.service.JPushMessageReceiver

/**
 * <功能描述>集成极光推送需要用到的接收器
 */

class MyJPushMessageReceiver : JPushMessageReceiver()
