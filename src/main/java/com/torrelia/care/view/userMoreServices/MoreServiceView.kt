package com.torrelia.care.view.userMoreServices

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Area of the user centre that holds the entries of further services, one under the other.
 */
class MoreServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
