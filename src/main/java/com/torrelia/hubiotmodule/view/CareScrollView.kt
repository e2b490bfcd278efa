/*
 * A ScrollView that keeps its latest vertical offset in careScrollY and can be jumped to an
 * absolute vertical position.
 */
package com.torrelia.hubiotmodule.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CareScrollView : ScrollView {
    private var isScroll: Boolean = true

    var careScrollY = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Read after super, so it holds the offset this scroll has already applied.
        careScrollY = scrollY
    }

    public fun setIsScroll(isScroll:Boolean){
        this.isScroll = isScroll
    }

    /**
     * Scrolls to an absolute y, not by a delta, and always resets x to 0.
     */
    public fun setScrollBy(y:Int){
        scrollTo(0,y)
    }

}
