/*
 * Sets up an auto-scrolling image banner. The one-argument constructor gives it an initial height
 * based on screen width, and initView wires pages, indicator dots, looping and click forwarding on
 * a posted task. Each page holder gets a HeightCallback that later replaces this banner's layout
 * params with the loaded image's height.
 */
package com.torrelia.framwork.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bigkoo.convenientbanner.ConvenientBanner
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R
import com.torrelia.framwork.callback.BannerAdClickCallback
import com.torrelia.framwork.utiles.ScreenUtils

class MyBannerView : ConvenientBanner<ImageTitleBean> {

    private var datas: ArrayList<ImageTitleBean>? = null
    /**
     * Assigned by NetworkHolderCreator on each createHolder call, so it holds the last holder
     * created.
     */
    var networkImageHolderView: NetworkImageHolderView? = null

    constructor(context: Context?) : super(context) {
        initLayout()
    }

    /**
     * These constructors skip initLayout, so the banner keeps its layout-file size until an image
     * height arrives.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    fun initLayout() {
        val top: Float = context.resources.getDimension(R.dimen.dp_10)
        // screen width minus the scaled side margins
        val availableWidth: Float = ScreenUtils.getScreenWidth() - top * 2 * 0.27f
        // The result is truncated to int: with a width of 1080 and dp_10 at 30px, the height is
        // 1080 − 16.2, which becomes 1063.
        this.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, availableWidth.toInt())
    }

    /**
     * 初始化 Banner
     */
    fun initView(imageList: ArrayList<ImageTitleBean>, callback: BannerAdClickCallback) {

        val heightCallback: HeightCallback = HeightCallback(this)

        // The setup runs later on the view's message queue, not inside this call.
        post {
            setPages(NetworkHolderCreator(this, heightCallback), imageList);
            //设置小点
            "" + imageList.size + " > 1 = " + (imageList.size > 1);
            if (imageList.size > 1) {
                setPageIndicator(
                    intArrayOf(
                        R.drawable.dot_unselected,
                        R.drawable.dot_selected
                    )
                );
                //开始滚动
                setCanLoop(true);
                // The first image's show_time_length is multiplied by 1000 for the turning
                // interval; for example, 5 gives 5000.
                startTurning(imageList[0]?.show_time_length?.times(1000)?.toLong()!!);
            } else {
                // With zero or one image there is no looping, no dots and no auto-turning.
                setCanLoop(false);
            }

            // The clicked position indexes imageList directly.
            setOnItemClickListener { i ->
                callback.onBannerAdClick(imageList.get(i))
            }
            notifyDataSetChanged()
        }



    }
}
