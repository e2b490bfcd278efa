/*
 * Shows a package setting screen for one device, where a switch decides what the confirm button
 * does and an agreement entry opens the service agreement page. onCreate reads the device ID and
 * flags from the launching intent. It then calls initView, which keeps mIsChecked in step with the
 * switch for the confirm button to read. Either outcome of confirming closes this screen.
 */
package com.torrelia.care.viewer.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.databinding.ActivityPackageSettingLayoutBinding
import com.torrelia.care.viewer.main.BaseActivity
import config.AppWebUrls

/**
 * 套餐设置页面
 */
class PackageSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPackageSettingLayoutBinding
    private var notGotoMain = false
    private var mDeviceId = ""
    /**
     * Starts true, so confirming before the switch ever changes takes the purchase path.
     */
    private var mIsChecked = true

    /**
     * 确认购买按钮
     */
    private fun confirmBuyBtn() {
        // Reuses the launching intent rather than building a new one, so every extra it arrived
        // with, such as deviceId, is passed on to PackageBuyActivity.
        val mTempIntent = intent
        mTempIntent.setClass(this@PackageSettingActivity, PackageBuyActivity::class.java)
        startActivity(mTempIntent)
    }

    private fun initView() {
        //用户协议
        val userAgreementText = "《${getString(R.string.text_services_agreement)}》"
        mBinding.userAgreementTv.text = userAgreementText
        mBinding.openCloudSwitch.setOnCheckedChangeListener { _, isChecked ->
            mIsChecked = isChecked
        }
        mBinding.conformTv.setOnClickListener {
            if (mIsChecked) {
                confirmBuyBtn()
            } else {
                backToMainActivity()
            }
            // Runs after either branch, so confirming always closes this screen.
            finish()
        }
        //用户协议点击事件
        mBinding.userAgreementSplit.setOnClickListener(this)
        //用户协议标题点击事件
        mBinding.userAgreementTitleTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the agreement page in CloudBuyActivity with the current device ID; any other
            // view ID is handed to the base class.
            mBinding.userAgreementSplit.id, mBinding.userAgreementTitleTv.id -> {
                val intent = Intent(this, CloudBuyActivity::class.java)
                intent.putExtra("deviceId", mDeviceId)
                intent.putExtra("web_url", AppWebUrls.getServiceAgreementUrl())
                startActivity(intent)
            }

            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPackageSettingLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.custom_frame_title)
        mDeviceId = intent.getStringExtra("deviceId").orEmpty()
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        initView()
    }

}
