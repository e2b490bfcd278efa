/*
 * Lets the user pick which accounts are included for calls on one device. The list starts with the
 * current account, followed by one row per user sharing the device, and ends with a footer that
 * opens the share flow. The list is rebuilt on every resume, so taps only flip an in-memory
 * selected flag.
 */
package com.torrelia.care.viewer.setting.callaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.share.ShareWaysActivity
import com.torrelia.framwork.manager.DeviceManager
import account.AccountInfoProvider

class CallChooseAccountActivity : BaseActivity() {

    private lateinit var groupId: String
    private lateinit var deviceId: String

    private lateinit var accountRv: RecyclerView
    private lateinit var chooseDeviceRv: RecyclerView

    private lateinit var chooseAccountAdapter: BaseQuickAdapter<CallAccountBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_choose_account)
        setTitleContent(R.string.call_account_title)
        setRightText(R.string.save_btn)

        // Missing extras fall back to empty strings, so refreshData always queries with a non-null
        // deviceId.
        groupId = intent.getStringExtra("groupId") ?: ""
        deviceId = intent.getStringExtra("deviceId") ?: ""

        accountRv = findViewById(R.id.accountRv)
        chooseDeviceRv = findViewById(R.id.chooseDeviceRv)

        chooseAccountAdapter = object : BaseQuickAdapter<CallAccountBean, BaseViewHolder>(
            R.layout.item_choose_call_account,
            null
        ) {
            // The current-account row shows a fixed label instead of a nickname, and the selector
            // image's selected state mirrors the item's flag.
            override fun convert(holder: BaseViewHolder, item: CallAccountBean) {
                if (item.isCurrentAccount) {
                    holder.setText(R.id.accountName, "当前账号")
                } else {
                    holder.setText(R.id.accountName, item.nickname)
                }
                val selectIv = holder.getView<ImageView>(R.id.selectorIv)
                selectIv.isSelected = item.isSelected
            }
        }
        accountRv.layoutManager = LinearLayoutManager(this)
        accountRv.adapter = chooseAccountAdapter

        val footView = LayoutInflater.from(this).inflate(R.layout.item_add_other_account, null)
        footView.setOnClickListener {
            val intent = Intent(this@CallChooseAccountActivity, ShareWaysActivity::class.java)
            // Copies every extra of the incoming intent, including groupId and deviceId, onto the
            // share screen's intent.
            intent.putExtras(this.intent)
            startActivity(intent)
        }
        chooseAccountAdapter.addFooterView(footView)

        chooseAccountAdapter.setOnItemClickListener { _, _, position ->
            val data = chooseAccountAdapter.data[position]
            // Toggling has no limit, so the current-account row can also be deselected; only the
            // changed row is redrawn.
            data.isSelected = !data.isSelected
            chooseAccountAdapter.notifyItemChanged(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here makes accounts added through the share screen appear on return, but any
        // selections made before leaving are reset to their defaults.
        refreshData()
    }

    private fun refreshData() {
        val accounts = mutableListOf<CallAccountBean>()

        // This row is always first and starts selected, so position 0 is always the current
        // account.
        accounts.add(CallAccountBean("当前账号", isSelected = true, isCurrentAccount = true))

        var groupUserList = DeviceManager.getInstance().getGroupUserList(deviceId)
        // A null or empty group list leaves only the current-account row.
        if (groupUserList != null && groupUserList.size > 0) {
            for (user in groupUserList) {
                var name = AccountInfoProvider.getInstance(this).getSharedNickName(user.userId)
                accounts.add(CallAccountBean(name, isSelected = false, isCurrentAccount = false))
            }
        }

        // Replaces the adapter's data wholesale rather than merging it with the old rows.
        chooseAccountAdapter.setNewInstance(accounts)
    }
}
