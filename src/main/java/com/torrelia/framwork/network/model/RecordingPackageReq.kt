package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Query of the recording packages of a device: the encrypted and the plain device id, and the package family. */
@Keep
data class RecordingPackageReq(val encryptDeviceId: String?, val deviceId: String?, val lang: String?)
