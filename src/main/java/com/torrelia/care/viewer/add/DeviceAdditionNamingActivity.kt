/*
 * Runs the naming step after a device is added. It fetches a list of device uses from the server,
 * merges in uses stored locally with LitePal, and shows them in a three-column grid, where the
 * first entry starts selected. The user enters a name and can pick a time zone. Pressing next
 * saves both through the base class. On success it routes by device capability: use-package
 * devices go to a config screen with the selected use's package fields, cloud-package devices go
 * to a purchase screen, and all others go back to main. The use-list request retries through the
 * shared requestCount, and back navigation is disabled.
 */
package com.torrelia.care.viewer.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.pay.PackageBuyActivity
import com.torrelia.framwork.bean.ActivityPopBean
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.GoodscollectionReq
import com.torrelia.framwork.network.model.UseModel
import com.torrelia.framwork.network.model.UseRootModel
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.view.GridLayoutManagerDivider
import com.torrelia.hubiotmodule.camera_device.setting.name.BaseNamingActivity
import com.torrelia.hubiotmodule.camera_device.setting.name.adapter.SelectUseAdapter
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity
import com.torrelia.hubiotmodule.databinding.ActivityDeviceAddNamingLayoutBinding

import callback.DialogActionCallback

import config.AppWebUrls

import api.ApiService

import org.litepal.LitePal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import display.DisplayUtils

import com.torrelia.framwork.utiles.DensityUtils
import w8.CloudCachePrefs
import com.google.gson.Gson
import com.torrelia.framwork.utiles.EasySP
import toast.ToastUtil


class DeviceAdditionNamingActivity : BaseNamingActivity() {
    /**
     * Read from the "device_name" intent extra in initTitle and forwarded unchanged to the next
     * screen; the typed name is never stored here.
     */
    private var deviceName: String? = null
    private var dataBinding: ActivityDeviceAddNamingLayoutBinding? = null
    private var adapter: SelectUseAdapter? = null
    private var loadingDialog: DialogUtil? = null
    private var selectUse: String? = null
    /**
     * Stays empty until resultTimeZone receives a non-empty display name; it is passed to the save
     * call as it is, even when empty.
     */
    private var timezoneID = ""

