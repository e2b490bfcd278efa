/*
 * Shows and maintains a device's broadcast timer tasks, with `viewModel.broadcastTasks` as the
 * shared list that the adapter mirrors through `setData`. Saves and deletes go straight to the
 * device through the policy instance for `deviceId`. On success each callback updates that list,
 * and inserts reach the adapter through the registered list callback. Task edits and additions
 * round-trip through BroadcastTaskEditAndAddActivity and come back to `onActivityResult`.
 * `onCreate` must create the view model before `initView`, because `initView` registers the list
 * callback and starts loading.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.DensityUtils
import display.DisplayUtils
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.RecycleViewDivider
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.OnListChangedCallbackImpl
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter.BroadcastTaskAdapter
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.BroadcatTaskViewModel
import com.yanzhenjie.recyclerview.OnItemClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * Lists a device's broadcast timer tasks. Swiping a task deletes it, its switch enables or
 * disables it, and tapping a task or the add button opens BroadcastTaskEditAndAddActivity. Every
 * policy whose toggle the device saved is collected and returned when the screen finishes.
 */
class BroadcastTaskActivity : BasicActivity(), OnItemClickListener {
    /**
     * Key for every policy-instance call here; it comes from the launching intent's "deviceId"
     * extra.
     */
    private var deviceId: String? = null
    private var eventId: Int? = null

