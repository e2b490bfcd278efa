/*
 * A resolution option card whose label setTypeUI chooses from a boolean: HD text for true and VGA
 * text otherwise. viewSelected switches the text colour, background and check icon together
 * between the selected and unselected looks. The view keeps no selection state, so the caller
 * decides which card looks selected by calling viewSelected on each one.
 */
package com.torrelia.care.viewer.setting.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.VideoResolutionItemBinding

class VideoResolutionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and added in init, so the layout's root becomes this FrameLayout's
     * only child.
     */
    private val mBinding: VideoResolutionItemBinding = VideoResolutionItemBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root)
    }

    fun setTypeUI(isHD: Boolean) {
        if (isHD) {
            mBinding.videoResolutionTitle.setText(R.string.streamer_qulity_label_hd)
        } else {
            mBinding.videoResolutionTitle.setText(R.string.streamer_qulity_label_vga)
        }
    }

    fun viewSelected(selected: Boolean) {
        if (selected) {
            mBinding.videoResolutionTitle.setTextColor(resources.getColor(R.color.theme_color))
            mBinding.root.setBackgroundResource(R.drawable.video_resolution_btn_bg)
            mBinding.videoResolutionBtn.setImageResource(R.mipmap.choice_selected_ic)
        } else {
            mBinding.videoResolutionTitle.setTextColor(resources.getColor(R.color.color_2E394B))
            mBinding.root.setBackgroundResource(R.drawable.video_resolution_btn_bg_unselect)
            mBinding.videoResolutionBtn.setImageResource(R.mipmap.choice_unselected_ic)
        }
    }
}
