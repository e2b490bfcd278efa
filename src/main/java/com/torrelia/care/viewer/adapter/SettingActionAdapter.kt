/*
 * Renders a grouped settings list from SettingActionInfo entries. Each item type is mapped to a
 * layout in init, and convert dispatches on actionType to a binder. Each binder binds the
 * generated view binding to the row, tags the root with info.id, fills in text, colour and icon,
 * and styles the row as part of a group through setItemBg. Taps go through companion helpers to
 * the single ItemOnClickListener. For switch and radio rows, the new checked state is copied into
 * the info before the listener runs. Types 17 and 18 share one layout, and 18 hides the arrow icon.
 */
package com.torrelia.care.viewer.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.hm.base.HmBaseApplication
import com.hm.bus.adapter.BaseActionViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ItemActionBottomStubLayoutBinding
import com.torrelia.care.viewer.databinding.ItemActionNextLayoutBinding
import com.torrelia.care.viewer.databinding.ItemActionRadioLayoutBinding
import com.torrelia.care.viewer.databinding.ItemActionSwitchLayoutBinding
import com.torrelia.care.viewer.databinding.ItemActionTopStubLayoutBinding
import com.torrelia.care.viewer.databinding.ItemActionUnknowStubLayoutBinding
import setting.ItemOnClickListener
import setting.SettingActionInfo
import logging.AppLogger
import display.DisplayUtils

/**
 * itemPaddingTop is in dp, defaults to 15, and becomes the top and bottom padding of every content
 * row.
 */
class SettingActionAdapter(itemPaddingTop: Float = 15f) : BaseMultiItemQuickAdapter<SettingActionInfo, BaseActionViewHolder>() {

    private var clickListener: ItemOnClickListener? = null
    private var itemPaddingTop = itemPaddingTop
    private var paddingLeft = DisplayUtils.dp2px(HmBaseApplication.getInstance(), 20f)
    /**
     * Converted to pixels once, at construction, so later changes to itemPaddingTop do not change
     * this padding.
     */
    private var paddingTop = DisplayUtils.dp2px(HmBaseApplication.getInstance(), this.itemPaddingTop)

    /**
     * The key decides which layout is inflated. convert then picks a binding by the same key
     * (info.itemType), so both refer to the same layout.
     */
    init {
        addItemType(0, R.layout.item_action_unknow_stub_layout)
        addItemType(1, R.layout.item_action_top_stub_layout)
        addItemType(2, R.layout.item_action_bottom_stub_layout)
        addItemType(16, R.layout.item_action_switch_layout)
        addItemType(17, R.layout.item_action_next_layout)
        addItemType(18, R.layout.item_action_next_layout)
        addItemType(19, R.layout.item_action_radio_layout)
    }

    fun addOnItemClick(listener: ItemOnClickListener) {
        clickListener = listener
    }

