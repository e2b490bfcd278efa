/*
 * A FrameLayout that shows a full-width image carousel above two half-width image tiles, all
 * filled from ImageTitleBean lists passed to loadData. Construction inflates the layout and sizes
 * the carousel once. loadData then shows, hides or blanks each area depending on whether its list
 * has items. Carousel pages and both tiles send taps through OnBannerClick, and each carousel bind
 * or tile tap sends an element code through reportData.
 */
package com.torrelia.care.view.userBannerAD

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.view.RoundImageView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator

import jump.PageJumper

import com.youth.banner.listener.OnBannerListener

import display.DisplayUtils

class UserBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnBannerListener<ImageTitleBean> {

    private var leftHalfBanner: RoundImageView? = null
    private var rightHalfBanner: RoundImageView? = null
    private var banner: Banner<ImageTitleBean, BannerImageAdapter<ImageTitleBean>>? = null
    private var isSettingheight = false
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_banner_layout, this, true)
        initView(view)
    }
    private fun initView(view:View){
        banner = view.findViewById(R.id.banner_ad)
        banner?.let { banner ->
            val lp = banner.layoutParams
            // Width is the screen width minus a dp_15 margin on each side. For example, a 1080 px
            // screen with dp_15 at 45 px gives 990, and the height becomes 990 / 69 * 16 = 229.56,
            // truncated to 229.
            lp.width =
                (DisplayUtils.getScreenWidth() - HmBaseApplication.getInstance().resources.getDimension(
                    com.torrelia.care.R.dimen.dp_15
                ) * 2).toInt()
            // the full banner keeps a 69:16 aspect ratio
            lp.height = (lp.width / 69f * 16f).toInt()
            banner.layoutParams = lp
        }
        leftHalfBanner = view.findViewById(R.id.anner_ad_2)
        rightHalfBanner = view.findViewById(R.id.anner_ad_3)
    }


    /**
     * Declared inner so it can reach the carousel and reportData of the enclosing view.
     */
    inner class Adapter(list: ArrayList<ImageTitleBean>) : BannerImageAdapter<ImageTitleBean>(list) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: ImageTitleBean,
            position: Int,
            size: Int
        ) {
            // A page bound while width is still 0 gets no image request.
            if (width > 0) {
                loadImage(banner!!.getContext(), data, holder.imageView, width)
            }
            // The code uses the 1-based position, so page 0 reports "C1". It runs on every bind,
            // not on a tap.
            reportData("C" + (position + 1))
        }
    }

    /**
     * Null or empty clickUrl does nothing. jumpType "1" hands the URL to PageJumper. Any other
     * jumpType, including null, opens the URL in OtherWebPageActivity under the "web_url" extra.
     */
    override fun OnBannerClick(data: ImageTitleBean, position: Int) {
        if (data.clickUrl.isNullOrEmpty()) return
        if ("1" == data.jumpType) {
            PageJumper.jump(context, data.clickUrl)
        } else {
            val intent = Intent(context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", data.clickUrl)
            context.startActivity(intent)
        }
    }

    private fun loadImage(
        context: Context,
        bean: ImageTitleBean,
        view: ImageView,
        viewWidth: Int
    ) {
        // Glide is bound to the application, so the request does not follow the activity's
        // lifecycle.
        Glide.with(HmBaseApplication.getInstance()).asBitmap().load(bean.imageUrl).into(view)
    }

    private fun reportData(clickId: String) {
        // Any exception, including a failed cast when the context is not a BasicActivity, is
        // caught here, so reporting never interrupts binding or clicks.
        try {
            // "index" holds the activity's pId only while getPageCode reads the map. It is removed
            // afterwards so it is not sent. ElementID ends up as "<page code>,<clickId>".
            val map: MutableMap<String, String> = LinkedHashMap()

            map["index"] = (context as BasicActivity).pId
            map["ElementID"] = AdAnalysisManager.getPageCode(context as BasicActivity, map) + "," + clickId
            map.remove("index")
            AdAnalysisManager.reportWithOptId(300, map)

        } catch (e: java.lang.Exception) {

        }
    }

    fun loadData(
        bannerData: ArrayList<ImageTitleBean>?,
        leftBannerData: ArrayList<ImageTitleBean>?,
        rightBannerData: java.util.ArrayList<ImageTitleBean>?
    ) {
        // Each call with data builds a new adapter. The lifecycle observer is attached only when
        // the context is an AppCompatActivity.
        banner?.apply {
            if (bannerData != null && bannerData.isNotEmpty()) {
                visibility = View.VISIBLE
                if (getContext() is AppCompatActivity) {
                    addBannerLifecycleObserver(context as AppCompatActivity)
                }
                setIndicator(RectangleIndicator(context))
                setBannerRound(20f)
                val adapter = Adapter(bannerData)
                adapter.setOnBannerListener(this@UserBannerView)

                setAdapter(adapter)
            } else {
                visibility = View.GONE
            }
        }
        // If both tile lists are null or empty, both tiles are GONE and the row collapses. If only
        // one has items, the other is INVISIBLE, so it keeps its space and the shown tile stays in
        // place. Only the first item of a list is used, and a tap reports D1 or E1 with position
        // 0.
        if (leftBannerData?.isNotEmpty() == true || rightBannerData?.isNotEmpty() == true) {
            leftHalfBanner?.apply {
                if (leftBannerData?.isNotEmpty() == true) {
                    visibility = View.VISIBLE
                    val bean=leftBannerData.get(0)
                    Glide.with(HmBaseApplication.getInstance()).load(bean.imageUrl).into(this)
                    this.setOnClickListener {
                        OnBannerClick(bean,0)
                        reportData("D1")
                    }
                } else {
                    visibility = View.INVISIBLE
                }
            }
            rightHalfBanner?.apply {
                if (rightBannerData?.isNotEmpty() == true) {
                    visibility = View.VISIBLE
                    val bean=rightBannerData.get(0)
                    Glide.with(HmBaseApplication.getInstance()).load(bean.imageUrl).into(this)
                    this.setOnClickListener {
                        OnBannerClick(bean,0)
                        reportData("E1")
                    }
                } else {
                    visibility = View.INVISIBLE
                }
            }
        } else {
            leftHalfBanner?.visibility = View.GONE
            rightHalfBanner?.visibility = View.GONE
        }
    }
}
