/*
 * Shows one local recording: the path from the start intent goes to the layout's player view. The
 * player also gets first pick of key presses, and it is stopped and torn down when the screen
 * closes.
 */
package com.torrelia.care.viewer.user

import android.os.Bundle
import android.view.KeyEvent
import com.torrelia.care.viewer.databinding.LocalFilePlayMainBinding
import com.torrelia.framwork.base.BasicActivity

/** Plays one recorded file from the phone ("intent_file_path") in the SDK's local player view. */
class LocalFilePlayActivity : BasicActivity() {

    private lateinit var binding: LocalFilePlayMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocalFilePlayMainBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        val path = intent.getStringExtra("intent_file_path")
        // A missing or empty path closes the screen before any playback starts.
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        binding.localPlayView.startPlay(path)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A key the player consumes ends here; other keys fall through to the activity's default
        // handling.
        if (::binding.isInitialized && binding.localPlayView.onKeyDown(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            binding.localPlayView.stopPlay()
            binding.localPlayView.destroy()
        }
        super.onDestroy()
    }
}
