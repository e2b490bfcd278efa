/*
 * Renders a TopOn native ad into the native_ad_item layout and records which child views should
 * react to clicks. createView stores adStyle for renderAdView. renderAdView resets the reused
 * widgets, passes the close and custom views to the ad through ExtraInfo, and fills the layout in
 * one of two ways. An express ad gets only the SDK media view; a self-rendered ad gets icon, logo,
 * media, title, description and call-to-action. Callers set width, closeView and versionEnabled
 * beforehand and read getClickViews and getCustomViews afterwards, since both lists are rebuilt on
 * each render.
 */
package com.torrelia.care.ad.topOnAD

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.torrelia.care.R

class TopOnNativeAdRenderer(var context: Context?) : ATNativeAdRenderer<CustomNativeAd> {
    var adView: View? = null
    var adStyle = 0
    var adType: String? = null
    /**
     * Views that trigger the ad's main click. The list is cleared at the start of each render,
     * then filled with the call-to-action (unless adStyle is 8), the fallback icon, the fallback
     * main image, the title and the description.
     */
    var mainClickViews: MutableList<View?> = ArrayList()
    /**
     * Replaced by a new list on each render. It receives the call-to-action only when adStyle is 8
     * and is otherwise empty.
     */
    var extraViews: MutableList<View?> = ArrayList()
    /**
     * Read during renderAdView for ExtraInfo and for visibility, so it must be set before
     * rendering to take effect.
     */
    var closeView: View? = null
    /**
     * Pixel width used to size media: express ads with adStyle 6 or 66 get height width*3/4, and
     * self-rendered media get width*600/1024.
     */
    var width = 0
    var versionEnabled = false

    fun setVersionAllowed(isAllowed: Boolean) {
        versionEnabled = isAllowed
    }

    fun setCloseImageView(close: ImageView?) {
        closeView = close
    }

    fun getClickViews(): List<View?>? = mainClickViews

