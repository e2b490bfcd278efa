package com.torrelia.care.viewer.addDevice

import android.os.Bundle
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivitySearchHelpLayoutBinding
import com.torrelia.framwork.base.BasicActivity

/**
 * Tips shown when the automatic search finds no device: what to check on the phone and on each
 * kind of device (4G, doorbell, gateway, low-power) before searching again or adding manually.
 */
class SearchHelpActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySearchHelpLayoutBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        setTitleContent(R.string.text_choose_manually)
    }
}
