/*
 * Shows a function-details screen whose single text view joins two string resources with a
 * separator, then highlights the first part as a heading.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.hubiotmodule.R

class DetailsIntroducedActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.details_introduced_activity)
        setTitleContent(R.string.function_details)
        initView()
    }

    private fun initView() {
        val textView = findViewById<TextView>(R.id.ai_humanoid_detection)
        var str = getString(R.string.doorbell_human_alarm) + "——" + getString(R.string.detailed_description_tips2)
        // indexFront is where the first separator starts, normally the length of the first
        // resource text; a first text of 11 characters gives 11. The dash pair and its replacement
        // are both two characters long, so the index still marks the heading's end after the
        // replace. If the first resource itself contains the separator, the index stops there
        // instead.
        val indexFront = str.indexOf("——")
        str = str.replace("——".toRegex(), "  ")
        textView.text =
            HintSetter.setHighlightSpan(
                str,
                0,
                indexFront,
                ContextCompat.getColor(this, R.color.color_101010),
                0,
                true,
            )
    }
}
