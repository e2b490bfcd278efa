package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** The device configuration part of a package query; the app sends it empty. */
@Keep
class DevCfg
