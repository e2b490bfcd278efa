/*
 * Holds the inflated cloud-features layout as its only child and has no logic of its own;
 * JvmOverloads lets XML and code create it with one, two or three arguments.
 */
package com.torrelia.care.viewer.main.playBack.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrelia.care.viewer.databinding.ViewPlayBackCloudFeaturesBinding

class PlayBackCloudFeaturesView : FrameLayout {
    private val mBinding = ViewPlayBackCloudFeaturesBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        addView(mBinding.root)
    }
}
