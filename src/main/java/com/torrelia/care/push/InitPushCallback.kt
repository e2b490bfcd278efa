package com.torrelia.care.push

/**
 * Outcome of registering with the push platform of the phone: the platform, the registration id
 * it gave, and the package name (or user account) and app key the server needs to reach it.
 */
interface InitPushCallback {
    fun onInitPushSuccess(
        platformEnum: PushManager.PushPlatformEnum,
        regId: String,
        packageName: String,
        appKey: String
    )

    fun onInitPushFailed(code: Int)
}
