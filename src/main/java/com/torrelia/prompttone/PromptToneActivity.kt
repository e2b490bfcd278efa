package com.torrelia.prompttone

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torrelia.prompttone.fragment.PromptToneSettingFragment
import com.torrelia.prompttone.fragment.SelectCycleNumFragment

/**
 * Hosts the prompt tone screens of a device ("deviceID"): the tone list, or, when started with
 * the "selectCycle" extra, the choice of how many times the tone plays ("task_count" is the
 * current count). The fragments set the result and close the screen themselves.
 */
class PromptToneActivity : FragmentActivity() {

    private var settingFragment: PromptToneSettingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompy_tone_activity)
        val bundle = Bundle()
        bundle.putString("deviceID", intent.getStringExtra("deviceID"))
        bundle.putInt("eventID", intent.getIntExtra("eventID", -1))
        val fragment: Fragment
        if (intent.getStringExtra("selectCycle") != null) {
            bundle.putInt("loopCnt", intent.getIntExtra("task_count", 1))
            bundle.putBoolean("isNotSave", intent.getBooleanExtra("isNotSave", false))
            fragment = SelectCycleNumFragment()
        } else {
            fragment = PromptToneSettingFragment()
            settingFragment = fragment
        }
        fragment.arguments = bundle
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_layout, fragment)
                .commit()
        } else {
            settingFragment = supportFragmentManager.findFragmentById(R.id.content_layout) as? PromptToneSettingFragment
        }
    }

    /**
     * While the recording screen is open over the tone list, back goes to it (it may ask whether
     * to drop the recording); otherwise back closes the screen as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && settingFragment?.getRecordingFragment() != null) {
            settingFragment?.onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
