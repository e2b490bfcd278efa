/*
 * Hosts DoorbellSettingFragment in content_layout and hands it the "deviceId" extra from the
 * launching intent as a fragment argument, adding it only when the screen is first created.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment

class DoorbellSettingActivity : BasicActivity() {
    private var fragment: DoorbellSettingFragment? = null

    /**
     * Builds a new Bundle on every read. It holds only "deviceId", which is null if the extra is
     * missing.
     */
    private val bundle: Bundle
        get() {
            val deviceId = intent.getStringExtra("deviceId")
            val bundle = Bundle()
            bundle.putString("deviceId", deviceId)
            return bundle
        }

    private fun initView() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        fragment = DoorbellSettingFragment()
        val bundle = bundle
        fragment?.setArguments(bundle)

        // The fragment is added and committed once, on first creation; onCreate skips this step
        // when the screen is restored.
        transaction.add(
            com.torrelia.hubiotmodule.R.id.content_layout,
            fragment!!
        )
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, com.torrelia.hubiotmodule.R.layout.doorbell_setting_activity)
        // A recreated screen keeps the fragment the framework restored.
        if (savedInstanceState == null) initView()
    }
}
