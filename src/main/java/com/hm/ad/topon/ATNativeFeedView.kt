/*
 * Renders a self-rendered native ad into a view that wraps the SDK's native ad container.
 * Construction inflates a fixed layout and caches two child views, which the getters expose.
 * renderAdView then reads each field of an ATNativeMaterial and fills the matching child of the
 * self-render view, hiding the child when the field is missing. It sizes the media area from the
 * main image's aspect ratio and records the views it shows on the ATNativePrepareInfo: the click
 * list, CTA, icon, description, logo, close button and choice-view layout.
 */
package com.hm.ad.topon

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.hm.ad.R
import display.DisplayUtils

class ATNativeFeedView : FrameLayout {
    /**
     * Both lateinit fields are assigned in init, which every constructor reaches, so they are set
     * once construction returns.
     */
    private lateinit var mSelfRenderView: View

    private lateinit var vATNativeAdView: ATNativeView

    /**
     * The shorter constructors chain down to the three-argument one with null attrs and a
     * defStyleAttr of 0, so init runs exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout, which
        // is why findViewById on this works straight after.
        LayoutInflater.from(context).inflate(R.layout.at_native_ad_view_layout, this, true)
        vATNativeAdView = findViewById(R.id.native_ad_view)
        mSelfRenderView = findViewById(R.id.native_self_render_view)
    }

    /**
     * The cached ATNativeView is returned under its ATNativeAdView type.
     */
    fun getATNativeAdView(): ATNativeAdView {
        return vATNativeAdView
    }

    fun getSelfRenderView(): View {
        return mSelfRenderView
    }

    fun renderAdView(
        context: Context,
        adMaterial: ATNativeMaterial,
        nativePrepareInfo: ATNativePrepareInfo,
    ) {
        // Five dp on every side adds up to ten dp horizontally, which is the amount expectWidth
        // subtracts from the screen width below.
        val padding: Int = DisplayUtils.dipToPx(context, 5f)
        mSelfRenderView.setPadding(padding, padding, padding, padding)
        val vTitle = mSelfRenderView.findViewById<TextView>(R.id.native_ad_title)
        val vDesc = mSelfRenderView.findViewById<TextView>(R.id.native_ad_desc)
        val vCTA = mSelfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)
        val vFrom = mSelfRenderView.findViewById<TextView>(R.id.native_ad_from)
        val vIconArea = mSelfRenderView.findViewById<FrameLayout>(R.id.native_ad_image)
        val vMediaArea =
            mSelfRenderView.findViewById<FrameLayout>(R.id.native_ad_content_image_area)
        val vAdLogo = mSelfRenderView.findViewById<ATNativeImageView>(R.id.native_ad_logo)
        val vCloseBtn = mSelfRenderView.findViewById<View>(R.id.native_ad_close)
        val vShakeView =
            mSelfRenderView.findViewById<FrameLayout>(R.id.native_ad_shake_view_container)
        val vAdLogoContainer: FrameLayout = mSelfRenderView.findViewById(R.id.native_ad_logo_container)
        // Only views that end up shown with content are added, except the description, CTA and
        // icon, which are also handed to their own setters on the prepare info.
        val mClickViewList = mutableListOf<View>()

        // Title of the ad
        // 广告标题
        val title = adMaterial.getTitle()
        // The title joins the click list but, unlike the other text fields, is given to no setter
        // on the prepare info.
        if (!TextUtils.isEmpty(title)) {
            vTitle.text = title
            mClickViewList.add(vTitle)
            vTitle.visibility = VISIBLE
        } else {
            vTitle.visibility = GONE
        }

        // Description of the ad
        // 广告描述
        val desc = adMaterial.getDescriptionText()
        if (!TextUtils.isEmpty(desc)) {
            vDesc.text = desc
            nativePrepareInfo.setDescView(vDesc)
            mClickViewList.add(vDesc)
            vDesc.visibility = VISIBLE
        } else {
            vDesc.visibility = GONE
        }

        // Icon View of the ad
        // 广告Icon View
        val iconView = adMaterial.getAdIconView()
        val iconUrl = adMaterial.getIconImageUrl()
        // Clearing first keeps repeated renders of the same view from stacking old icons.
        vIconArea.removeAllViews()
        val atNativeImageView = ATNativeImageView(context)
        if (iconView != null) {
            vIconArea.addView(iconView)
            nativePrepareInfo.setIconView(iconView)
            mClickViewList.add(iconView)
            vIconArea.visibility = VISIBLE
        } else if (!TextUtils.isEmpty(iconUrl)) {
            vIconArea.addView(atNativeImageView)
            atNativeImageView.setImage(iconUrl)
            nativePrepareInfo.setIconView(atNativeImageView)
            mClickViewList.add(atNativeImageView)
            vIconArea.visibility = VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, while the other missing fields use
            // GONE and give theirs up.
            vIconArea.visibility = INVISIBLE
        }

        // Call to action of the ad
        // 广告CTA按钮
        val callToAction = adMaterial.getCallToActionText()
        if (!TextUtils.isEmpty(callToAction)) {
            vCTA.text = callToAction
            nativePrepareInfo.setCtaView(vCTA)
            mClickViewList.add(vCTA)
            vCTA.visibility = VISIBLE
        } else {
            vCTA.visibility = GONE
        }

