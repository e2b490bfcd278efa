/*
 * Reads an NvrStorageNodeBean from the "model" extra and fills three labels: total, used, and
 * total minus used. On API 33 and later the typed getParcelableExtra is used, and older releases
 * use the untyped overload. A missing extra shows all three values as 0.
 */
package com.torrelia.hubiotmodule.nvrDevice.storage

import android.os.Build
import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityNvrStorageInfoBinding
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity

/**
 * 存储信息：一个存储节点的总容量、已用与剩余容量（单位与设备上报一致）.
 */
class StorageInfoActivity : BaseNvrDeviceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNvrStorageInfoBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        setTitleContent(R.string.title_store_information)
        val node = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("model", NvrStorageNodeBean::class.java)
        } else {
            intent.getParcelableExtra<NvrStorageNodeBean>("model")
        }
        binding.totalSizeText.text = (node?.maxSize ?: 0).toString()
        binding.alreadyInUseText.text = (node?.usedSize ?: 0).toString()
        // Remaining capacity is derived here rather than read from the node: a max of 500 and a
        // used size of 120 show 380. It turns negative if usedSize exceeds maxSize.
        binding.residualCapacityText.text = ((node?.maxSize ?: 0) - (node?.usedSize ?: 0)).toString()
        // The NVR interface offers no way to format a storage node.
        binding.formattingButton.visibility = View.GONE
    }
}
