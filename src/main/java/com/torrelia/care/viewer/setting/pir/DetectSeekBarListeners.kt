package com.torrelia.care.viewer.setting.pir

import android.widget.SeekBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.databinding.DetectAwakeIntervalItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityFiveItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityItemBinding
import com.torrelia.care.viewer.setting.detect.DetectItem

/** Three-step sensitivity bar: the released position goes to onBarItemStopTrackingTouch. */
class BarItemSeekBarChangeListener(
    private val binding: DetectSensitivityItemBinding,
    private val adapter: BaseDetectAdapter,
    private val item: DetectItem,
    private val holder: BaseViewHolder,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        adapter.onBarItemStopTrackingTouch(seekBar.progress, binding, item, holder.bindingAdapterPosition)
    }
}

/** Five-step sensitivity bar: the released position goes to onFiveBarItemStopTrackingTouch. */
class FiveBarItemSeekBarChangeListener(
    private val binding: DetectSensitivityFiveItemBinding,
    private val adapter: BaseDetectAdapter,
    private val item: DetectItem,
    private val holder: BaseViewHolder,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        adapter.onFiveBarItemStopTrackingTouch(seekBar.progress, binding, item, holder.bindingAdapterPosition)
    }
}

/**
 * Wake-interval bar: the seconds label follows the thumb, and the released value is stored in the
 * item and goes to onBarNoItemStopTrackingTouch.
 */
class ProgressBarItemSeekBarChangeListener(
    private val binding: DetectAwakeIntervalItemBinding,
    private val adapter: BaseDetectAdapter,
    private val item: DetectItem,
    private val holder: BaseViewHolder,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        binding.curValueTv.text = "${progress}s"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        item.progress = seekBar.progress
        adapter.onBarNoItemStopTrackingTouch(seekBar.progress, binding, item, holder.bindingAdapterPosition)
    }
}
