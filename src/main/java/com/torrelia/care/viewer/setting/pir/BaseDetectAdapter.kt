/*
 * Renders a list of detection settings, where each row's itemType picks both a layout and a bind
 * routine: switch rows, arrow rows, a row holding a nested checkbox list, three- and five-step
 * sensitivity bars, and an interval seek bar. convert dispatches on itemType, and each bind method
 * fills its view binding from the DetectItem, then attaches click or seek listeners. Clicks go to
 * hooks that subclasses supply. onArrowItemClick and onRVSubItemClick must be implemented, while
 * the switch and stop-tracking hooks are open and do nothing by default. The seek listeners are
 * handed the binding, this adapter, the item and the holder.
 */
package com.torrelia.care.viewer.setting.pir

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.DetectAwakeIntervalItemBinding
import com.torrelia.care.viewer.databinding.DetectCheckBoxItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityFiveItemBinding
import com.torrelia.care.viewer.databinding.DetectSensitivityItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTitleRvItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightSwitchItemBinding
import com.torrelia.care.viewer.databinding.HmLeftTvRightTvIconItemBinding
import com.torrelia.care.viewer.setting.detect.DetectItem
import com.torrelia.care.viewer.setting.detect.DetectServiceItem
import display.DisplayUtils

//监测设置adapter
abstract class BaseDetectAdapter(data: MutableList<DetectItem>) :
    BaseMultiItemQuickAdapter<DetectItem, BaseViewHolder>(data) {

    // Bottom margin of the arrow row as inflated from its layout, read on the first arrow bind.
    private var arrowBottomMargin = -1

    /**
     * Registers each itemType with its layout. Types 12, 13 and 14 reuse the layouts of types 0
     * and 1, and convert binds them the same way, so one row style can carry several type codes.
     */
    init {
        addItemType(0, R.layout.hm_left_tv_right_switch_item)
        addItemType(1, R.layout.hm_left_tv_right_tv_icon_item)
        addItemType(2, R.layout.hm_left_title_rv_item)
        addItemType(3, R.layout.detect_sensitivity_item)
        addItemType(4, R.layout.detect_sensitivity_five_item)
        addItemType(12, R.layout.hm_left_tv_right_switch_item)
        addItemType(13, R.layout.hm_left_tv_right_tv_icon_item)
        addItemType(
            14,
            R.layout.hm_left_tv_right_tv_icon_item
        )
        addItemType(5, R.layout.detect_awake_interval_item)
    }

    /**
     * Type 12 binds like type 0, and types 13 and 14 bind like type 1. The else branch does
     * nothing, so a type registered in init without a matching branch here shows its layout with
     * no data or listeners.
     */
    override fun convert(holder: BaseViewHolder, item: DetectItem) {
        when (item.itemType) {
            0 -> {
                bindSwitchItem(holder, item)
            }
            1 -> {
                bindArrowItem(holder, item)
            }
            2 -> {
                bindRVItem(holder, item)
            }
            3 -> {
                bindBarItem(holder, item)
            }
            4 -> {
                bindFiveBarItem(holder, item)
            }
            5 -> {
                bindProgressBarItem(holder, item)
            }
            12 -> {
                bindSwitchItem(holder, item)
            }
            14, 13 -> {
                bindArrowItem(holder, item)
            }
            else -> {

            }
        }
    }

    /**
     * A new LinearLayoutManager and a new inner adapter are created on every bind, and the inner
     * adapter is backed directly by item.subItems. Inside the inner convert, holder and item are
     * shadowed and refer to the sub-row and its DetectServiceItem, not the outer row.
     */
    private fun bindRVItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = HmLeftTitleRvItemBinding.bind(holder.itemView)
        binding.titleTv.text = item.title
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object :
            BaseQuickAdapter<DetectServiceItem, BaseViewHolder>(
                R.layout.detect_check_box_item,
                item.subItems
            ) {
            override fun convert(holder: BaseViewHolder, item: DetectServiceItem) {
                val binding = DetectCheckBoxItemBinding.bind(holder.itemView)
                // The check icon is drawn only from isChecked at bind time. A click does not flip
                // it here, so the onRVSubItemClick override must update the icon or the data and
                // rebind.
                binding.detectIv.setImageResource(item.iconRes)
                binding.detectTv.text = item.title
                binding.checkBoxIv.setImageResource(
                    if (item.isChecked) R.drawable.hm_circle_checked else R.drawable.hm_circle_un_checked
                )

                //点击整个条目
                binding.root.setOnClickListener {
                    // The position passed is the sub-row's index within the inner list, read at
                    // click time, not the position of the outer row.
                    onRVSubItemClick(
                        binding,
                        item,
                        holder.bindingAdapterPosition
                    )
                }

            }
        }
    }

    //点击了服务子项条目
    abstract fun onRVSubItemClick(
        subBinding: DetectCheckBoxItemBinding,
        subItem: DetectServiceItem,
        subPosition: Int
    )

    /**
     * Fills the interval row. For example, maxValue 60 and progress 30 give labels "60s" and "30s"
     * with the bar half full.
     */
    private fun bindProgressBarItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = DetectAwakeIntervalItemBinding.bind(holder.itemView)
        binding.titleTv.text = item.title
        // max is set before progress because SeekBar clamps progress to the current max, so the
        // reverse order could cut a value that exceeds the previous max.
        binding.progressBar.max = item.maxValue
        binding.highTv.text = "${item.maxValue}s"
        binding.progressBar.progress = item.progress
        binding.curValueTv.text = "${item.progress}s"
        // setOnSeekBarChangeListener replaces any listener left from an earlier bind, so a
        // recycled view reports only for the item bound last.
        binding.progressBar.setOnSeekBarChangeListener(
            ProgressBarItemSeekBarChangeListener(
                binding,
                this,
                item,
                holder
            )
        )
    }

    /**
     * The subtitle view is hidden when the subtitle is empty and shown with its text otherwise.
     */
    private fun bindArrowItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = HmLeftTvRightTvIconItemBinding.bind(holder.itemView)
        binding.title.text = item.title
        if (item.subtitle.isEmpty()) {
            binding.subtitle.isVisible = false
        } else {
            binding.subtitle.isVisible = true
            binding.subtitle.text = item.subtitle
        }
        // This cast relies on the row's layout params being MarginLayoutParams, which
        // RecyclerView.LayoutParams is. Assigning them back makes the view lay itself out
        // again.
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (arrowBottomMargin < 0) arrowBottomMargin = lp.bottomMargin
        if (!item.hasBottomLine) {
            // The margin is set to zero when hasBottomLine is false, and restored to the
            // inflated value otherwise.
            lp.bottomMargin = 0
        } else {
            lp.bottomMargin = arrowBottomMargin
        }
        holder.itemView.layoutParams = lp
        binding.rightText.text = item.rightText

        //点击条目
        binding.root.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so it reflects moves made
            // after binding. It can be RecyclerView.NO_POSITION (-1) if the row is being removed.
            onArrowItemClick(binding, item, holder.bindingAdapterPosition)
        }
    }

    //点击了小箭头的条目
    abstract fun onArrowItemClick(
        itemBinding: HmLeftTvRightTvIconItemBinding,
        item: DetectItem,
        position: Int
    )

    //点击了进度条
    open fun onBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityItemBinding,
        item: DetectItem,
        position: Int
    ) {

    }

    //点击了进度条
    open fun onFiveBarItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectSensitivityFiveItemBinding,
        item: DetectItem,
        position: Int
    ) {

    }

    //点击了进度条
    open fun onBarNoItemStopTrackingTouch(
        progress: Int,
        itemBinding: DetectAwakeIntervalItemBinding,
        item: DetectItem,
        position: Int
    ) {

    }

    /**
     * Binds the three-step sensitivity row. The bar position and dots come from bindSensitivity,
     * and stop-tracking handling goes to BarItemSeekBarChangeListener.
     */
    private fun bindBarItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = DetectSensitivityItemBinding.bind(holder.itemView)
        binding.titleTv.text = item.title
        bindSensitivity(binding, item.sensitivity)
        binding.seekBar.setOnSeekBarChangeListener(
            BarItemSeekBarChangeListener(
                binding,
                this,
                item,
                holder
            )
        )
    }

    /**
     * Binds the five-step sensitivity row in the same way, through bindFiveSensitivity and
     * FiveBarItemSeekBarChangeListener.
     */
    private fun bindFiveBarItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = DetectSensitivityFiveItemBinding.bind(holder.itemView)
        binding.titleTv.text = item.title
        bindFiveSensitivity(binding, item.sensitivity)
        binding.seekBar.setOnSeekBarChangeListener(
            FiveBarItemSeekBarChangeListener(
                binding,
                this,
                item,
                holder
            )
        )
    }

    /**
     * Called after the switch has been flipped, with the new checked state.
     */
    open fun onSwitchItemCheckedChanged(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ) {

    }

    /**
     * Called before the flip, with the switch's current state. Returning true cancels both the
     * flip and onSwitchItemCheckedChanged, so the click has no effect. The default is false, which
     * lets every click toggle.
     */
    open fun onInterceptSwitchChecked(
        isChecked: Boolean,
        itemBinding: HmLeftTvRightSwitchItemBinding,
        item: DetectItem,
        position: Int
    ): Boolean = false

    private fun bindSwitchItem(holder: BaseViewHolder, item: DetectItem) {
        val binding = HmLeftTvRightSwitchItemBinding.bind(holder.itemView)
        binding.title.text = item.title
        if (item.subtitle.isEmpty()) {
            binding.subtitle.isVisible = false
        } else {
            binding.subtitle.text = item.subtitle
            binding.subtitle.isVisible = true
        }
        // As in the arrow row, both cases set the bottom margin here, so a recycled view never
        // keeps a margin from its previous item.
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (!item.hasBottomLine) {
            lp.bottomMargin = 0
        } else {
            // 13dp is converted to pixels through the application instance, because no Context is
            // passed into this method.
            lp.bottomMargin = DisplayUtils.dp2px(HmBaseApplication.getInstance(), 13F)
        }
        holder.itemView.layoutParams = lp
        // The switch state is taken from item.isChecked. The click handler below changes only the
        // view, and item.isChecked is left unchanged in this class.
        binding.switchButton.isChecked = item.isChecked


        // The listener is on itemLayout, so tapping anywhere on the row toggles the switch.
        binding.itemLayout.setOnClickListener {
            if (!onInterceptSwitchChecked(
                    binding.switchButton.isChecked,
                    binding,
                    item,
                    holder.bindingAdapterPosition
                )
            ) {
                binding.switchButton.isChecked = !binding.switchButton.isChecked
                onSwitchItemCheckedChanged(
                    binding.switchButton.isChecked,
                    binding,
                    item,
                    holder.bindingAdapterPosition
                )
            }
        }


    }


    /**
     * Maps the three-level Sensitivity to progress 0, 50 or 100 and colours the dots cumulatively.
     * For example, MIDDLE gives progress 50, with point1 and point2 in round_theme_color and
     * point3 in round_dcdcdc. A value that matches none of the three changes nothing, so a
     * recycled view keeps its old state.
     */
    protected fun bindSensitivity(mBinding: DetectSensitivityItemBinding, sensitivityInt: Int) {
        val sensitivity = Sensitivity.valueOfInt(sensitivityInt)
        if (sensitivity == Sensitivity.LOW) {
            mBinding.seekBar.progress = 0
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point3.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (sensitivity == Sensitivity.MIDDLE) {
            mBinding.seekBar.progress = 50
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (sensitivity == Sensitivity.HIGH) {
            mBinding.seekBar.progress = 100
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_theme_color)
        }
    }

    /**
     * Maps the five-level range to progress 0, 25, 50, 75 or 100, the icon pir_pic_1 to pir_pic_5,
     * and the same number of leading dots in the theme colour. For example, HIGH gives progress
     * 75, pir_pic_4, and points 1 to 4 coloured with point5 grey. Any other value leaves the views
     * untouched.
     */
    protected fun bindFiveSensitivity(mBinding: DetectSensitivityFiveItemBinding, sensitivityInt: Int) {
        val fiveRange = SensitivityFiveRange.valueOfInt(sensitivityInt)
        if (fiveRange == SensitivityFiveRange.LOWEST) {
            mBinding.seekBar.progress = 0
            mBinding.sensitivityIv.setImageResource(R.mipmap.pir_pic_1)
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point3.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point4.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point5.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (fiveRange == SensitivityFiveRange.LOW) {
            mBinding.seekBar.progress = 25
            mBinding.sensitivityIv.setImageResource(R.mipmap.pir_pic_2)
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point4.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point5.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (fiveRange == SensitivityFiveRange.MIDDLE) {
            mBinding.seekBar.progress = 50
            mBinding.sensitivityIv.setImageResource(R.mipmap.pir_pic_3)
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point4.setBackgroundResource(R.drawable.round_dcdcdc)
            mBinding.point5.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (fiveRange == SensitivityFiveRange.HIGH) {
            mBinding.seekBar.progress = 75
            mBinding.sensitivityIv.setImageResource(R.mipmap.pir_pic_4)
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point4.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point5.setBackgroundResource(R.drawable.round_dcdcdc)
        } else if (fiveRange == SensitivityFiveRange.HIGHEST) {
            mBinding.seekBar.progress = 100
            mBinding.sensitivityIv.setImageResource(R.mipmap.pir_pic_5)
            mBinding.point1.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point2.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point3.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point4.setBackgroundResource(R.drawable.round_theme_color)
            mBinding.point5.setBackgroundResource(R.drawable.round_theme_color)
        }
    }
}
