/*
 * Binds ad items that stay hidden until Glide delivers their bitmap. convert sets margins by
 * position, upgrades http URLs to https and hands loading to a BitmapTarget bound to the holder.
 * That target shows the item when the image is ready and hides it again when Glide clears the
 * load.
 */
package com.torrelia.care.viewer.main.videoFun.ad

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.carepro.model.ImageTitleBean

class LiveAdAdapter : BaseQuickAdapter<ImageTitleBean, BaseViewHolder>(R.layout.live_video_ad_item) {

    override fun convert(holder: BaseViewHolder, item: ImageTitleBean) {
        // Hidden first so a recycled holder shows nothing until its new image arrives; a failed
        // load leaves it hidden because BitmapTarget only reveals the item on success.
        holder.itemView.visibility = View.GONE
        val adapterPosition = holder.bindingAdapterPosition
        val videoAdIv = holder.getView<ImageView>(R.id.videoAdIv)
        val layoutParams = videoAdIv.layoutParams
        val marginLayoutParams =
            layoutParams as ViewGroup.MarginLayoutParams
        // The first item gets dp_12 left and dp_4 right, the last gets dp_4 left and dp_22 right,
        // and the rest get dp_4 on both sides; a single item takes the first branch.
        if (adapterPosition == 0) {
            marginLayoutParams.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_12).toInt()
            marginLayoutParams.rightMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_4).toInt()
        } else if (adapterPosition == this.itemCount - 1) {
            marginLayoutParams.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_4).toInt()
            marginLayoutParams.rightMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_22).toInt()
        } else {
            marginLayoutParams.leftMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_4).toInt()
            marginLayoutParams.rightMargin =
                HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_4).toInt()
        }
        val height = layoutParams.height
        videoAdIv.layoutParams = marginLayoutParams
        // Rewrites every "http:" inside the bean itself, so later binds of the same item load the
        // https URL directly.
        if (item.imageUrl?.contains("http:") == true) {
            item.imageUrl = item.imageUrl?.replace("http:", "https:")
        }
        (videoAdIv.getTag(R.id.videoAdIv) as? BitmapTarget)?.let { Glide.with(context).clear(it) }
        val target =
            Glide.with(context).asBitmap().load(item.imageUrl).into(BitmapTarget(holder, videoAdIv))
        videoAdIv.setTag(R.id.videoAdIv, target)
    }

    /**
     * Glide加载图片的目标，加载成功后显示条目
     */
    class BitmapTarget(
        private val holder: BaseViewHolder,
        private val imageView: ImageView,
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            holder.itemView.visibility = View.VISIBLE
            imageView.setImageBitmap(resource)
        }

        /**
         * Runs when Glide releases the bitmap, so the item is hidden rather than left showing a
         * released image.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            holder.itemView.visibility = View.GONE
        }
    }
}
