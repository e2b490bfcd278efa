package callback

import com.torrelia.carepro.model.ImageTitleBean

import java.util.HashMap

/**
 * Outcome of a splash ad: an error, a local (own) ad to show instead, or the stages of a network
 * ad (info for reporting, exposure, click, loaded).
 */
interface AdCallback {
    fun onError(code: String, message: String)

    fun onLocalAd(info: ImageTitleBean?)

    fun onAdInfo(map: HashMap<String, String>)

    fun onAdClick()

    fun onAdExposure()

    /** jump tells whether the ad leads on to another page when it ends. */
    fun onAdLoaded(jump: Boolean)
}
