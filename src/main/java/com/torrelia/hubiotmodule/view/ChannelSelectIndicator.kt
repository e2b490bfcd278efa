/*
 * Draws a horizontal row of channel labels, one per VideoChannelModel, over a slider view that
 * marks the selected one. The slider is added in the constructor and stays child 0;
 * setTextArrayList, run through post, appends one TextView per model with the model in its tag. A
 * tap, or setCurrentMode picking a label by channelId, goes through onClick, which moves the
 * selected flag, the text colours and the slider, then reports the model to the listener.
 */
package com.torrelia.hubiotmodule.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.nvrDevice.model.VideoChannelModel

class ChannelSelectIndicator : RelativeLayout, View.OnClickListener {
    /**
     * Highlight behind the selected label; onLayout tells it apart from the labels by its tag.
     */
    private var rollingSlider: TextView? = null
    private var valueList: ArrayList<VideoChannelModel>? = null
    private var nomalTextColor = 0
    private var selectTextColor = 0
    private var rollingSliderColor = 0
    /**
     * Previous selection, unmarked by the next onClick before the new one is marked.
     */
    private var currenVideoChannelModel: VideoChannelModel? = null
    private var currentTextView:TextView? = null
    private var mValueAnimator: ValueAnimator? = null
    private var listener:IResultCallback<VideoChannelModel>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        post {
            setBackgroundResource(R.drawable.channel_switching_layout_bg)
        }

        selectTextColor = Color.parseColor("#FFFFFF")
        nomalTextColor = Color.parseColor("#adadad")
        rollingSliderColor = Color.parseColor("#FFF000")
        rollingSlider = TextView(context)
        rollingSlider?.setBackgroundResource(R.drawable.channel_switching_bg)
        rollingSlider?.tag = "defult"

        //初始化背景
        addView(rollingSlider)
    }


    /**
     * Expects v to be a label TextView carrying its model in the tag; any exception is logged and
     * swallowed, and the listener is then not called.
     */
    override fun onClick(v: View) {
        try {
            currenVideoChannelModel?.setSelected(false);
            val channelModel  = v.tag as VideoChannelModel
            channelModel.setSelected(true);
            val preTextView = currentTextView
            preTextView?.setTextColor(nomalTextColor);
            val textView = v as TextView

            textView.setTextColor(selectTextColor)
            val startX = rollingSlider?.x?:0f
            val endX = textView.x?:0f
            // The slider jumps straight to the label's x, with no animation.
            rollingSlider?.x = endX

            currenVideoChannelModel = channelModel
            currentTextView = textView
            listener?.onResult(channelModel);
        }catch (e:Exception){
            ZJLog.e("ChannelSelectIndicator", e.message)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With only the slider present there is nothing to lay out.
        if ((childCount - 1) <= 0){
            return
        }
        var startW= 0
        val childCount = childCount
        // Each label gets width/(childCount - 1) pixels: with width 600 and three labels they span
        // 0-200, 200-400 and 400-600, and the slider, laid out first, takes the first slot and is
        // moved by its x. Integer division leaves any remainder pixels uncovered on the right.
        var endW = width/(childCount - 1)
        val viewWidth = width/(valueList?.size?:0)
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            if(childView.tag == "defult"){
                childView.layout(startW, 0, endW, height)
            }else{
                childView.layout(startW, 0, endW, height)
                startW = endW
                endW = width/(childCount - 1) + endW
            }
        }

    }


    //更新点击回调
    fun setOnclicklistener(listener: IResultCallback<VideoChannelModel>) {
        this.listener = listener
    }


    fun setTextArrayList(list: ArrayList<VideoChannelModel>) {
        // Posted so width and height are measured before the label sizes are derived from them.
        post{
            // Labels of an earlier list are removed first; the slider stays as child 0.
            removeViews(1, childCount - 1)
            valueList = list;
            val layoutParams = RelativeLayout.LayoutParams((width/list.size), (height))
            rollingSlider?.layoutParams = layoutParams; // 更新布局参数
            list.forEachIndexed {index,videoChannelModel ->
                val textView = TextView(context)
                textView.id = videoChannelModel.channelId
                textView.text = videoChannelModel.channelId.toString() + " " + context.getString(R.string.btn_text_channel)
                textView.tag = videoChannelModel
                // Pixel size divided by density, then applied as sp: a 42px dimension on a
                // density-3 screen becomes 14, set as 14sp.
                val textSize = context.resources.getDimension(R.dimen.sp_14) / context.resources.displayMetrics.density
                // The initial highlight, slider and current model come from the model's selected flag.
                if(videoChannelModel.selected){
                    currenVideoChannelModel = videoChannelModel
                    currentTextView = textView;
                    // Slider sits under the label's slot; with width 600 and three labels, index 2
                    // puts it at x 400.
                    rollingSlider?.x = (index * layoutParams.width).toFloat()
                    textView.setTextColor(selectTextColor)
                }else{
                    textView.setTextColor(nomalTextColor)
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                textView.gravity = Gravity.CENTER
                textView.layoutParams = layoutParams
                textView.setOnClickListener(this)
                // Transparent so the slider beneath shows through.
                textView.setBackgroundColor(Color.parseColor("#00000000"));
                addView(textView)
            }
            invalidate()
        }

    }


    /**
     * Matching labels go through onClick, so the listener fires as for a tap; an unknown channelId
     * changes nothing, and several matches are clicked in order, leaving the last one selected.
     */
    fun setCurrentMode(channelId:Int){
        post{
            for (index in 0 until childCount) {
                val childView = getChildAt(index)
                val valueItem = childView.tag
                if(valueItem is VideoChannelModel){
                    if(valueItem.channelId == channelId){
                        onClick(childView)
                    }
                }
            }
        }

    }

}