    // bgType: 0 top of a group, 1 middle, 2 bottom, anything else a standalone item
    private fun setItemBg(bgType: Int, convertView: View) {
        // The cast needs the parent to supply margin layout params. All four cases use the same
        // padding and differ only in background and top margin.
        val lp = convertView.layoutParams as ViewGroup.MarginLayoutParams
        when (bgType) {
            0 -> {
                convertView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
                // Top and standalone rows get a 15dp gap above them, which separates one group
                // from the next. Middle and bottom rows clear the margin.
                lp.topMargin = DisplayUtils.dp2px(HmBaseApplication.getInstance(), 15f)
                convertView.layoutParams = lp
                convertView.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.action_top_item_bg)
            }
            1 -> {
                convertView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
                lp.topMargin = 0
                convertView.layoutParams = lp
                convertView.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.action_middle_item_bg)
            }
            2 -> {
                convertView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
                lp.topMargin = 0
                convertView.layoutParams = lp
                convertView.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.action_bottom_item_bg)
            }
            else -> {
                convertView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop)
                lp.topMargin = DisplayUtils.dp2px(HmBaseApplication.getInstance(), 15f)
                convertView.layoutParams = lp
                convertView.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.action_single_radius_15_item_bg)
            }
        }
    }

    /**
     * Types 1 and 2 are spacer rows. They only get their tag, with no text and no click handling.
     */
    override fun convert(holder: BaseActionViewHolder, info: SettingActionInfo) {
        when (info.itemType) {
            17 -> {
                convertNextStubItem(holder, info)
            }
            18 -> {
                convertNoNextStubItem(holder, info)
            }
            1 -> {
                convertTopStubItem(holder, info)
            }
            2 -> {
                convertBottomStubItem(holder, info)
            }
            16 -> {
                convertSwitchItem(holder, info)
            }
            19 -> {
                convertRadioItem(holder, info)
            }
            else -> {
                convertUnStubItem(holder, info)
            }
        }
    }

    private fun convertBottomStubItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val bottomBinding = ItemActionBottomStubLayoutBinding.bind(holder.itemView)
        bottomBinding.root.tag = info.id
    }

    private fun convertNextStubItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val nextStubBinding = ItemActionNextLayoutBinding.bind(holder.itemView)
        nextStubBinding.root.tag = info.id
        nextStubBinding.titleText.text = info.title.toString()
        nextStubBinding.titleText.typeface = Typeface.defaultFromStyle(info.titleStyle)
        // An empty or null subtitle is hidden, so the title sits alone in the row.
        if (TextUtils.isEmpty(info.subTitle)) {
            nextStubBinding.subTitleText.visibility = View.GONE
        } else {
            nextStubBinding.subTitleText.visibility = View.VISIBLE
            nextStubBinding.subTitleText.text = info.subTitle.toString()
        }
        nextStubBinding.tipsText.text = info.tips.toString()
        // -1 means no custom colour, and the row falls back to grey. Any other value is used as a
        // colour resource id, not a raw colour.
        if (info.tipsColor != -1) {
            nextStubBinding.tipsText.setTextColor(ContextCompat.getColor(HmBaseApplication.getInstance(), info.tipsColor))
        } else {
            nextStubBinding.tipsText.setTextColor(ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.color_999999))
        }
        if (info.iconRes != -1) {
            // The same -1 convention applies to the icon, which is set as the view background
            // rather than as image content.
            nextStubBinding.nextIcon.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), info.iconRes)
        } else {
            nextStubBinding.nextIcon.background = ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.mipmap.next_grey)
        }
        // The lambda captures this bind's info, and rebinding replaces it, so a recycled row
        // always reports its current item.
        nextStubBinding.root.setOnClickListener { view -> onNextItemClick(this, info, view) }
        setItemBg(info.bgType, nextStubBinding.container)
    }

    private fun convertNoNextStubItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val noNextStubBinding = ItemActionNextLayoutBinding.bind(holder.itemView)
        noNextStubBinding.root.tag = info.id
        noNextStubBinding.titleText.text = info.title
        noNextStubBinding.titleText.typeface = Typeface.defaultFromStyle(info.titleStyle)
        if (TextUtils.isEmpty(info.subTitle)) {
            noNextStubBinding.subTitleText.visibility = View.GONE
        } else {
            noNextStubBinding.subTitleText.visibility = View.VISIBLE
            noNextStubBinding.subTitleText.text = info.subTitle.toString()
        }
        // Unlike type 17, an empty tips text is hidden here instead of being shown blank.
        if (TextUtils.isEmpty(info.tips)) {
            noNextStubBinding.tipsText.visibility = View.GONE
        } else {
            noNextStubBinding.tipsText.visibility = View.VISIBLE
            noNextStubBinding.tipsText.text = info.tips.toString()
        }
        noNextStubBinding.nextIcon.visibility = View.GONE; // 无需展示
        noNextStubBinding.root.setOnClickListener { view -> onNoNextItemClick(this, info, view) }
        setItemBg(info.bgType, noNextStubBinding.container)
    }

    private fun convertSwitchItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val switchBinding = ItemActionSwitchLayoutBinding.bind(holder.itemView)
        switchBinding.root.tag = info.id
        switchBinding.titleText.text = info.title.toString()
        // Unlike the next-style rows, the subtitle is always shown, even when it is empty.
        switchBinding.subTitleText.text = info.subTitle.toString()
        // This runs before the new checked-change listener is attached, so the listener left from
        // a previous bind sees this change. That listener only logs.
        switchBinding.switchView.isChecked = info.isChecked
        switchBinding.titleText.typeface = Typeface.defaultFromStyle(info.titleStyle)
        // The callback hangs off the click, not the checked change, so setting isChecked in code
        // never reaches clickListener. Only user taps are reported.
        switchBinding.switchView.setOnClickListener { view -> onSwitchClick(info, this, view) }
        switchBinding.switchView.setOnCheckedChangeListener { compoundButton, b -> onSwitchCheckedChange(compoundButton, b) }
        setItemBg(info.bgType, switchBinding.container)
    }

    private fun convertRadioItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val radioBinding = ItemActionRadioLayoutBinding.bind(holder.itemView)
        radioBinding.root.tag = info.id
        radioBinding.titleText.text = info.title
        radioBinding.titleText.typeface = Typeface.defaultFromStyle(info.titleStyle)
        radioBinding.subTitleText.text = info.subTitle
        radioBinding.checkBox.isChecked = info.isChecked
        radioBinding.checkBox.setOnClickListener { view -> onRadioClick(info, this, view) }
        setItemBg(info.bgType, radioBinding.container)
    }

    private fun convertTopStubItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val topBinding = ItemActionTopStubLayoutBinding.bind(holder.itemView)
        topBinding.root.tag = info.id
    }

    private fun convertUnStubItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val unknowBinding = ItemActionUnknowStubLayoutBinding.bind(holder.itemView)
        unknowBinding.root.tag = info.id
    }

    /**
     * Only delegates to the base class; recycling does nothing extra here.
     */
    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
    }

    companion object {
        private fun onNextItemClick(adapter: SettingActionAdapter, info: SettingActionInfo, view: View) {
            adapter.clickListener?.onItemClick(info)
        }

        private fun onNoNextItemClick(adapter: SettingActionAdapter, info: SettingActionInfo, view: View) {
            adapter.clickListener?.onItemClick(info)
        }

        private fun onSwitchClick(info: SettingActionInfo, adapter: SettingActionAdapter, view: View) {
            AppLogger.i("SettingActionAdapter", "Switch onClick")
            // By the time onClick fires, the switch has already toggled, so this copies the new
            // state into info before the listener reads it.
            info.isChecked = (view as SwitchCompat).isChecked
            adapter.clickListener?.onItemClick(info)
        }

        // As for switch rows, the box has toggled by the time onClick fires, and info takes its state.
        private fun onRadioClick(info: SettingActionInfo, adapter: SettingActionAdapter, view: View) {
            info.isChecked = (view as CompoundButton).isChecked
            adapter.clickListener?.onItemClick(info)
        }

        /**
         * Only logs. Checked state is reported through onSwitchClick instead.
         */
        private fun onSwitchCheckedChange(compoundButton: CompoundButton, checked: Boolean) {
            AppLogger.i("SettingActionAdapter", "Switch OnCheckedChange")
        }
    }
}
