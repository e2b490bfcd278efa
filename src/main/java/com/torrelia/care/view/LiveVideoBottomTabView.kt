/*
 * A bottom-bar tab for the live video screen that inflates a layout holding a label, an icon and a
 * marker view, then sets the label text and icon from XML attributes. Callers toggle the marker
 * with isShowTag and the selected look with setSelectedStatus, which also records the state in
 * isSelectStatus.
 */
package com.torrelia.care.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torrelia.care.R

class LiveVideoBottomTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val tabNameTv: TextView
    private val tabIv: ImageView
    private val tagIv: View
    private var defaultTextColor: Int = context.resources.getColor(R.color.color_888888)
    private var selectorTextColor: Int = context.resources.getColor(R.color.theme_color)
    /**
     * This holds the last value passed to setSelectedStatus. Assigning it directly does not change
     * the label color or the icon.
     */
    var isSelectStatus: Boolean = false
    init {

        LayoutInflater.from(context).inflate(com.torrelia.care.viewer.R.layout.live_video_bottom_tab, this, true)
        tabNameTv =  findViewById(com.torrelia.care.viewer.R.id.tabName)
        tabIv = findViewById(com.torrelia.care.viewer.R.id.tabIv)
        tagIv = findViewById(com.torrelia.care.viewer.R.id.new_tag_v)
        // The attributes are read by index: 0 is the tab name and 1 is the icon. The styleable's
        // attribute order must match these indices.
        val array = context.obtainStyledAttributes(attrs, com.torrelia.care.viewer.R.styleable.LiveVideoBottomTabView, 0, 0)
        val tabNameStr = array.getString(0)
        // If no icon is given, ptz_selector is used. A missing name leaves the text null, so the
        // label shows nothing.
        val tabIvSrcResId = array.getResourceId(1, R.drawable.ptz_selector)
        // The array is recycled once both values are read and before they are applied.
        array.recycle()
        tabNameTv.text = tabNameStr
        tabIv.setImageResource(tabIvSrcResId)
    }

    fun isShowTag(isShow:Boolean){
        if (isShow)
            tagIv.visibility = View.VISIBLE
        else
            tagIv.visibility = View.GONE
    }

    fun setSelectedStatus(isSelect:Boolean){
        tabNameTv.setTextColor(if (isSelect){selectorTextColor}else defaultTextColor)
        // Setting the ImageView's selected state lets a state-list drawable switch to its selected
        // image.
        tabIv.isSelected = isSelect
        isSelectStatus = isSelect
    }

}
