/*
 * Shows one of three fixed lists of personal-data collection entries and lets the user pick a
 * query period. onCreate reads the "title" and "pageId" extras, picks the matching CollectItemData
 * list and binds it through an anonymous BaseQuickAdapter, whose convert fills each row according
 * to the item's type. The phone and email rows read the owner account from ZJViewerSdk, and the
 * device and location rows count MainViewModel's device list. Several rows become underlined links
 * that start another activity. The query-time wheel dialog only rewrites the label text and stores
 * the confirmed index in currWheelPos for the next time it opens.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.databinding.ActivityCollectInfoBinding
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.view.WheelView
import config.AppWebUrls
import w8.ClipboardUtil

class CollectListActivity : BasicActivity() {
    private lateinit var mBinding: ActivityCollectInfoBinding

    private var pageTitle: String = ""

    /**
     * Stays 1 when the intent carries no "pageId" extra, so the user-info list is the default.
     */
    private var pageId: Int = 1

    /**
     * The ids 1–3 are the type values that convert's when matches for the account rows.
     */
    private val collectItemUserList: MutableList<CollectItemData> = mutableListOf(
        CollectItemData(
            1, "个人信息", "完善账号信息",
            "用户补充账号信息时；用户注册、登录时"
        ),
        CollectItemData(
            2, "手机号码", "创建账号；身份验证",
            "用户首次注册时，使用手机号登录，验证身份时"
        ),
        CollectItemData(
            3, "电子邮箱", "身份验证",
            "用户使用邮件方式验证身份时"
        )
    )

    /**
     * The ids 4–6 select the device, message and order branches in convert.
     */
    private val collectItemDeviceServiceList: MutableList<CollectItemData> = mutableListOf(
        CollectItemData(
            4, "物联网设备信息", "完成智能物联网设备绑定，以及顺利配置网络",
            "用户添加设备时"
        ),
        CollectItemData(
            5, "消息提醒", "通知或提醒用户",
            "用户选择使用具有告警功能的设备或服务时、购买或试用的服务过期时、订单未成功支付时"
        ),
        CollectItemData(
            6, "订单信息",
            "客服与售后服务及争议处理，提供用户所需购买的商品或服务；判断您的交易是否存在异常以保护您的交易安全",
            "用户下单时"
        )
    )

    /**
     * The single id 7 row hides its content fields and shows only a device count.
     */
    private val collectItemLocationList: MutableList<CollectItemData> = mutableListOf(
        CollectItemData(
            7, "位置信息", "为用户提供基于位置的功能服务",
            "添加设备时，在获取您的位置授权后，展示对应地区的设备添加功能"
        )
    )

    /**
     * Reuses the PTZ point dialog layout, retitled, with five period labels. The wheel starts at
     * currWheelPos, so reopening shows the last confirmed choice. Cancel leaves both the label and
     * the index untouched. Example: confirming "1个月" stores index 2 and sets the label to
     * "查询时间：1个月".
     */
    private fun showQueryTimeDialog() {
        val dialog = DialogUtil.CommonDialogBuilder.create()
        val layout = LayoutInflater.from(this).inflate(
            R.layout.add_watch_ptz_point_dialog_layout, null
        )
        dialog.show(this, layout)
        val wheelView = layout.findViewById<WheelView>(R.id.set_watch_ptz_wheel_view)
        layout.findViewById<TextView>(R.id.set_watch_ptz_title).text = "选择查询时间"
        val cancelBtn = layout.findViewById<TextView>(R.id.cancel_btn)
        val confirmBtn = layout.findViewById<TextView>(R.id.confirm_btn)
        val wheelCells = listOf("7天", "15天", "1个月", "3个月", "1年")
        wheelView.setSelectColor(ContextCompat.getColor(this, R.color.color_333333))
        wheelView.setLineColor(ContextCompat.getColor(this, R.color.color_D1D1D1))
        wheelView.setItems(wheelCells)
        wheelView.setSeletion(currWheelPos)
        confirmBtn.setOnClickListener {
            val timeStr = wheelView.seletedItem
            currWheelPos = wheelView.getSeletedIndex()
            mBinding.queryTimeTv.text = "查询时间：$timeStr"
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Index into the dialog's wheel cells; 0 means "7天" until the user confirms another choice.
     */
    private var currWheelPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCollectInfoBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        // A missing title extra gives an empty page title instead of null.
        this.pageTitle = intent.getStringExtra("title") ?: ""
        this.pageId = intent.getIntExtra("pageId", 1)
        setTitleContent(this.pageTitle)
        // 1: user info, 2: device and service info, anything else: location info
        val collectItemList = if (this.pageId == 1) {
            collectItemUserList
        } else if (this.pageId == 2) {
            collectItemDeviceServiceList
        } else {
            collectItemLocationList
        }

        // Binds the list chosen above; the same list object is also used below to find the last
        // position.
        val adapter = object : BaseQuickAdapter<CollectItemData, BaseViewHolder>(
            R.layout.collect_item, collectItemList) {
            override fun convert(holder: BaseViewHolder, item: CollectItemData) {
                // extra bottom spacing below the last item
                if (holder.bindingAdapterPosition == collectItemList.size - 1) {
                    val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    val dp10 = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()
                    layoutParams.bottomMargin = dp10
                    holder.itemView.layoutParams = layoutParams
                }

                holder.setText(R.id.infoTitle, item.title)
                holder.setText(R.id.intendedUseDesc, item.intendedUse)
                holder.setText(R.id.usageScenarioDesc, item.usageScenario)

                val collectStatusDesc = holder.getView<TextView>(R.id.collectStatusDesc)
                val infoContentDesc = holder.getView<TextView>(R.id.infoContentDesc)
                // Row views are recycled, so colour, underline, visibility and click handler are
                // reset to plain defaults first. Each type branch then overrides only what it
                // needs.
                infoContentDesc.setTextColor(Color.BLACK)
                infoContentDesc.paintFlags = 0
                infoContentDesc.visibility = View.VISIBLE
                infoContentDesc.setOnClickListener {
                        view: View? -> doNothing(view) }
                val infoContentTitle = holder.getView<TextView>(R.id.infoContentTitle)
                infoContentTitle.visibility = View.VISIBLE

                // Chooses the status text and the content cell for each row by type id rather than
                // by list position.
                when (item.type) {
                    1 -> {
                        collectStatusDesc.text = "收集1条"
                        infoContentDesc.text = "个人信息"
                        infoContentDesc.setTextColor(HmBaseApplication.getInstance().resources.getColor(R.color.theme_color))
                        infoContentDesc.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        infoContentDesc.setOnClickListener { view: View? ->
                            openUserInfo(view) }
                    }
                    2 -> {
                        // Reads the owner account at bind time. An empty mobile gives "收集0条" and
                        // "无"; otherwise the row shows "收集1条" and the number itself.
                        val userInfo = ZJViewerSdk.getInstance().userInstance.ownerAccountInfo
                        val isEmptyPhone = ClipboardUtil.isEmpty(userInfo.mobile)
                        val count = if (isEmptyPhone) 0 else 1
                        collectStatusDesc.text = "收集${count}条"
                        infoContentDesc.text = if (isEmptyPhone) "无" else userInfo.mobile
                    }
                    3 -> {
                        // Works the same way as the phone row, but uses the account's email.
                        val userInfo = ZJViewerSdk.getInstance().userInstance.ownerAccountInfo
                        val isEmptyMail = ClipboardUtil.isEmpty(userInfo.email)
                        val count = if (isEmptyMail) 0 else 1
                        collectStatusDesc.text = "收集${count}条"
                        infoContentDesc.text = if (isEmptyMail) "无" else userInfo.email
                    }
                    4 -> {
                        // The count is the size of the device list when the row is bound. It
                        // changes only when the row is bound again.
                        val deviceList = MainViewModel.deviceList
                        collectStatusDesc.text = "收集${deviceList.size}条"
                        infoContentDesc.text = "设备管理"
                        infoContentDesc.setTextColor(HmBaseApplication.getInstance().resources.getColor(R.color.theme_color))
                        infoContentDesc.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        infoContentDesc.setOnClickListener { view: View? ->
                            openMainHomePage(view) }
                    }
                    5 -> {
                        // No count is shown here; the status points to the message page, and the
                        // link opens it.
                        collectStatusDesc.text = "详见消息页"
                        infoContentDesc.text = "消息"
                        infoContentDesc.setTextColor(HmBaseApplication.getInstance().resources.getColor(R.color.theme_color))
                        infoContentDesc.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        infoContentDesc.setOnClickListener { view: View? ->
                            openMainMessagePage(view) }
                    }
                    6 -> {
                        // The link opens the order web page instead of showing a count.
                        collectStatusDesc.text = "详见订单页"
                        infoContentDesc.text = "我的订单"
                        infoContentDesc.setTextColor(HmBaseApplication.getInstance().resources.getColor(R.color.theme_color))
                        infoContentDesc.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        infoContentDesc.setOnClickListener { view: View? ->
                            openOtherWebPage(view) }
                    }
                    7 -> {
                        // The location row counts the same device list as the device row.
                        val deviceList = MainViewModel.deviceList
                        collectStatusDesc.text = "收集${deviceList.size}条"
                        // Hides both the content value and its title, so this row shows only the
                        // title, use, scenario and count.
                        infoContentDesc.visibility = View.GONE
                        infoContentTitle.visibility = View.GONE
                    }
                    else -> {
                        // Any type outside 1–7 shows a zero count and "无".
                        collectStatusDesc.text = "收集0条"
                        infoContentDesc.text = "无"
                    }

                }

            }

            // Acts as a no-op handler that replaces a link listener a recycled row may still carry
            // from a link-type item.
            private fun doNothing(view: View?) {

            }

            // Opened from the personal-info row; starts the user info screen with no extras.
            private fun openUserInfo(view: View?) {
                val intent = Intent(this@CollectListActivity, UserInfoActivity::class.java)
                this@CollectListActivity.startActivity(intent)
            }

            // Passes main page index 0 so CareMainActivity opens on its first page, where the
            // device management link points.
            private fun openMainHomePage(view: View?) {
                val intent = Intent(this@CollectListActivity, CareMainActivity::class.java)
                intent.putExtra("intent_main_page_index", 0)
                this@CollectListActivity.startActivity(intent)
            }

            // Passes main page index 3 so CareMainActivity opens on the page the message link
            // points to.
            private fun openMainMessagePage(view: View?) {
                val intent = Intent(this@CollectListActivity, CareMainActivity::class.java)
                intent.putExtra("intent_main_page_index", 3)
                this@CollectListActivity.startActivity(intent)
            }

            // Passes the order page address from AppWebUrls under "web_url" for
            // OtherWebPageActivity to load.
            private fun openOtherWebPage(view: View?) {
                val intent = Intent(this@CollectListActivity, OtherWebPageActivity::class.java)
                intent.putExtra("web_url", AppWebUrls.getMyOrderUrl())
                this@CollectListActivity.startActivity(intent)
            }
        }

        mBinding.userInfoCollectRv.layoutManager = LinearLayoutManager(this)
        mBinding.userInfoCollectRv.adapter = adapter

        // One shared listener lets both the query-time label and its icon open the same dialog.
        val onClick = View.OnClickListener {
            showQueryTimeDialog()
        }
        mBinding.queryTimeTv.setOnClickListener(onClick)
        mBinding.queryTimeIv.setOnClickListener(onClick)
    }

}
