package com.torrelia.hubiotmodule.camera_device.setting.shareTransfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.databinding.ShareTransferActivityBinding

/**
 * 分享/转移设备：选择要进行的操作.
 *
 * Sharing opens the app's share screen for the device (groupId and deviceId are passed on). The
 * app holds no screen for handing a device over to another owner, so the transfer entry is not
 * offered.
 */
class ShareTransferActivity : BasicActivity() {

    private lateinit var binding: ShareTransferActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareTransferActivityBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        binding.transferDeviceView.visibility = View.GONE
        binding.transferDeviceIcon.visibility = View.GONE
        binding.transferDeviceText.visibility = View.GONE
        binding.shareDeviceView.setOnClickListener {
            val intent = Intent(this, Class.forName("com.torrelia.care.viewer.share.ShareDeviceMainActivity"))
            intent.putExtra("groupId", getIntent().getStringExtra("groupId"))
            intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
            startActivity(intent)
        }
    }
}
