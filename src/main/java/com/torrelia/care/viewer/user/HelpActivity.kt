package com.torrelia.care.viewer.user

import android.os.Bundle
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.HelpAndFeedbackActivityBinding
import com.torrelia.care.viewer.feedback.fragment.HelpAndFeedbackFragment
import com.torrelia.framwork.base.BasicActivity

/**
 * "Help and feedback" from the user centre. It hosts HelpAndFeedbackFragment in fragment_view; the
 * fragment brings its own title bar (so the screen takes BasicActivity's custom-title frame) and
 * pushes the send-log page into the same container.
 */
class HelpActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HelpAndFeedbackActivityBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_view, HelpAndFeedbackFragment())
                .commit()
        }
    }
}
