/*
 * Shows a fixed list of personal-information categories as rows of title and description, and
 * opens CollectListActivity for the tapped row. The adapter and the click handler both use
 * userInfoCollectList, and the row position selects the entry. That entry's title and pageId
 * travel to the next screen as Intent extras.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityUserInfoCollectBinding
import com.torrelia.framwork.base.BasicActivity

class UserInfoCollectActivity : BasicActivity() {
    private lateinit var mBinding: ActivityUserInfoCollectBinding

    /**
     * The adapter is built from this list and the click handler reads it by position, so keep the
     * two in step when adding or reordering entries.
     */
    private val userInfoCollectList = mutableListOf(
        UserInfoCollectData(
            1,
            "用户身份信息",
            "为支持您创建账号及登录、验证身份，我们将在您完善账号信息、进行身份验证时，收集使用您的昵称、手机号码、电子邮箱及其他基本信息。"
        ),
        UserInfoCollectData(
            2,
            "用户数据和服务内容信息",
            "为向您提供智能物联网设备使用和管理、消息管理，我们将在您使用相应的产品或服务时，收集您的物联网设备、消息信息。"
        ),
        UserInfoCollectData(
            3,
            "位置信息",
            "为向您提供智能物联网设备使用和管理、消息管理，我们将在您使用相应的产品或服务时，收集您的物联网设备、消息信息。"
        )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUserInfoCollectBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)

        setTitleContent("个人信息收集清单")


        val infoCollectAdapter =
            object : BaseQuickAdapter<UserInfoCollectData, BaseViewHolder>(R.layout.user_info_collect_item, userInfoCollectList) {
                // Runs for each bound row and fills the item layout from that row's entry.
                override fun convert(holder: BaseViewHolder, item: UserInfoCollectData) {
                    holder.setText(R.id.infoTitle,item.title)
                    holder.setText(R.id.infoDesc,item.desc)
                }
            }

        // Without a layout manager the RecyclerView lays out no rows.
        mBinding.collectList.layoutManager = LinearLayoutManager(this)
        mBinding.collectList.adapter = infoCollectAdapter

        infoCollectAdapter.setOnItemClickListener { _, _, position ->
            val item = userInfoCollectList[position]
            val jumpToCollectList = Intent(this,CollectListActivity::class.java)
            jumpToCollectList.putExtra("title",item.title)
            jumpToCollectList.putExtra("pageId",item.pageId)
            startActivity(jumpToCollectList)
        }
    }
}
