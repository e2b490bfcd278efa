package util

import api.endpoints.ExtraKeys

import com.hm.base.HmBaseApplication
import com.torrelia.framwork.utiles.EasySP

/**
 * Build and debug switches kept in the app's preferences.
 */
object EnvFlags {
    /** True when the SDK is switched to the test server (preference sdk_dev_environment). */
    fun isTestEnv(): Boolean =
        EasySP.init(HmBaseApplication.getInstance()).getBoolean(ExtraKeys.SDK_DEV_ENVIRONMENT, false)
}
