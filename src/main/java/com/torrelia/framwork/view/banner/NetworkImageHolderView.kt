/*
 * Binds one banner page. initView finds the image view, and updateUI then loads the page's URL
 * with Glide, center-cropped, and reports the loaded drawable's height through the callback the
 * creator set. The nested BitmapViewTarget is a bitmap target that also resizes the image view
 * itself to the bitmap height before reporting it.
 */
package com.torrelia.framwork.view.banner

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bigkoo.convenientbanner.holder.Holder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import callback.ImageHeightCallback

class NetworkImageHolderView(itemView: View?) :
    Holder<ImageTitleBean?>(itemView) {
    private var imageView: ImageView? = null
    /**
     * If this is still null when a load finishes, no height is reported.
     */
    private var callback: ImageHeightCallback? = null

    fun setCallback(callback: ImageHeightCallback) {
        this.callback = callback
    }

    private var loaded = false
    override fun updateUI(data: ImageTitleBean?) {

        // Every "http:" in the URL becomes "https:", and the change is written back into the data
        // object, so later binds already see https.
        if(data?.imageUrl?.startsWith("http:") == true){
            data.imageUrl =  data.imageUrl?.replace("http:","https:")
        }

        // The application context ties the request to the app's lifecycle rather than this page's.
        Glide.with(BaseApplication.getInstance()).load(data?.imageUrl).centerCrop()
            .listener(object:RequestListener<Drawable>{
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    if (resource != null) { // 确保 Drawable 非空
                        val drawable = resource as? BitmapDrawable
                        // For example, a 750×300 bitmap reports 300. A drawable that is not
                        // bitmap-backed falls back to intrinsicHeight, which is -1 for drawables
                        // without one.
                        val height = drawable?.bitmap?.height ?: resource.intrinsicHeight
                        // Reports the decoded bitmap's pixel height (or the drawable's intrinsic height), not the on-screen height.
                        callback?.onHeightChanged(height)
                    }
                    // Returning false lets Glide still put the drawable into the image view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean,
                ): Boolean {
                   // Returning false keeps Glide's default failure handling, and no height is
                   // reported on failure.
                   return false
                }

            })
        .into(
            imageView!!
        )
    }

    override fun initView(view: View?) {
        // This must run before updateUI, which dereferences imageView with !!.
        imageView = view?.findViewById(R.id.banner_image)
    }
    /**
     * Sets the loaded bitmap, makes the image view as tall as the bitmap's pixel height, and
     * reports that height.
     */
    class BitmapViewTarget(private var imageView: ImageView?,private var callback: ImageHeightCallback?):
        BitmapImageViewTarget(imageView) {



        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            super.onResourceReady(resource, transition)
            imageView?.setImageBitmap(resource)

            val width: Int = resource.getWidth()
            val height: Int = resource.getHeight()
            // Existing params keep their width and only get a new height. Otherwise new
            // match-parent RelativeLayout params are created.
            val params: ViewGroup.LayoutParams? = imageView?.layoutParams
            if (params != null) {
                params.height = height
                imageView?.setLayoutParams(params)
            } else {
                val paramsNew: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        0
                    )
                paramsNew.height = height
                imageView?.setLayoutParams(paramsNew)
            }

            callback?.onHeightChanged(height)
        }

    }
}