    /**
     * 请求用途列表的剩余重试次数
     */
    private var requestCount = 3
    /**
     * Sends country "EN" on Google Play builds and "CN" otherwise, together with the user id and
     * current language. Each failed attempt uses up one unit of requestCount and retries after
     * 1000 ms, so starting from 3 there are at most four requests. A successful reply resets the
     * counter for later calls.
     */
    private fun getUseModels() {
        val country = if (HmBaseApplication.isGooglePlayVersion()) {
            "EN"
        } else {
            "CN"
        }
        val beanReq = GoodscollectionReq(
            country,
            ZJViewerSdk.getInstance().getUserInstance().getUserId(),
            ZJUtil.getCurLanguage().toString()
        )
        RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getBaseUrl())
            .create(ApiService::class.java)
            .queryUseModels(beanReq)
            ?.enqueue(object : Callback<UseRootModel?> {
                override fun onResponse(
                    call: Call<UseRootModel?>,
                    response: Response<UseRootModel?>
                ) {
                    // The loading dialog is closed on every HTTP reply, including unsuccessful
                    // ones, so retries that follow a bad reply run without the dialog.
                    dismissDialog()
                    val useRootModel = response.body()
                    // A successful status with a null body is treated as a failure and goes to the
                    // retry branch.
                    if (response.isSuccessful && useRootModel != null) {
                        requestCount = 3
                        // If data is null the counter is still reset, but the adapter receives
                        // nothing and the grid stays empty.
                        if (useRootModel.data != null) {
                            val useDataList = getUseDataList(useRootModel.data!!.toMutableList())
                            if (useDataList.isNotEmpty()) {
                                // Preselecting the first entry gives the adapter a default
                                // selection, which goSetUp later reads as selectModel.
                                useDataList[0].isSelect = true
                            }
                            adapter?.setData(useDataList)
                        }
                    } else {
                        if (requestCount > 0) {
                            requestCount--
                            handler.postDelayed({
                                getUseModels()
                            }, 1000)
                        }
                    }
                }

                // Unlike onResponse, a transport failure keeps the loading dialog open while
                // retries remain and closes it only after the last one.
                override fun onFailure(call: Call<UseRootModel?>, t: Throwable) {
                    if (requestCount > 0) {
                        requestCount--
                        handler.postDelayed({
                            getUseModels()
                        }, 1000)
                    } else {
                        /**
                         * 多次请求失败，关闭加载框
                         */
                        dismissDialog()
                    }
                }
            })
    }

    /**
     * Builds the final order from the server list and the local list. The server's last item is
     * taken off, all LitePal-stored uses are appended, and that last item goes back on the end
     * with uuid "2000". Example: server [A, B, C] and local [X, Y] give [A, B, X, Y, C], where X
     * and Y copy C's package_id, package_id_v2 and icon. The input list is changed in place and
     * returned. An empty input is returned as it is, without reading the database.
     */
    fun getUseDataList(dataList: MutableList<UseModel>): MutableList<UseModel> {
        if (dataList.isNotEmpty()) {
            val last = dataList.removeAt(dataList.size - 1)
            val listLite = LitePal.findAll(UseModel::class.java)!!
            // The loop changes only the loaded objects; no save call follows, so the stored rows
            // keep their own values.
            for (i in listLite) {// 本地保存的用途沿用最后一项的套餐信息
                i.package_id = last.package_id
                i.package_id_v2 = last.package_id_v2
                i.icon = last.icon
            }
            dataList.addAll(listLite)
            last.uuid = "2000"
            dataList.add(last)
        }
        return dataList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_device_add_naming_layout,
            null,
            false
        )
        super.onCreate(savedInstanceState)
        setContentView(false, dataBinding!!.root)
        initTitle()
        initView()
        //弹出活动
        val createTime = System.currentTimeMillis()
        // Clears the purchase flag each time the screen is created, before the pop-up record below
        // may be written.
        CloudCachePrefs.getInstance(this).putBoolean("activity_pop_has_buy", false)
        // Only devices that support neither a use package nor a cloud package store an
        // ActivityPopBean. It holds this screen's creation time, 0, and the device id, or an empty
        // string when the id is null.
        if (DeviceManager.getInstance().isSupportUsePackage(mDeviceId).not() && DeviceManager.getInstance().isSupportCloudPackage(mDeviceId)
                .not()
        ) {
            val beanActivity = ActivityPopBean(createTime, 0, mDeviceId ?: "")
            EasySP.init(this).putString("activity_pop", Gson().toJson(beanActivity))
        }
    }

    private fun initTitle() {
        deviceName = intent.getStringExtra("device_name")
        setBackBtnImg(R.drawable.back_arrow_img)
        setBackBtnVisible(false)
        setTitleContent(R.string.columns_title_name)
    }

    private fun initView() {
        // The progress dialog is shown before the request starts and is closed by the getUseModels
        // callbacks.
        progressDialogs()
        getUseModels()
        // Kept as a separate dialog for the save step in onClick; it is closed on save error or
        // inside goSetUp.
        loadingDialog = DialogUtil.CommonDialogBuilder.getInstance()
        dataBinding?.clearInputNameIv?.setOnClickListener(this)
        dataBinding?.nextButton?.setOnClickListener(this)
        dataBinding?.selectTimeZoneTv?.setOnClickListener(this)
        // Caps the name field at 30 through the shared helper.
        DensityUtils.limitInputLength(dataBinding?.edtInputText, 30)
        val recyclerView = dataBinding?.recyclerView
        recyclerView?.layoutManager = GridLayoutManager(this, 3)
        recyclerView?.addItemDecoration(
            GridLayoutManagerDivider(
                ContextCompat.getColor(this, R.color.color_FFFFFF),
                DisplayUtils.dp2px(this, 0F),
                DisplayUtils.dp2px(this, 0F),
                false
            )
        )
        adapter = SelectUseAdapter()
        // Despite the setter's name, this callback fills the name field with the chosen use's name
        // followed by the tabbar_deviceList_tips string.
        adapter?.setDeleteUseLisener(object : com.torrelia.hubiotmodule.callback.IResultCallback<UseModel> {
            override fun onResult(result: UseModel) {
                dataBinding?.edtInputText?.setText(
                    result.name + (getString(R.string.tabbar_deviceList_tips))
                )
            }
        })
        recyclerView?.adapter = adapter
        // Tapping a grid item opens the removal confirmation rather than selecting it.
        adapter?.setOnItemClickLisener(object : com.torrelia.hubiotmodule.callback.IResultCallback<UseModel> {
            override fun onResult(useModel: UseModel) {
                removeUseDailog(adapter, useModel)
            }
        })
    }

    /**
     * On confirm, if the removed use was selected, the selection moves to the first other list
     * entry and its name fills the field. The use is then removed from the adapter's list and any LitePal
     * rows with its uuid are deleted. The message asks a different question depending on whether
     * the item is the selected one.
     */
    private fun removeUseDailog(adapter: SelectUseAdapter?, useModel: UseModel) {
        val dialog = DialogUtil.CommonDialogBuilder.getInstance()
        dialog.showDialog(this, object : DialogActionCallback {
            override fun onConfirm() {
                if (useModel.isSelect) {
                    if (adapter != null) {
                        val useModel1 = adapter.dataList.firstOrNull { it !== useModel }
                        if (useModel1 != null) {
                            useModel1.isSelect = true
                            dataBinding?.edtInputText?.setText(
                                useModel1?.name + (getString(R.string.tabbar_deviceList_tips))
                            )
                        }
                    }
                }
                adapter?.dataList?.remove(useModel)
                // The database delete runs for server-sourced entries too; it simply matches no
                // rows when nothing is stored under that uuid.
                LitePal.deleteAll(UseModel::class.java, "uuid = ?", useModel.uuid)
                adapter?.notifyDataSetChanged()
                dialog.dismiss()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        // Title, content and button styling are applied after showDialog, to the dialog instance
        // already shown.
        dialog.setTitle(R.string.alert_title)
        if (useModel.isSelect) {
            val content = String.format(getString(R.string.text_purpose_default), useModel.name)
            dialog.setContent(content)
        } else {
            val content = String.format(getString(R.string.text_sure_delete), useModel.name)
            dialog.setContent(content)
        }
        dialog.setContentColor(R.color.color_999999)
        dialog.setConfirmText(R.string.ok_btn)
        dialog.setCancelText(getString(R.string.cancel_btn))
        dialog.setConfirmColor(R.color.color_1677ff)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.next_button -> {
                val edtInputText = dataBinding?.edtInputText?.text.toString()
                // An empty name does not save; instead it focuses the field and opens the soft
                // keyboard.
                if (TextUtils.isEmpty(edtInputText)) {
                    dataBinding?.edtInputText?.isFocusableInTouchMode = true
                    dataBinding?.edtInputText?.requestFocus()
                    val inputManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(dataBinding?.edtInputText, 0)
                    return
                }
                // The loading dialog stays up until the save fails or goSetUp dismisses it.
                loadingDialog?.showLoading(this)
                saveDeviceNameAndTimezone(edtInputText,
                    timezoneID,
                    object : IResultCallback {
                        override fun onSuccess() {
                            goSetUp()
                        }

                        override fun onError(code: Int) {
                            ToastUtil.showToast(R.string.device_name_save_failed)
                            loadingDialog?.dismiss()
                        }
                    })
            }

            // Clearing the field only empties the text; the selected use in the grid is unchanged.
            R.id.clear_input_name_iv -> dataBinding?.edtInputText?.setText("")
            R.id.select_time_zone_tv -> {
                startSelectTimeZoneActivity()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Records a "device_naming" analytics event each time the screen becomes visible.
        AdAnalysisManager.trackEventIfEnabled("device_naming")
    }


    /**
     * The use-package check runs first, so a device that supports both package types goes to the
     * config screen. Both forward branches pass the device id, name, type and the incoming
     * "intent_not_goto_main" flag, which defaults to false, and then finish this activity.
     */
    private fun goSetUp() {
        if (DeviceManager.getInstance().isSupportUsePackage(mDeviceId)) {
            AdManager.getMediaPlugin()
            loadingDialog?.dismiss()
            var useModel: UseModel? = null
            if (adapter != null) {
                // If nothing is selected, every use-related extra below is null.
                useModel = adapter?.selectModel
            }
            val intent = Intent()
            intent.setClass(this, AddedNewDeviceConfigActivity::class.java)
            intent.putExtra("deviceId", mDeviceId)
            intent.putExtra("intent_device_use", useModel?.name)
            // The v2 id is sent as "package_id", and the older package_id is sent as
            // "old_package_id".
            intent.putExtra("package_id", useModel?.package_id_v2)
            intent.putExtra("old_package_id", useModel?.package_id)
            intent.putExtra("code", useModel?.code)
            intent.putExtra("device_name", deviceName)
            intent.putExtra(
                "intent_not_goto_main",
                getIntent().getBooleanExtra("intent_not_goto_main", false)
            )
            intent.putExtra("device_type", deviceType)
            startActivity(intent)
            finish()
        } else if (DeviceManager.getInstance().isSupportCloudPackage(mDeviceId)) {
            loadingDialog?.dismiss()
            val intent = Intent()
            intent.setClass(this, PackageBuyActivity::class.java)
            intent.putExtra("deviceId", mDeviceId)
            intent.putExtra("device_name", deviceName)
            intent.putExtra(
                "intent_not_goto_main",
                getIntent().getBooleanExtra("intent_not_goto_main", false)
            )
            intent.putExtra("device_type", deviceType)
            startActivity(intent)
            finish()
        } else {
            // Neither package type is supported, so the flow skips the purchase and config
            // screens.
            backToMainActivity()
        }
    }

    /**
     * A result with an empty display name is ignored, which keeps the previous ID and label.
     */
    override fun resultTimeZone(timezoneID: String, timeZoneName: String) {
        if (!TextUtils.isEmpty(timeZoneName)) {
            this.timezoneID = timezoneID
            dataBinding?.selectTimeZoneTv?.text = timeZoneName
        }
    }

    // 屏蔽返回操作
    override fun goBack() {}

}