    var broadcastTaskAdapter: BroadcastTaskAdapter? = null
    private var broadcastTaskList: SwipeRecyclerView? = null
    var viewModel: BroadcatTaskViewModel? = null
    /**
     * Policies whose toggle the device accepted; `finish` returns this list, and saves made in
     * `onActivityResult` are not added to it.
     */
    private var timingRemindPolicyList: ArrayList<TimePolicyBean> = arrayListOf()
    private fun initView() {
        deviceId = intent.getStringExtra("deviceId")
        // When the launching intent has no "eventID" extra, this is 0.
        eventId = intent.getIntExtra("eventID", 0)
        broadcastTaskList = findViewById(R.id.broadcast_task_list)
        broadcastTaskList?.run {
            layoutManager = LinearLayoutManager(this@BroadcastTaskActivity, LinearLayoutManager.VERTICAL, false)
        }
        // Builds the swipe menu per row type: view type 0 gets no menu, and every other type gets
        // a single 80dp delete item with a white-tinted icon.
        val mySwipeMenuCreator = SwipeMenuCreator { _, rightMenu, viewType ->
            //设置右侧的Item
            when (viewType) {
                // This returns from the creator lambda only, leaving `rightMenu` empty for this
                // row.
                0 -> return@SwipeMenuCreator
            }
            rightMenu.addMenuItem(com.yanzhenjie.recyclerview.SwipeMenuItem(baseContext).also {
                it.setTextColor(Color.WHITE)
                it.setWidth(DisplayUtils.dp2px(baseContext, 80f))
                it.setBackground(ContextCompat.getDrawable(baseContext, R.color.color_ec5050))
                it.setImage(ContextCompat.getDrawable(baseContext, R.mipmap.del_grey))
                it.image
                    .setColorFilter(
                        PorterDuffColorFilter(
                            ContextCompat.getColor(baseContext, R.color.white), PorterDuff.Mode.SRC_ATOP
                        )
                    )
            })
        }

        broadcastTaskList?.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(this, 10F), ContextCompat.getColor(
                    this, R.color.color_f7f7f7
                )
            )
        )
        broadcastTaskList?.setOnItemClickListener(this)
        broadcastTaskList?.run {
            setSwipeMenuCreator(mySwipeMenuCreator)
        }
        // Deletes the swiped task on the device, using the position captured at click time; a
        // missing model sends policy id 0.
        broadcastTaskList?.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu() // 关闭侧滑菜单。
            progressDialogs()
            val model = viewModel?.broadcastTasks?.get(adapterPosition)
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(model?.policyId ?: 0,
                object : IResultCallback {
                    override fun onError(p0: Int) {
                        showFaildToast(R.string.warnning_delete_fail)
                        dismissDialog()
                    }

                    override fun onSuccess() {
                        showSuccessToast(R.string.warnning_delete_success)
                        // The list callback only reacts to inserts, so after a removal the adapter
                        // is refreshed explicitly with a snapshot copy of the list.
                        viewModel?.broadcastTasks?.removeAt(adapterPosition)
                        broadcastTaskAdapter?.setData(viewModel?.broadcastTasks?.toList())
                        dismissDialog()
                    }
                })
            "adapterPosition : $adapterPosition"
        }
        broadcastTaskAdapter = BroadcastTaskAdapter()
        broadcastTaskAdapter?.setItemClickListener(object : ItemClickListener<BroadcastTaskModel> {
            // `isOpen` is the switch's requested state; `model` is the row's task, cast to
            // non-null.
            override fun onCheckedChanged(buttong: CompoundButton, isOpen: Boolean, model: BroadcastTaskModel?) {
                model as BroadcastTaskModel
                //如果开关与其他时间段重合了，就开不了
                if (viewModel?.hasConflict(model) == true && buttong.isChecked) {
                    // Puts the switch back to off and shows a dialog with a single confirm button,
                    // so nothing is sent to the device.
                    buttong.isChecked = false
                    val loadingDialog = LoadingDialog.getInstance()
                    loadingDialog.showDialog(this@BroadcastTaskActivity, object : DialogUtilCallBack {
                        override fun onConfirm() {
                            loadingDialog.dismiss()
                        }

                        override fun onCancel() {
                            loadingDialog.dismiss()
                        }
                    })
                    loadingDialog.setTitleText(R.string.task_conflict_toast)
                    loadingDialog.setContentText(R.string.time_conflict_reset_toast)
                    loadingDialog.setShowCancel(false)
                    loadingDialog.setConfirmText(R.string.confirm_know_btn)
                    loadingDialog.setConfirmTextColor(R.color.color_007AFF)
                } else {
                    // The policy is built from `isOpen` and the model before `openFlag` changes.
                    // `previousFlag` keeps the old value, so a failure can undo the early update.
                    // Example: turning a task on with `previousFlag` false sets `openFlag` true
                    // now; if the save fails it is set back to false and the rows are redrawn,
                    // which unchecks the switch.
                    val setTimer = viewModel?.buildTimePolicyWithOpenFlag(isOpen, model)
                    val previousFlag = model.openFlag
                    model.openFlag = isOpen
                    progressDialogs()
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                        .setTimerPolicy(setTimer, object : IResultCallback {
                            override fun onError(p0: Int) {
                                showFaildToast(R.string.save_faild)
                                model.openFlag = previousFlag
                                broadcastTaskAdapter?.notifyDataSetChanged()
                                dismissDialog()
                            }

                            override fun onSuccess() {
                                showSuccessToast(R.string.warnning_save_successfully)
                                model.openFlag = isOpen
                                // Records the accepted policy for the result. `indexOf` decides
                                // replace or append by `TimePolicyBean` equality, so toggling the
                                // same task twice keeps a single entry only if the beans compare
                                // equal.
                                setTimer?.let {
                                    val findIndex = timingRemindPolicyList.indexOf(it)
                                    if (findIndex > -1) {
                                        timingRemindPolicyList[findIndex] = it
                                    } else {
                                        timingRemindPolicyList.add(it)
                                    }
                                }
                                dismissDialog()
                            }
                        })
                }

            }
        })
        broadcastTaskList?.adapter = broadcastTaskAdapter

        // Only inserts are forwarded. Both the initial load and the add and edit paths in
        // `onActivityResult` reach the adapter this way, passing the live list rather than a copy.
        viewModel?.broadcastTasks?.addOnListChangedCallback(object :
            OnListChangedCallbackImpl<BroadcastTaskModel>() {
            override fun onItemRangeInserted(sender: ObservableList<BroadcastTaskModel>, positionStart: Int, itemCount: Int) {
                broadcastTaskAdapter?.setData(sender)
            }
        })
        // Must run after the callback above is registered, or loaded tasks would never reach the
        // adapter.
        viewModel?.loadPolicies(deviceId)
    }



    /**
     * `timeModel` is "add" or "edit", and `position` is the row index, which is 0 for an add. The
     * editor is started with request code 2020, and deviceId and eventID are forwarded from this
     * screen's own intent.
     */
    private fun startEditBroadcastTask(model: BroadcastTaskModel?, position: Int, timeModel: String) {
        val intent = Intent(this, BroadcastTaskEditAndAddActivity::class.java)
        intent.putExtra("timeModel", timeModel)
        intent.putExtra("model", model)
        intent.putExtra("task_position", position)
        intent.putExtra("deviceId", this.intent.getStringExtra("deviceId"))
        intent.putExtra("eventID", this.intent.getIntExtra("eventID", 0))
        startActivityForResult(intent,2020)
    }

    /**
     * The result is always 1039 with every saved toggle's policy, even when the list is empty.
     */
    override fun finish() {
        val intent = Intent()
        // Deletions and saves from `onActivityResult` do not appear here, only toggles accepted by
        // the device.
        intent.putParcelableArrayListExtra("timingRemindPolicy", timingRemindPolicyList)
        setResult(1039, intent)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1038 is handled, and the request code is not checked.
        if (resultCode == 1038) {
            progressDialogs()
            val model: BroadcastTaskModel? = data?.getParcelableExtra("model")
            val timeModel = data?.getStringExtra("timeModel")
            // A null `data` gives 0. A missing extra gives -1, which the edit branch then passes
            // to `removeAt`.
            val position = data?.getIntExtra("task_position", -1) ?: 0
            if (model != null) {
                // The policy is built before the conflict check. On a conflict, both the model and
                // the built policy are forced off, so the device stores the task disabled instead
                // of rejecting it.
                val setTimePolicy = viewModel?.buildTimePolicy(timeModel, model)
                //时间冲突则重置为关闭
                if (viewModel?.hasConflict(model) == true) {
                    model.openFlag = false
                    setTimePolicy?.setOpenFlag(false)
                }
                //比如再添加的时候就是重复的时间直接重置
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(setTimePolicy, object :
                    IResultCallback {
                    override fun onError(p0: Int) {
                        showFaildToast(R.string.save_faild)
                        dismissDialog()
                    }

                    override fun onSuccess() {
                        showSuccessToast(R.string.warnning_save_successfully)
                        // For an add, the task gets the next free policy id from the view model
                        // and is appended, and the insert callback refreshes the adapter.
                        if (timeModel == "add") {
                            model.policyId = viewModel?.findAvailablePolicyId() ?: 0
                            viewModel?.broadcastTasks?.add(model)
                        } else {
                            // `isDefault` is true only when no sound name is set. The task is
                            // replaced by removing and re-inserting it at the same index, so the
                            // insert callback fires and the adapter updates.
                            model.isDefault = TextUtils.isEmpty(model.soundName)
                            viewModel?.broadcastTasks?.removeAt(position)
                            viewModel?.broadcastTasks?.add(position, model)
                        }
                        dismissDialog()
                    }
                })
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_broadcast_task_layout)
        // Must come before `initView`, which dereferences `viewModel` through safe calls and would
        // otherwise silently skip the list setup and loading.
        viewModel = ViewModelProvider(this)[BroadcatTaskViewModel::class.java]
        setTitleContent(R.string.broadcast_task_set_name)
        setRightText(R.string.device_add_btn)
        initView()
    }

    override fun rightClick(view: View?) {
        val size = viewModel?.broadcastTasks?.size ?: 0
        // The add button allows at most five tasks. At exactly five it shows a dialog with a
        // single confirm button instead of opening the editor.
        if (size == 5) {
            val loadingDialog = LoadingDialog.getInstance()
            loadingDialog.showDialog(this@BroadcastTaskActivity, object : DialogUtilCallBack {
                override fun onConfirm() {
                    loadingDialog.dismiss()
                }

                override fun onCancel() {
                    TODO("Not yet implemented")
                }
            })
            loadingDialog.setTitleText(R.string.alert_title)
            loadingDialog.setContentText(R.string.broadcast_tasks_added_toast)
            loadingDialog.setShowCancel(false)
            loadingDialog.setConfirmText(R.string.confirm_know_btn)
            loadingDialog.setConfirmTextColor(R.color.color_007AFF)
        } else {
            startEditBroadcastTask(getDefaultModel(), 0, "add")
        }
    }

    /**
     * A new task is built from fixed constructor arguments and the view model's next available
     * policy id; `onActivityResult` assigns the id again after a successful add.
     */
    private fun getDefaultModel(): BroadcastTaskModel {
        val model = BroadcastTaskModel(
            0, 86399, 127,
            policyId = viewModel?.findAvailablePolicyId() ?: 0
        )
        return model
    }

    override fun onItemClick(view: View?, position: Int) {
        // Reads the adapter's copy, which `setData` keeps in step with `viewModel.broadcastTasks`,
        // so positions match the view model list.
        val model = broadcastTaskAdapter?.models?.get(position)
        startEditBroadcastTask(model, position, "edit")
    }

}
