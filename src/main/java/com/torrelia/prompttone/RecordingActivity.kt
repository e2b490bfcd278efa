/*
 * Hosts one RecordingFragment in content_layout and passes it the launching intent's extras as
 * arguments. If the activity is recreated, it reuses the fragment the fragment manager restored
 * instead of adding another. The back key is handed to the fragment's onBackPressed.
 */
package com.torrelia.prompttone

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.torrelia.prompttone.fragment.RecordingFragment

class RecordingActivity : FragmentActivity() {

    /**
     * Kept so onKeyDown can forward back presses; it stays null until onCreate assigns it.
     */
    private var mFragment: RecordingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompy_tone_activity)
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager has already re-added the fragment, so adding a new
        // one would stack a second copy. A new fragment is built only when no RecordingFragment is
        // found.
        if (savedInstanceState != null) {
            val restored = fragmentManager.findFragmentById(R.id.content_layout) as? RecordingFragment
            if (restored != null) {
                mFragment = restored
                // A restored fragment has to be handed this activity again, as it is on the fresh
                // path.
                restored.setContext(this)
                return
            }
        }
        val transaction = fragmentManager.beginTransaction()
        val mBundle = Bundle()
        val intent = intent
        val activeBack = intent.getBooleanExtra(
                "intent_active_back", false
        )
        // eventID falls back to -1 when the intent lacks it, while "number" is always 100.
        mBundle.putInt("eventID", getIntent().getIntExtra("eventID", -1))
        mFragment = RecordingFragment()
        mFragment!!.setContext(this)
        mBundle.putInt("number", 100)
        mBundle.putBoolean("intent_active_back", activeBack)
        mBundle.putString("deviceID", getIntent().getStringExtra("deviceID"))
        mBundle.putStringArray("nameArray", getIntent().getStringArrayExtra("intent_sound_name_list"))
        if (mFragment != null) mFragment!!.arguments = mBundle
        transaction.add(R.id.content_layout, mFragment!!)
        transaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed, so only the fragment's onBackPressed decides what
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mFragment?.onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
}
