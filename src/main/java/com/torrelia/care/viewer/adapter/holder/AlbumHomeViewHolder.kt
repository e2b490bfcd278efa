/*
 * Lays out one AI album card: a 16:9 video thumbnail, a date label, and up to three picture slots,
 * which are two equal thumbnails and a narrow "more" tile. All sizes are computed from the screen
 * width on every bind. bindView first writes pixel sizes into the child layout params and sets the
 * divider height. It then fills the date labels, loads images through DeviceImageLoader and wires
 * clicks to AlbumHomeItemListener with a type code: 1 for the video, 2 for one picture with its
 * AIAlbumPicBean, 3 for the more tile. The video, picture-row and slot visibilities are set on
 * every bind, so recycled rows keep no stale state.
 */
package com.torrelia.care.viewer.adapter.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.torrelia.care.viewer.databinding.ItemAiAlbumLayoutBinding
import com.torrelia.framwork.manager.DeviceImageLoader
import util.DateTimeUtil
import display.DisplayUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import logging.AppLogger

class AlbumHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemView: View = itemView

    private var onItemListener : AlbumHomeItemListener? = null

    /**
     * The binding wraps the passed itemView, and every child view is reached through it.
     */
    private val binding = ItemAiAlbumLayoutBinding.bind(itemView)

    fun addOnClickListener(listener: AlbumHomeItemListener?) {
        onItemListener = listener
    }


    /**
     * Worked sizes for a 1080px-wide screen at density 3: videoWidth = 1080 - 360 = 720 and
     * videoHeight = 720*9/16 = 405. picWidth = (720 - 138)/2 = 291, and picHeight = 291*9/16 = 163
     * because integer division drops the fraction. moreWidth = 90.
     */
    fun bindView(model: AIAlbumVideoBean) {
        // 测量宽度
        val videoWidth = DisplayUtils.screenWidth(HmBaseApplication.getInstance()) - DisplayUtils.dp2px(HmBaseApplication.getInstance(), 120f)
        // 已知视频显示宽度，高度按比例
        val videoHeight = videoWidth*9/16
        // 已知视频显示宽度，那么图片显示宽度就能算出来
        val picWidth = (videoWidth-
                DisplayUtils.dp2px(HmBaseApplication.getInstance(), 46f)) /2
        // 已知图片显示宽度，高度按比例
        val picHeight = picWidth*9/16
        // 更多图片的显示 宽度为30
        val moreWidth = DisplayUtils.dp2px(HmBaseApplication.getInstance(), 30f)

        AppLogger.d("AlbumHomeViewHolder", "videoWidth:$videoWidth,videoHeight:$videoHeight,picWidth:$picWidth,picHeight:$picHeight,,moreWidth:$moreWidth")
        // Each layout params object is changed and then assigned back to the view, so the view
        // lays itself out again at the new size. Both picture slots get picWidth by picHeight. The
        // more tile keeps its own width and only takes picHeight.
        var layoutParams:ViewGroup.LayoutParams = binding.iaPicOneImage.layoutParams
        layoutParams.width = picWidth
        layoutParams.height = picHeight
        binding.iaPicOneImage.layoutParams = layoutParams
        layoutParams = binding.iaPicTwoImage.layoutParams
        layoutParams.width = picWidth
        layoutParams.height = picHeight
        binding.iaPicTwoImage.layoutParams = layoutParams
        // 更多图片只需要设置高度
        layoutParams = binding.iaPicMoreImage.layoutParams
        layoutParams.height = picHeight
        binding.iaPicMoreImage.layoutParams = layoutParams

        // 设置一下分割线的高度
        val splitLpm: ViewGroup.LayoutParams =binding.iaSplitLineView.layoutParams
        // The divider spans the video, the picture row and a 7dp gap: 405 + 163 + 21 = 589px in
        // the example above. With no video thumbnail it shrinks to the picture height minus 7dp,
        // which is 163 - 21 = 142px.
        var splitHeight = videoHeight+picHeight+DisplayUtils.dp2px(HmBaseApplication.getInstance(), 7f)
        // The video image is resized only when a thumbnail URL exists. Otherwise its whole layout
        // is hidden further down, so its size does not matter.
        if (TextUtils.isEmpty(model.videoPicUrl)) {
            splitHeight = picHeight - DisplayUtils.dp2px(HmBaseApplication.getInstance(), 7f)
        }else {
            //已知视频显示宽度，高度按比例
            layoutParams = binding.aiAlbumVideoImg.layoutParams
            layoutParams.width = videoWidth
            layoutParams.height = videoHeight
            binding.aiAlbumVideoImg.layoutParams = layoutParams
        }
        splitLpm.height =  splitHeight
        binding.iaSplitLineView.layoutParams = splitLpm
        AppLogger.d("AlbumHomeViewHolder","scaWidth:${DisplayUtils.screenWidth(HmBaseApplication.getInstance())}")
        AppLogger.d("AlbumHomeViewHolder","videoWidth:$videoWidth,videoHeight:$videoHeight,picWidth:$picWidth,picHeight:$picHeight,splitHeight:$splitHeight,moreWidth:$moreWidth")

        // The root carries videoFileId as its tag, and each picture view that gets an image below
        // is given the same tag.
        binding.root.tag = model.videoFileId
        binding.aiAlbumVideoTimeTxt.text =
            DateTimeUtil.formatDuration(model.videoDuration)

        // 发生事件
        val day= DateTimeUtil.convertDate(model.date, DateTimeUtil.FORMAT_DATE, DateTimeUtil.FORMAT_DAY_MONTH)
        AppLogger.d("AlbumViewHolder", "day:$day")

        // parseDay splits the converted date at "-" and reads the first two parts.
        parseDay(day!!, binding.iaDayTv, binding.iaMonthTv)

        // The thumbnail is requested at videoWidth by videoHeight, the same size just set on the
        // view.
        if (TextUtils.isEmpty(model.videoPicUrl)) {
            binding.iaVideoLayout.visibility=View.GONE
        }else{
            binding.iaVideoLayout.visibility=View.VISIBLE
            DeviceImageLoader.getInstance()
                .loadImage(
                    HmBaseApplication.getInstance(),
                    model.videoPicUrl,
                    binding.aiAlbumVideoImg,
                    RoundedCornersTransformation.CornerType.ALL,
                    videoWidth,
                    videoHeight
                )
        }

        // 图片组合中
        if (null == model.picList  || model.picList?.size == 0) {
            // The whole picture row is hidden when the list is null or empty.
            binding.iaPicLayout.visibility=View.GONE
        }else{
            binding.iaPicLayout.visibility=View.VISIBLE
        }

        // Each slot checks the list size before get. A list with one entry fills only the first
        // slot, and the others become INVISIBLE rather than GONE, so they keep their place in the
        // row.
        if ((model.picList?.size ?: 0) > 0) {
            val oneImg = model.picList?.get(0)?.picDownloadUrl
            AppLogger.d("AlbumViewHolder", "oneImg:$oneImg")
            if (!TextUtils.isEmpty(oneImg)) {
                binding.iaPicOneImage.visibility=View.VISIBLE
                binding.iaPicOneImage.tag = model.videoFileId
                DeviceImageLoader.getInstance().loadImage(
                    HmBaseApplication.getInstance(),
                    oneImg,
                    binding.iaPicOneImage,
                    RoundedCornersTransformation.CornerType.ALL,
                    picWidth,
                    picHeight
                )
            }else{
                AppLogger.d("AlbumViewHolder", "oneImg:======")
                // An existing entry with an empty download URL also leaves its slot invisible.
                binding.iaPicOneImage.visibility=View.INVISIBLE
            }
        }else{
            AppLogger.d("AlbumViewHolder", "oneImg:======")
            binding.iaPicOneImage.visibility=View.INVISIBLE
        }

        if ((model.picList?.size ?: 0) > 1) {
            val twoImg = model.picList?.get(1)?.picDownloadUrl
            AppLogger.d("AlbumViewHolder", "twoImg:$twoImg")
            if (!TextUtils.isEmpty(twoImg)) {
                binding.iaPicTwoImage.tag = model.videoFileId
                binding.iaPicTwoImage.visibility=View.VISIBLE
                DeviceImageLoader.getInstance().loadImage(
                    HmBaseApplication.getInstance(),
                    twoImg,
                    binding.iaPicTwoImage,
                    RoundedCornersTransformation.CornerType.ALL,
                    picWidth,
                    picHeight
                )
            }else{
                AppLogger.d("AlbumViewHolder", "twoImg:====")
                binding.iaPicTwoImage.visibility=View.INVISIBLE
            }
        }else{
            AppLogger.d("AlbumViewHolder", "twoImg:====")
            binding.iaPicTwoImage.visibility=View.INVISIBLE
        }

        // The more tile previews the third picture at moreWidth and loads with the tile's own
        // context instead of the application instance. Any pictures after the third are not drawn
        // here.
        if ((model.picList?.size ?: 0) > 2) {
            val more = model.picList?.get(2)?.picDownloadUrl

            AppLogger.d("AlbumViewHolder", "more:$more")

            if (!TextUtils.isEmpty(more)) {
                binding.iaPicMoreImage.visibility=View.VISIBLE
                binding.iaPicMoreImage.tag = model.videoFileId
                DeviceImageLoader.getInstance().loadImage(
                    binding.iaPicMoreImage.context,
                    more,
                    binding.iaPicMoreImage,
                    RoundedCornersTransformation.CornerType.ALL,
                    moreWidth,
                    picHeight
                )
            }else{
                AppLogger.d("AlbumViewHolder", "more:====")
                binding.iaPicMoreImage.visibility=View.INVISIBLE
            }
        }else{
            AppLogger.d("AlbumViewHolder", "more:====")
            binding.iaPicMoreImage.visibility=View.INVISIBLE
        }

        //点击视频
        binding.aiAlbumVideoImg.setOnClickListener {
            onItemListener?.onItemClick(1, model, null)
        }
        //点击1张图
        binding.iaPicOneImage.setOnClickListener {
            var bean = AIAlbumPicBean()
            if ((model.picList?.size ?: 0) > 0) {
                bean = model.picList?.get(0) ?: AIAlbumPicBean()
            }
            onItemListener?.onItemClick(2, model, bean)
        }
        // 点击2张图
        binding.iaPicTwoImage.setOnClickListener {
            var picBean = AIAlbumPicBean()
            if ((model.picList?.size ?: 0) > 1) {
                picBean = model.picList?.get(1) ?: AIAlbumPicBean()
            }
            onItemListener?.onItemClick(2, model, picBean)
        }
        // 点击更多图
        binding.iaPicMoreImage.setOnClickListener {
            onItemListener?.onItemClick(3, model, null)
        }
    }

    /**
     * 将日期格式化
     */
    private fun parseDay(day: String, dayTv: TextView, monthView: TextView) {
        // The first part becomes the day label with a slash after it, and the second becomes the
        // month label followed by the calender_m string. For example, "05-12" gives "05/" and "12"
        // plus that string.
        val days = day.split("-")
        dayTv.text = days[0]+"/"
        monthView.text = days[1] + itemView.context.getString(R.string.calender_m)
    }

}