        // Video or main image view of the ad
        // 广告主图或视频
        val mediaView = adMaterial.getAdMediaView(vMediaArea)
        val imageHeight = adMaterial.getMainImageHeight()
        val imageWidth = adMaterial.getMainImageWidth()
        val phoneWidth: Int = context.resources.displayMetrics.widthPixels //获取手机宽度
        val expectWidth: Int = phoneWidth - DisplayUtils.dipToPx(context, 10f)
        var mediaLayoutParam =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        // Example with a 1080 px wide screen at density 3: expectWidth is 1080 - 30 = 1050. A
        // 1280x720 image gives 1050*720/1280 = 590 by integer division, at a fixed width of 1050.
        // A portrait or square image, or unknown sizes of zero or less, give MATCH_PARENT width
        // and 1050*600/1024 = 615.
        if (imageWidth > 0 && imageHeight > 0) {
            // 根据图片宽高调整视频区域大小
            if (imageWidth > imageHeight) {
                val expectHeight = expectWidth * imageHeight / imageWidth
                mediaLayoutParam =
                    FrameLayout.LayoutParams(
                        expectWidth,
                        expectHeight,
                    )
            } else {
                // 固定视频区域大小
                mediaLayoutParam.width = FrameLayout.LayoutParams.MATCH_PARENT
                mediaLayoutParam.height = expectWidth * 600 / 1024
            }
        } else {
            mediaLayoutParam.width =
                FrameLayout.LayoutParams.MATCH_PARENT
            mediaLayoutParam.height = expectWidth * 600 / 1024
        }

        vMediaArea.removeAllViews()
        if (mediaView != null) {
            // A view can have only one parent, so the SDK's media view is detached from any
            // earlier parent before addView.
            if (mediaView.parent != null) {
                (mediaView.parent as ViewGroup).removeView(mediaView)
            }
            // Centering matters in the landscape case, where the width is expectWidth rather than
            // MATCH_PARENT.
            mediaLayoutParam.gravity = Gravity.CENTER
            mediaView.layoutParams = mediaLayoutParam
            vMediaArea.addView(mediaView, mediaLayoutParam)
            mClickViewList.add(mediaView)
            vMediaArea.visibility = VISIBLE
        } else if (!TextUtils.isEmpty(adMaterial.getMainImageUrl())) {
            val mainImageView = ATNativeImageView(context)
            mainImageView.setImage(adMaterial.getMainImageUrl())
            mainImageView.layoutParams = mediaLayoutParam
            vMediaArea.addView(mainImageView, mediaLayoutParam)
            // Only the fallback image is registered with setMainImageView; the SDK media view is
            // only put in the click list.
            nativePrepareInfo.setMainImageView(mainImageView)
            mClickViewList.add(mainImageView)
            vMediaArea.visibility = VISIBLE
        } else {
            vMediaArea.removeAllViews()
            vMediaArea.visibility = GONE
        }

        // Native ad info
        // 广告Logo
        val adLogoView: View? = adMaterial.getAdLogoView()
        // An SDK-supplied logo view goes into its container. Otherwise the container is hidden and
        // vAdLogo shows the choice icon URL, or else the logo bitmap. Only the URL case registers
        // vAdLogo as the logo view.
        if (adLogoView != null) {
            vAdLogoContainer.visibility = VISIBLE
            vAdLogoContainer.removeAllViews()
            vAdLogoContainer.addView(adLogoView)
        } else {
            vAdLogoContainer.visibility = GONE
            val logoUrl = adMaterial.getAdChoiceIconUrl()
            val adLogo = adMaterial.getAdLogo()
            if (!TextUtils.isEmpty(logoUrl)) {
                vAdLogo.setImage(logoUrl)
                nativePrepareInfo.setAdLogoView(vAdLogo)
                vAdLogo.visibility = VISIBLE
            } else if (adLogo != null) {
                vAdLogo.setImageBitmap(adLogo)
                vAdLogo.visibility = VISIBLE
            } else {
                vAdLogo.setImageBitmap(null)
                vAdLogo.visibility = GONE
            }
        }

        // Source of the ad
        // 广告来源
        val adFrom = adMaterial.getAdFrom()
        if (!TextUtils.isEmpty(adFrom)) {
            vFrom.text = adFrom
            vFrom.visibility = VISIBLE
        } else {
            vFrom.visibility = GONE
        }
        // The source view is registered whether it was shown or hidden above.
        nativePrepareInfo.setAdFromView(vFrom)

        // Shake View of the ad
        // 广告摇一摇View
        val sp = DisplayUtils.dipToPx(context, 100f)
        val ss = DisplayUtils.dipToPx(context, 100f)
        val shakeView = adMaterial.getShakeView(sp, ss) { }
        if (shakeView != null && vShakeView != null) {
            vShakeView.visibility = VISIBLE
            vShakeView.removeAllViews()
            val flp = FrameLayout.LayoutParams(sp, ss)
            flp.gravity = Gravity.CENTER
            vShakeView.addView(shakeView, flp)
        } else if (vShakeView != null) {
            vShakeView.removeAllViews()
            vShakeView.visibility = GONE
        }

        // Choice View of the ad
        // 广告Choice View
        val flp = FrameLayout.LayoutParams(
            DisplayUtils.dipToPx(
                context, 40f
            ), DisplayUtils.dipToPx(
                context, 10f
            )
        )
        // Only layout params are handed over for the choice view, 40x10 dp in the bottom-right
        // corner; no view is created here.
        flp.gravity = Gravity.BOTTOM or Gravity.RIGHT
        nativePrepareInfo.setChoiceViewLayoutParams(flp)
        nativePrepareInfo.setCloseView(vCloseBtn)
        // The list is passed after every branch above has had its chance to add its view.
        nativePrepareInfo.setClickViewList(mClickViewList)
        // The extended prepare info receives the CTA as its only creative-click view, added
        // whatever its visibility.
        if (nativePrepareInfo is ATNativePrepareExInfo) {
            val creativeList = mutableListOf<View>()
            creativeList.add(vCTA)
            nativePrepareInfo.setCreativeClickViewList(creativeList)
        }
    }
}
