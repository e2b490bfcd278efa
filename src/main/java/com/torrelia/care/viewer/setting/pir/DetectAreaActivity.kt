/*
 * Shows a screen whose single row opens AreaSettingActivity for one device, passing on the device
 * id and the parcelable "model" list this activity was started with. When the area editor returns
 * result code 8035 with data, that data is forwarded as this activity's own result and the screen
 * closes. The caller therefore receives the edited area directly from the nested screen.
 */
package com.torrelia.care.viewer.setting.pir

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityDetectAreaBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AreaSettingActivity
import logging.AppLogger

class DetectAreaActivity : BaseActivity() {
    private lateinit var mViewBind: com.torrelia.care.viewer.databinding.ActivityDetectAreaBinding
    private var mResultIntent: Intent? = null
    private var deviceId = ""
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Any other result code, or 8035 without data,
     * leaves this screen open.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            AppLogger.d("DetectAreaActivity", "resultCode:" + result.resultCode)
            if (result.resultCode == 8035 && result.data != null) {
                setResult(8035, result.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = com.torrelia.care.viewer.databinding.ActivityDetectAreaBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mViewBind.root)
        setTitleContent(R.string.alarm_detection_area_label)
        initView()
    }

    fun initView() {
        // Falls back to an empty id when the extra is missing, so the id sent on is never null.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // Read once here and captured by the click handler, so every launch sends this same list
        // unchanged.
        val parcelableArrayListExtra =
            intent.getParcelableArrayListExtra<Parcelable>("model")
        mViewBind.editDetectAreaBtn.setOnClickListener {
            ZJUtil.getScreenWidth(HmBaseApplication.getInstance())
            val intent = Intent(this, AreaSettingActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("area_setting_type", 3)
            intent.putExtra("model", parcelableArrayListExtra)
            intent.putExtra("iot_id", "0")
            launcher.launch(intent)
        }
    }

    override fun goBack() {
        super.goBack()
    }
}
