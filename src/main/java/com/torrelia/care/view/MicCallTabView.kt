/*
 * A call tab that shows a label, an icon and a background view. All three are set from XML
 * attributes when the tab is inflated. updateUI can replace all three later in a single call.
 */
package com.torrelia.care.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torrelia.care.viewer.R

class MicCallTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val tabNameTv: TextView
    private val tabIv: ImageView
    private val tabBgView: View
    init {
        LayoutInflater.from(context).inflate(R.layout.live_video_call_tab, this, true)
        tabNameTv = findViewById(R.id.tabNameTv)
        tabIv = findViewById(R.id.tabIv)
        tabBgView = findViewById(R.id.tabBg)
        // The attributes are read by index: 0 is the background, 1 is the name and 2 is the icon.
        // A missing name becomes an empty string. A missing icon falls back to ic_video_call, and
        // a missing background falls back to live_video_video_call_bg.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MicCallTabView, 0, 0)
        val tabNameStr = array.getString(1) ?:""
        val tabResId = array.getResourceId(2, com.torrelia.care.viewer.R.drawable.ic_video_call)
        val tabBgResId = array.getResourceId(0, com.torrelia.care.R.drawable.live_video_video_call_bg)
        array.recycle()
        tabNameTv.text = tabNameStr
        tabIv.setImageResource(tabResId)
        tabBgView.setBackgroundResource(tabBgResId)
    }



    /**
     * tabIcon and tabBgRes are resource IDs, passed straight to setImageResource and
     * setBackgroundResource.
     */
    fun updateUI(tabName:String, tabIcon:Int, tabBgRes:Int){
        tabNameTv.text = tabName
        tabIv.setImageResource(tabIcon)
        tabBgView.setBackgroundResource(tabBgRes)
    }
}