    fun getCustomViews(): List<View?>? = extraViews

    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
    }

    fun setAdWidth(width: Int) {
        this.width = width
    }

    /**
     * Each call replaces adView and overwrites the adStyle that the next renderAdView reads.
     */
    override fun createView(context: Context?, adStyle: Int): View? {
        adView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null)
        this.adStyle = adStyle
        if (adView!!.parent != null) {
            val parent = adView!!.parent as ViewGroup
            parent.removeView(adView)
        }
        return adView
    }

    override fun renderAdView(view: View, nativeAd: CustomNativeAd) {
        val customViewList: MutableList<View?> = ArrayList()
        mainClickViews.clear()
        val titleView = view.findViewById<TextView>(R.id.native_ad_title)
        val textView = view.findViewById<TextView>(R.id.native_ad_desc)
        val ctaView = view.findViewById<TextView>(R.id.native_ad_install_btn)
        val fromView = view.findViewById<TextView>(R.id.native_ad_from)
        val nativeAdMediaContainer =
            view.findViewById<FrameLayout>(R.id.native_ad_content_image_area)
        val nativeAdIconView = view.findViewById<FrameLayout>(R.id.native_ad_image)
        val logoImageView = view.findViewById<ATNativeImageView>(R.id.native_ad_logo)
        val versionAreaView = view.findViewById<View>(R.id.native_ad_version_area)
        val versionTextView = view.findViewById<TextView>(R.id.native_ad_version)
        versionTextView.setText(Html.fromHtml("<u>" + "版本" + "</u>"))
        // The version area starts hidden for every ad, and only the self-rendered branch below
        // shows it again. The version text itself is shown only for adStyle 8 with versionEnabled.
        versionAreaView.setVisibility(View.GONE)
        if (adStyle == 8) {
            if (versionEnabled) {
                customViewList.add(versionTextView)
                versionTextView.setVisibility(View.VISIBLE)
            } else {
                versionTextView.setVisibility(View.GONE)
            }
        } else {
            versionTextView.setVisibility(View.GONE)
        }
        customViewList.add(ctaView)
        // ExtraInfo is attached before the view contents are set. It carries closeView and the
        // custom views: the version text when shown, then the call-to-action.
        nativeAd.setExtraInfo(
            CustomNativeAd.ExtraInfo.Builder()
                .setCloseView(closeView)
                .setCustomViewList(customViewList)
                .build()
        )

        val appInfo = nativeAd.adAppInfo
        if (appInfo != null) {
            StringBuilder("AppInfo:")
                .append(appInfo.toString())
        }

        /**
         * Clickable Views
         */
        extraViews = ArrayList()
        if (adStyle == 8) {
            extraViews!!.add(ctaView)
        } else {
            mainClickViews.add(ctaView)
        }
        val from = ""
        titleView.text = ""
        textView.text = ""
        ctaView.text = ""
        fromView.text = ""
        titleView.text = ""
        nativeAdMediaContainer.removeAllViews()
        nativeAdIconView.removeAllViews()
        logoImageView.setImageDrawable(null)

        val mediaView = nativeAd.getAdMediaView(nativeAdMediaContainer, nativeAdMediaContainer.width)

        StringBuilder("Ad Interaction type:")
            .append(if (nativeAd.nativeAdInteractionType == 1) "Application" else "UNKNOW")
        adType = nativeAd.adType
        if (adType == "1") {
            StringBuilder("Ad source type: Video, video duration: ")
                .append(nativeAd.videoDuration)
        } else if (adType == "2") {
        }

        //amap : custom type
        val amap = nativeAd.nativeType
        // Express ads bring their own rendered content, so the text, icon, logo and close widgets
        // are hidden and only mediaView is added. The !! requires the SDK to supply that view.
        if (nativeAd.isNativeExpress) {
            titleView.visibility = View.GONE
            textView.visibility = View.GONE
            ctaView.visibility = View.GONE
            logoImageView.visibility = View.GONE
            nativeAdIconView.visibility = View.GONE
            if (closeView != null) {
                closeView!!.visibility = View.GONE
            }
            //First Made sure mediaView has no parent
            if (mediaView!!.parent != null) {
                val parent = mediaView.parent as ViewGroup
                parent.removeView(mediaView)
            }
            var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            // For adStyle 6 or 66 the height is fixed at three quarters of width, e.g. width 800
            // gives 600; other styles wrap content.
            if (adStyle == 6 || adStyle == 66) {
                layoutHeight = width * 3 / 4
            }
            nativeAdMediaContainer.addView(
                mediaView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutHeight
                )
            )
        } else {
            titleView.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            ctaView.visibility = View.VISIBLE
            logoImageView.visibility = View.VISIBLE
            nativeAdIconView.visibility = View.VISIBLE
            versionAreaView.visibility = View.VISIBLE
            if (closeView != null) {
                closeView!!.visibility = View.VISIBLE
            }

            /**
             * Add IconView
             */
            val iconView = nativeAd.adIconView
            val iconImageView = ATNativeImageView(context)
            // An SDK-supplied icon view is used as is. Otherwise the icon URL is loaded into a new
            // image view, which also becomes a main click view.
            if (iconView == null) {
                nativeAdIconView.addView(iconImageView)
                iconImageView.setImage(nativeAd.iconImageUrl)
                mainClickViews.add(iconImageView)
            } else {
                nativeAdIconView.addView(iconView)
            }
            // The ad-choice icon URL wins over the adLogo bitmap; with neither, the logo stays
            // empty from the reset above.
            if (!TextUtils.isEmpty(nativeAd.adChoiceIconUrl)) {
                logoImageView.setImage(nativeAd.adChoiceIconUrl)
            } else if (nativeAd.adLogo != null) {
                logoImageView.setImageBitmap(nativeAd.adLogo)
            }
            // Self-rendered media use a 1024:600 ratio: width 720 gives 432000/1024 = 421 by
            // integer division. A width of 0 falls back to WRAP_CONTENT.
            var mainImageHeight = width * 600 / 1024
            if (mainImageHeight <= 0) {
                mainImageHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val baseHeight: Int = 0
            // Media priority is the SDK media view, then a VideoView for a non-empty videoUrl,
            // then an image from mainImageUrl. Only the image fallback is added to the click
            // views.
            if (mediaView != null) {
                if (mediaView.parent != null) {
                    val parent = mediaView.parent as ViewGroup
                    parent.removeView(mediaView)
                }
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mainImageHeight
                )
                params.gravity = Gravity.CENTER
                mediaView.layoutParams = params
                nativeAdMediaContainer.addView(mediaView, params)
            } else if (!TextUtils.isEmpty(nativeAd.videoUrl)) {
                //Self-rendering Video Ads
                val videoUrl = nativeAd.videoUrl
                val videoView: View = createVideoView(
                    context, videoUrl
                )
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mainImageHeight
                )
                params.gravity = Gravity.CENTER
                videoView.layoutParams = params
                nativeAdMediaContainer.addView(videoView, params)
            } else {
                //Self-rendering Image Ads
                val rawMainImageView = ATNativeImageView(context)
                rawMainImageView.setImage(nativeAd.mainImageUrl)
                val rawMainImageViewParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mainImageHeight - baseHeight
                )
                rawMainImageView.layoutParams = rawMainImageViewParams
                nativeAdMediaContainer.addView(rawMainImageView, rawMainImageViewParams)
                mainClickViews.add(rawMainImageView)
            }
            titleView.text = nativeAd.title
            textView.text = nativeAd.descriptionText
            if (!TextUtils.isEmpty(nativeAd.callToActionText)) {
                ctaView.visibility = View.VISIBLE
                ctaView.text = nativeAd.callToActionText
            } else {
                ctaView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.adFrom)) {
                fromView.text = if (nativeAd.adFrom != null) nativeAd.adFrom else from
                fromView.visibility = View.VISIBLE
            } else {
                fromView.visibility = View.GONE
            }
            // Title and description become click views only for self-rendered ads; express ads
            // leave them out.
            mainClickViews.add(titleView)
            mainClickViews.add(textView)
        }
    }

    /**
     * Playback is started as soon as the URI is set, before the view is added to the container.
     * The prepared callback goes to onVideoPrepared.
     */
    private fun createVideoView(context: Context?, videoUrl: String): View {
        val videoView = VideoView(context)
        videoView.setVideoURI(Uri.parse(videoUrl))
        videoView.setOnPreparedListener { mp -> onVideoPrepared(mp) }
        videoView.start()
        return videoView
    }
}
