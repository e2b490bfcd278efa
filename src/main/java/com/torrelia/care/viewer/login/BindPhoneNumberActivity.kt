/*
 * Drives a two-step phone binding: request a code, then confirm. sendVerifyCode asks the SDK for a
 * bind code for the current area code and number, and startCountDown then keeps the send button
 * disabled for a minute. bind sends number, code and area code together and returns the number to
 * the caller on success. The area code is shared state, changed only by the country picker's
 * result.
 */
package com.torrelia.care.viewer.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.BindPhoneLayoutBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.login.tools.CareCountryPickerActivity
import toast.ToastUtil

/**
 * Binds a mobile number to the signed-in account: country code (from the country picker), number,
 * and the verification code sent to it. A bound number goes back with RESULT_OK as "phone_number".
 */
class BindPhoneNumberActivity : BasicActivity() {

    private lateinit var binding: BindPhoneLayoutBinding
    /**
     * Shown as "+86" until the picker returns another code; both requests use the value current
     * when they are sent.
     */
    private var areaCode = DEFAULT_AREA_CODE
    /**
     * Held so a new countdown can replace the running one and onDestroy can cancel it.
     */
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindPhoneLayoutBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.bind_mobile_unbound)
        binding.areaCedeTv.text = "+$areaCode"
        binding.selectPhoneArea.setOnClickListener {
            startActivityForResult(Intent(this, CareCountryPickerActivity::class.java), REQUEST_AREA)
        }
        binding.sendVerifyCode.setOnClickListener { sendVerifyCode() }
        binding.confirmBtn.setOnClickListener { bind() }
    }

    private fun phoneNumber(): String = binding.phoneNumberEdit.text.toString().trim()

    private fun sendVerifyCode() {
        val phone = phoneNumber()
        // An empty number sends nothing and only moves the focus to the number field.
        if (TextUtils.isEmpty(phone)) {
            binding.phoneNumberEdit.requestFocus()
            return
        }
        // Disabled while the request runs, so repeated taps cannot send several codes. It is
        // re-enabled on error or when the countdown ends.
        binding.sendVerifyCode.isEnabled = false
        ZJViewerSdk.getInstance().userInstance.getVerifyCodeByMobile(
            areaCode, phone, VerifyCodeTypeEnum.BIND, VerifyCodePlatEnum.AUTO,
            object : IResultCallback {
                override fun onSuccess() {
                    startCountDown()
                }

                override fun onError(errorCode: Int) {
                    binding.sendVerifyCode.isEnabled = true
                    ToastUtil.show(R.string.warnning_request_failed)
                }
            })
    }

    private fun startCountDown() {
        // The label is read before the ticks overwrite it, so onFinish can put it back.
        val label = binding.sendVerifyCode.text
        countDown?.cancel()
        countDown = object : CountDownTimer(CODE_INTERVAL_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, e.g. 42 800 ms gives "42s".
                binding.sendVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.sendVerifyCode.text = label
                binding.sendVerifyCode.isEnabled = true
            }
        }.start()
    }

    private fun bind() {
        val phone = phoneNumber()
        val code = binding.verifyCodeEdit.text.toString().trim()
        // The number is checked before the code, so with both empty the number field gets the
        // focus.
        if (TextUtils.isEmpty(phone)) {
            binding.phoneNumberEdit.requestFocus()
            return
        }
        if (TextUtils.isEmpty(code)) {
            binding.verifyCodeEdit.requestFocus()
            return
        }
        progressDialogs()
        ZJViewerSdk.getInstance().userInstance.bindMobile(phone, code, areaCode, VerifyCodePlatEnum.AUTO,
            object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    ToastUtil.show(R.string.setting_successfully)
                    // The caller gets the number as it was trimmed, under "phone_number".
                    setResult(Activity.RESULT_OK, Intent().putExtra("phone_number", phone))
                    finish()
                }

                override fun onError(errorCode: Int) {
                    // On failure the screen stays open with the typed values kept, so the user can
                    // retry.
                    dismissDialog()
                    ToastUtil.show(R.string.warnning_request_failed)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK && data != null) {
            // The code is trimmed; a missing or blank code keeps the previous one. For example "
            // 44 " becomes "44", and an empty string leaves "86".
            areaCode = data.getStringExtra("zone_code")?.trim().orEmpty().ifEmpty { areaCode }
            binding.areaCedeName.text = data.getStringExtra("zone_name")?.trim()
            binding.areaCedeTv.text = "+$areaCode"
        }
    }

    override fun onDestroy() {
        // Cancelled here so no tick or finish touches the views after the screen is gone.
        countDown?.cancel()
        super.onDestroy()
    }

    private companion object {
        const val REQUEST_AREA = 1000
        const val DEFAULT_AREA_CODE = "86"
        const val CODE_INTERVAL_MS = 60_000L
    }
}
