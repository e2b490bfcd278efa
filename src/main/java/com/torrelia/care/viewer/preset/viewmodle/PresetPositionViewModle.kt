/*
 * Manages a camera's preset positions for the viewer screens. It builds the add-preset, watch-time
 * and delete-watch dialogs, sends add, delete, watch-position and move requests through the SDK
 * preset manager, and keeps the shared presetList LiveData in step with the results. One instance
 * is shared through obtain, and presetList lives in the companion, so all callers work on the same
 * list. Moves and self-checks poll PTZ status every 2 s, while a 10 s watchdog thread ends polling
 * with status 12 through the volatile right and timeOut flags. Setting a watch position first
 * deletes any preset already watched in the list.
 */
package com.torrelia.care.viewer.preset.viewmodle

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModle
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PresetPositionViewModle : BasePresetPositionViewModle() {

    companion object {

        /**
         * Created lazily in obtain and never reset here, so the same view model serves every
         * caller for the life of the process.
         */
        private var instance: PresetPositionViewModle? = null
        private var refresh = true
        /**
         * Refers to the LiveData object that presetModelsLiveData held when the companion was
         * initialized. After changing items in place, the code reassigns value to itself so that
         * observers are notified.
         */
        var presetList: MutableLiveData<MutableList<PresetModel>> = presetModelsLiveData

        /**
         * 获取单例对象
         *
         * @param activity activity
         * @return PresetPositionViewModle
         */
        @JvmStatic
        fun obtain(activity: Activity): PresetPositionViewModle {
            if (instance == null) {
                // The outer null check skips locking once the instance exists. The inner check
                // stops two threads that both passed the outer check from building two instances.
                synchronized(PresetPositionViewModle::class.java) {
                    if (instance == null) {
                        instance = PresetPositionViewModle()
                    }
                }
            }
            return instance!!
        }


        /**
         * 设置预置位是否为看守位的点击事件
         *
         * @param activity     activity
         * @param isWatched    isWatched
         * @param watchCount   watchCount
         * @param watchPtzText watchPtzText
         */
        @JvmStatic
        fun onWatchToggle(
            modle: PresetPositionViewModle,
            activity: Activity,
            isWatched: Ref.BooleanRef,
            watchCount: Ref.IntRef,
            watchPtzText: TextView,
            refresh: View,
        ) {
            // Confirm stores the picked number of seconds, from 10 to 60, in watchCount and marks
            // isWatched. Cancel only clears isWatched, so watchCount keeps the last value picked.
            // The add dialog's save handler reads both Ref holders later.
            modle.showWatchTimeWheel(activity, { selectTimePos ->
                isWatched.element = true
                watchCount.element = selectTimePos
                watchPtzText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.watch_pos_checked, 0, 0, 0
                )


            }, {
                isWatched.element = false
                watchPtzText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.watch_pos_unchecked, 0, 0, 0
                )
            })
        }
    }

    /**
     * 显示添加预置位弹窗
     *
     * @param activity   Activity
     * @param focalLen   focalLen
     * @param bitmap     bitmap
     * @param callback   callback
     * @param isSoftAp   isSoftAp
     */
    fun showAddPresetDialog(
        activity: Activity,
        focalLen: String,
        bitmap: Bitmap,
        callback: RequestCallBack<PresetModel>,
        isSoftAp: Boolean
    ) {
        // loadingDialog hosts the add form. addPresetDialog is shown as the progress indicator
        // while the save request runs.
        val loadingDialog = LoadingDialog.newInstance()
        val addPresetDialog = LoadingDialog.newInstance()
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.add_preset_dialog_layout, null)
        loadingDialog.setContentView(activity, inflate)
        val presetName = inflate.findViewById<EditText>(R.id.preset_name)
        val clearName = inflate.findViewById<ImageView>(R.id.clear_name)
        val presetImage = inflate.findViewById<ImageView>(R.id.preset_image)
        val presetNameLayout = inflate.findViewById<View>(R.id.preset_name_layout)
        val watchPtzText = inflate.findViewById<TextView>(R.id.set_watch_ptz_tv)
        // The watch-position toggle appears only when the SDK returns a preset instance and that
        // instance reports watch support for this deviceId.
        val instances = ZJViewerSdk.getInstance().getPresetInstance(activity)
        if (null != instances && instances.isSupportWatchPresetPos(deviceId)) {
            watchPtzText.visibility = View.VISIBLE
        } else {
            watchPtzText.visibility = View.GONE
        }

        // Tapping anywhere on the name row focuses the EditText and opens the keyboard. The cast
        // is nullable, so a missing service just skips showSoftInput.
        presetNameLayout.setOnClickListener {
            presetName.isFocusable = true
            presetName.isFocusableInTouchMode = true
            presetName.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(presetName, 0)
        }

        // Mutable holders that let the toggle listener and the save handler share one watch
        // choice. They stay false and 0 when the toggle is never used.
        val isWatched = Ref.BooleanRef()
        val watchCount = Ref.IntRef()
        watchPtzText.setOnClickListener(PresetPositionClickListener(this,activity,isWatched,watchCount,
            watchPtzText))

        presetImage.setImageBitmap(bitmap)
        val saveBtn = inflate.findViewById<TextView>(R.id.save_btn)

        EmojiLimitFilter.setSpaceStarFilter(
            presetName
        )
        presetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val str = "s = $s"
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                EmojiLimitFilter.setSpaceStarFilter(
                    presetName
                )

                val str = "s = $s"
                // Save is enabled and the clear icon is shown only while the field holds at least
                // one character.
                val nameNum = s.length
                if (nameNum > 0) {
                    clearName.visibility = View.VISIBLE
                    saveBtn.isEnabled = true
                    saveBtn.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.theme_color
                        )
                    )
                } else {
                    clearName.visibility = View.GONE
                    saveBtn.isEnabled = false
                    saveBtn.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_adadad
                        )
                    )
                }
                // The watcher detaches itself before setText so that its own edit does not trigger
                // onTextChanged again, then reattaches. Names longer than 6 characters are cut:
                // typing a 7th character after "abcdef" leaves "abcdef".
                presetName.removeTextChangedListener(this)
                var name = s.toString()
                if (name.length > 6) {
                    name = name.substring(0, 6)
                    presetName.setText(name)
                } else if (name.isNotEmpty()) {
                    presetName.setText(name)
                }
                presetName.setSelection(HintSetter.limitLength(name, 18).length)
                presetName.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {
                val str = "s = $s"
            }
        })

        val cancelTextView = inflate.findViewById<TextView>(R.id.cancel_btn)
        cancelTextView.setOnClickListener { v: View? -> loadingDialog.dismiss() }

        saveBtn.setOnClickListener { v: View? ->
            addPresetDialog.show(activity)
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(presetName.windowToken, 0)
            // The preset ID is the current time in whole seconds, cast to Int. For example, 5,500
            // ms gives 5, so two saves within the same second produce the same ID.
            val time: Long = System.currentTimeMillis()
            val presetID = (time / 1000).toInt()
            // Soft-AP sessions switch the manager to AP mode; every other session sets UNKNOWN
            // before the add request.
            val netWorkTypeEnum = if (isSoftAp) NetWorkTypeEnum.AP else NetWorkTypeEnum.UNKNOWN
            getPresetManager()?.setConnectMode(netWorkTypeEnum)
            ZJLog.d("getPresetID", "presetID = $presetID")
            val name = presetName.text.toString()
            getPresetManager()?.addOnePreset(
                deviceId!!,
                presetID,
                name,
                bitmap,
                focalLen.toDouble(),
                isWatched.element,
                watchCount.element,
                object : PresetManager.IAddPresetCallback {
                    override fun onSuccess(presetBean: PresetBean?) {
                        // A null bean still yields an empty PresetModel for callback.onSuccess. A
                        // non-null bean fills the model, taking focal length from the preset
                        // point's z and the watch flags from the dialog's Ref holders.
                        val presetModel = PresetModel()
                        if (presetBean != null) {
                            presetModel.name = presetBean.name
                            presetModel.presetID = presetBean.presetId
                            presetModel.fileID = presetBean.picId
                            presetModel.focalLength= presetBean.presetPoint.z.toString()
                            presetModel.deviceID = deviceId!!
                            presetModel.isWatched = isWatched.element
                            presetModel.watchedPollTime = watchCount.element
                        }
                        callback.onSuccess(presetModel)
                        addPresetDialog.dismiss()
                    }

                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                        addPresetDialog.dismiss()
                    }
                })
            // The form closes as soon as the request is sent, without waiting for the result.
            // addPresetDialog stays up until onSuccess or onError dismisses it.
            loadingDialog.dismiss()
        }
        // Clearing the text also runs the watcher, which sees an empty name and disables save.
        clearName.setOnClickListener { v: View? ->
            presetName.setText("")
            clearName.visibility =
                View.GONE
        }
    }

    /**
     * Appends newPreset to presetList. When the preset is flagged as watched, it also asks the
     * device to make it the watch position. setWatchedPtz scans the list before the new item is
     * added, so it finds the previous watched preset to delete rather than the new one.
     */
    fun addPresetModel(context: Context?, newPreset: PresetModel) {
        var list = presetList.value
        if (presetList.value == null) {
            list = ArrayList()
        }

        if (newPreset.isWatched) {
            setWatchedPtz(
                context, list, newPreset.deviceID,
                newPreset.presetID, newPreset.watchedPollTime, object : IResultCallback {
                    override fun onSuccess() {
                        setWatchedState(newPreset.presetID, true)

                    }

                    override fun onError(errorCode: Int) {
                        // The list flags change only on success. On failure a fixed toast is shown
                        // and newPreset keeps the isWatched value it came with.
                        ToastUtil.showToast("\u770b\u5b88\u4f4d\u6dfb\u52a0\u5931\u8d25")
                    }

                }
            )
        }
        // Posting the list back, even the same object, notifies observers. The empty-state flag is
        // then recomputed from the new size.
        list?.add(newPreset)
        presetList.value = list
        updateEmptyState(list)
    }

    fun showWatchTimeDialog(
        context: Activity,
        deviceId: String,
        presetID: Int
    ) {

        // Lets the user pick a dwell time and makes presetID the watch position. A loading dialog
        // covers the request and is dismissed on both outcomes. Cancel does nothing.
        showWatchTimeWheel(context, { selectTimePos ->
            val loadingDialog = LoadingDialog.newInstance().show(context)
            // A missing list is treated as empty, so no earlier watch position is deleted first.
            val list = presetList.value ?: ArrayList()
            setWatchedPtz(
                context, list, deviceId,
                presetID, selectTimePos, object : IResultCallback {
                    override fun onSuccess() {
                        loadingDialog.dismiss()
                        setWatchedState(presetID,true)
                    }

                    override fun onError(errorCode: Int) {
                        loadingDialog.dismiss()
                        ToastUtil.showToast("\u6dfb\u52a0\u770b\u5b88\u4f4d\u5931\u8d25!")
                    }

                }
            )
        }, {})


    }

    private fun setWatchedPtz(
        context: Context?,
        list: List<PresetModel>?,
        deviceId: String,
        presetID: Int,
        selectTime: Int,
        callback: IResultCallback
    ) {
        // Scans the whole list and keeps the last watched item it finds. For example, items 3 and
        // 8 both flagged give watchedId 8, and -1 means none is watched.
        var watchedId = -1
        if (null != list) {
            for (item in list) {
                if (item.isWatched) {
                    watchedId = item.presetID
                }
            }
        }
        // Any existing watch position is deleted first, and the new one is set only after that
        // succeeds. If the delete fails, callback receives the error.
        if (watchedId > -1) {
            ZJViewerSdk.getInstance().getPresetInstance(context)
                .deleteWatchedPtz(context, deviceId, watchedId, object : IResultCallback {
                    override fun onSuccess() {
                        setWatchedPtzRaw(context, deviceId, presetID, selectTime, callback)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }
                })
        } else {
            setWatchedPtzRaw(context, deviceId, presetID, selectTime, callback);
        }


    }

    private fun setWatchedPtzRaw(
        context: Context?,
        deviceId: String,
        presetID: Int,
        selectTime: Int,
        callback: IResultCallback
    ) {
        // Sends the watch-position request with selectTime seconds and passes callback through
        // unchanged.
        ZJViewerSdk.getInstance().getPresetInstance(context)
            .setWatchedPtz(context, deviceId, presetID, selectTime, callback)
    }

    /**
     * Set to true by the isTimeOut watchdog thread after about 10 s, which is why it is volatile.
     * Reset to false when polling reports status 0 or ends with 12.
     */
    @Volatile var timeOut = false
    var performingStatus = 0
    /**
     * True means no watchdog is running. isTimeOut starts a watchdog only while this is true and
     * flips it to false. The watchdog stops early once it turns true again.
     */
    @Volatile var right = true
    /**
     * Notified by moveToPreset with the preset being moved; set through setItemClickListener.
     */
    private var mOnItemActionCallback: ItemClickListener<PresetModel>? = null

    init {
        // The preset manager is fetched with the application instance, not with an activity.
        setPresetManager(
            ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance()))
        right = true
    }

    /**
     * Shows a wheel of six dwell times, 10 s to 60 s in steps of 10, starting on 10 s. Confirm
     * passes the number of seconds to selectTimeCallback: "30 s" split on the space gives 30. Both
     * buttons dismiss the dialog after calling their callback.
     */
    fun showWatchTimeWheel(
        activity: Activity,
        selectTimeCallback: Consumer<Int>,
        cancelCallBack: Runnable
    ) {

        val dialog = LoadingDialog.newInstance()

        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.add_watch_ptz_point_dialog_layout, null)
        dialog.setCustomView(activity, inflate)
        val setWatchPtzWheelView = inflate.findViewById<WheelView>(R.id.set_watch_ptz_wheel_view)
        val cancelBtn = inflate.findViewById<TextView>(R.id.cancel_btn)
        val confirmBtn = inflate.findViewById<TextView>(R.id.confirm_btn)
        val items: MutableList<String> = ArrayList()
        var time = 10
        for (i in 0..5) {
            items.add("${time} s")
            time += 10
        }
        setWatchPtzWheelView.setSelectColor(activity.resources.getColor(R.color.color_333333))
        setWatchPtzWheelView.setLineColor(activity.resources.getColor(R.color.color_D1D1D1))
        setWatchPtzWheelView.setItems(items)
        setWatchPtzWheelView.setSeletion(0)
        confirmBtn.setOnClickListener {
            val seletedItem = setWatchPtzWheelView.seletedItem
            selectTimeCallback.accept(seletedItem.split(" ")[0].toInt())
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            cancelCallBack.run()
            dialog.dismiss()
        }


    }

    fun getVisibility(deviceId: String?): Int {
        // Returns GONE for devices that DeviceManager reports as shared and VISIBLE otherwise. A
        // null id is passed straight to that check.
        return if (DeviceManager.getInstance().isSharedDevice(deviceId)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setItemClickListener(itemClickListener: ItemClickListener<PresetModel>) {
        mOnItemActionCallback = itemClickListener
    }

    /**
     * 设置预置位为看守位
     *
     * @param presetID    presetID
     * @param isWatched   isWatched
     */
    fun setWatchedState(
        presetID: Int,
        isWatched: Boolean
    ) {
        // With isWatched true, only the matching item ends up watched and every other item is
        // cleared. With false, only the matching item is cleared. For example, items 1 (watched),
        // 2 and 3 with setWatchedState(3, true) leave only 3 watched.
        val list = presetList.value
        if (list != null) {
            for (item in list) {
                //多个看守位的时候，列表只会显示一个
                if (isWatched) {
                    if (item.presetID == presetID) {
                        item.isWatched = isWatched
                    } else {
                        item.isWatched = false
                    }
                } else {
                    if (item.presetID == presetID) {
                        item.isWatched = isWatched
                    }
                }

            }
        }
        // Reassigning the same list notifies observers of the in-place flag changes. This runs
        // even when the list is null.
        presetList.value = presetList.value
    }


    /**
     * 移动摄像机的位置
     *
     * @param presetModel presetModel
     */
    fun moveToPreset(
        presetModel: PresetModel,
        callback: IPTZStatusCallback
    ) {
        // Hides the loading flag, marks the preset as moving, notifies the item listener, then
        // asks the device to move to the preset. While polled statuses are nonzero,
        // isBeingPerformed stays true. Only status 0 restores loading, clears the flag and reaches
        // callback.onSuccess. Other statuses, including 12, are not forwarded.
        getLoading().set(false)
        presetModel.isBeingPerformed = true
        mOnItemActionCallback?.onItemClick(presetModel)
        KdToast.showNotImgToast(R.string.is_rotation)
        ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
            .ctrlPtzToPresetPoint(
                presetModel.deviceID,
                presetModel.presetID,
                object : IResultCallback {
                    override fun onSuccess() {
                        queryPtzStatusIfDevice(
                            presetModel.deviceID,
                            object : IPTZStatusCallback {
                                override fun onSuccess(status: Int) {
                                    ZJLog.d(
                                        "registerPtzStausLis11111",
                                        "onSuccess p0 = $status"
                                    )
                                    presetModel.isBeingPerformed = status != 0
                                    if (status == 0) {
                                        KdToast.showNotImgToast(R.string.at_position)
                                        getLoading().set(true)
                                        presetModel.isBeingPerformed = false
                                        callback.onSuccess(status)
                                    }
                                }

                                override fun onError(errorCode: Int) {
                                    ZJLog.d(
                                        "registerPtzStausLis11111",
                                        " onError p0 = $errorCode"
                                    )
                                    presetModel.isBeingPerformed = false
                                    callback.onError(errorCode)
                                }

                            })


                    }

                    // A rejected move request restores the loading flag and clears the moving mark
                    // before forwarding the error code.
                    override fun onError(errorCode: Int) {
                        getLoading().set(true)
                        presetModel.isBeingPerformed = false
                        KdToast.showToast(R.string.lens_switch_faild)
                        callback.onError(errorCode)
                    }
                })
    }

    /**
     * 清空底层对象
     * PresetModel
     */
    fun clearPresets() {
        // Empties the shared list in place without reassigning value, so this call alone does not
        // notify observers.
        refresh = false
        presetList.value?.clear()
    }

    /**
     * 下载预置位
     *
     * @param deviceId    deviceId
     * @param fileId      fileId
     * @param callback    callback
     */
    fun downloadPresetImage(
        deviceId: String,
        fileId: String,
        callback: IImageLocalCallback
    ) {
        // When getPresetManager() returns null, the call is skipped and callback is never invoked.
        getPresetManager()?.downloadPresetImage(deviceId, fileId, callback)
    }

    /**
     * 排序，重新矫正
     *
     * @param list presetList
     */
    private fun sortPresets(list: MutableList<PresetModel>) {
        // Sorts in place by ascending presetID.
        list.sortWith { lhs: PresetModel, rhs: PresetModel -> compareValues(lhs.presetID, rhs.presetID) }
    }

    /**
     * 根据是否为共享设备来控制是否显示emptyVisible
     *
     * @param list presetList
     */
    private fun updateEmptyState(list: List<PresetModel>?) {
        // emptyVisible ends up false only when the device is not shared, the list has at least one
        // item and cruise support is off. Every other case sets it true; for example, 3 presets
        // with cruise support on give true.
        if (!DeviceManager.getInstance().isSharedDevice(deviceId)) {
            if ((list?.size ?: 0) < 1) {
                getEmptyVisible().set(true)
            } else {
                if (!getCruiseSupportObservable().get()) {

                    if ((list?.size ?: 0) > 0) {
                        getEmptyVisible().set(false)
                    } else {
                        getEmptyVisible().set(true)
                    }
                } else {
                    getEmptyVisible().set(true)
                }

            }
        } else {
            getEmptyVisible().set(true)
        }
    }

    /**
     * 获取状态倍判断
     *
     * @param deviceId        deviceId
     * @param getStatusCreate getStatusCreate
     */
    private fun queryPtzStatus(deviceId: String, getStatusCreate: IPTZStatusCallback) {
        // Reading isTimeOut starts the 10 s watchdog if none is running. This local copy shadows
        // the field, so the field is reached through this@PresetPositionViewModle.
        val timeOut = isTimeOut
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPTZStatus(object : IPTZStatusCallback {
            override fun onSuccess(status: Int) {
                // Status 1 schedules another query 2 s later on a Default dispatcher thread and
                // still reports 1 now. Each repeat reports again, so callers get one callback per
                // poll.
                if (status == 1) {
                    GlobalScope.launch(context = Dispatchers.Default) {
                        delay(2000)
                        queryPtzStatus(deviceId, getStatusCreate)
                    }
                }
                // Status 0 ends polling and resets both flags, so the next query starts a fresh
                // watchdog.
                if (status == 0) {
                    right = true
                    this@PresetPositionViewModle.timeOut = false
                }
                getStatusCreate.onSuccess(status)
                StringBuilder().append("getPtzStatus success = ").append(status)
            }

            override fun onError(errorCode: Int) {
                // Error code 1 is reported to the caller as status 1 before the timeout check
                // runs.
                if (errorCode == 1) {
                    getStatusCreate.onSuccess(errorCode)
                }
                // The value captured at the start decides first. If the watchdog had already
                // fired, 12 is reported at once and the flags are reset.
                if (timeOut) {
                    getStatusCreate.onSuccess(12)
                    right = true
                    this@PresetPositionViewModle.timeOut = false

                } else {
                    // isTimeOut is read again after the 2 s wait is scheduled. When it is already
                    // true, 12 is reported and right and timeOut are reset.
                    GlobalScope.launch(context = Dispatchers.Default) {
                        if (!isTimeOut) {
                            delay(2000)
                            queryPtzStatus(deviceId, getStatusCreate)
                        } else {
                            getStatusCreate.onSuccess(12)
                            right = true
                            this@PresetPositionViewModle.timeOut = false
                        }

                    }

                }
                ZJLog.d("getPtzStatus", "getPtzStatus errorCode = $errorCode")
            }
        })
    }

    /**
     * 获取是否超过10秒
     *
     * @return Boolean
     */
    private val isTimeOut: Boolean
        get() {
            // Returns the current timeOut without waiting. The first read while right is true
            // starts a thread that checks right once a second. If right has not turned true by the
            // tenth second, timeOut becomes true, and the next polling error then reports 12.
            if (right) {
                right = false
                Thread {
                    for (i in 1..10) {
                        StringBuilder().append("isTimeOut sleep = ").append(timeOut)
                        Thread.sleep(1000)
                        if (right) {
                            break
                        }
                        if (i == 10) {
                            timeOut = true
                        }
                    }
                }.start()
            }
            StringBuilder().append("isTimeOut = ").append(timeOut)
            return timeOut
        }


    /**
     * Deletes presets one at a time in a Default dispatcher coroutine, waiting for each result
     * before the next. The first failure stops the loop, reports onError(0) and leaves the rest in
     * place. The list is then re-posted on the main thread, and onSuccess follows only if nothing
     * failed. For example, 4 presets with the third failing leave 2.
     */
    fun deleteAllPresets(callback: IResultCallback) {

        // The iterator is taken before the coroutine starts. A null list makes the loop exit at
        // once, and onSuccess is still called.
        val iterator = presetList.value?.iterator()
        GlobalScope.launch(context = Dispatchers.Default) {

            var failed = false
            try {
                while (iterator != null) {
                    if (!iterator.hasNext()) break
                    val preset = iterator.next()
                    awaitDeletePreset(iterator, preset)
                }
            } catch (e: Exception) {
                ZJLog.d("PresetPositionViewModle", "message = ${e.message}");
                callback.onError(0)
                failed = true
            }
            withContext(Dispatchers.Main) {
                presetList.value = presetList.value
                if (!failed) callback.onSuccess()
            }
        }
    }

    private suspend fun awaitDeletePreset(iterator: MutableIterator<PresetModel>, preset: PresetModel): Int {
        // Turns the callback-based delete into a suspend call. Success removes the item through
        // the iterator, decrements the preset count and resumes with it. An error resumes with an
        // exception whose message is the error code, which deleteAllPresets catches.
        return suspendCancellableCoroutine { continuation ->
            deletePreset(preset, object : IResultCallback {
                override fun onSuccess() {
                    setPresetCount(getPresetCount() - 1)
                    iterator.remove()
                    continuation.resumeWith(Result.success(getPresetCount()));
                }

                override fun onError(errorCode: Int) {
                    ZJLog.d("deletePresetAll", "errorCode = $errorCode")
                    continuation.resumeWith(Result.failure(Exception(errorCode.toString())))

                }

            })

        }

    }

    fun deletePreset(presetModel: PresetModel, callback: IResultCallback) {
        // The watched flag is sent along with the IDs. When no preset manager is set, the call is
        // skipped and callback never fires.
        getPresetManager()?.deletePreset(
            presetModel.deviceID,
            presetModel.presetID,
            presetModel.isWatched,
            callback
        )
    }

    /**
     * 如果该位置已添加看守位，显示删除需要删除的dialog
     */
    fun showDeleteWatchDialog(
        context: Activity,
        deviceId: String,
        presetID: Int,  callback: () -> Unit
    ) {


        // Asks for confirmation before removing the watch position from presetID. Both success and
        // failure call callback after the loading dialog closes, but only success clears the list
        // flag. Cancel just closes the prompt and does not call callback.
        val deviceDialog = LoadingDialog.newInstance()
        deviceDialog.createDialog(
            context,
            object : DialogUtilCallBack {
                override fun onConfirm() {
                    deviceDialog.dismiss()
                    val loadingDialog = LoadingDialog.newInstance().show(context)
                    val instance = ZJViewerSdk.getInstance().getPresetInstance(context)
                    instance.deleteWatchedPtz(
                        context, deviceId, presetID, object : IResultCallback {
                            override fun onSuccess() {
                                loadingDialog.dismiss()
                                setWatchedState(presetID,false)
                                callback()
                            }

                            override fun onError(errorCode: Int) {
                                loadingDialog.dismiss()
                                ToastUtil.showToast("\u5220\u9664\u770b\u5b88\u4f4d\u5931\u8d25!")
                                callback()
                            }

                        })

                }

                override fun onCancel() {
                    deviceDialog.dismiss()
                }
            })

        deviceDialog.setCancelable(false)
        deviceDialog.setTitle(context.getString(R.string.del_guard_confirm_tittle))
        deviceDialog.setCancelText(context.getString(R.string.cancel_btn))
        deviceDialog.setConfirmText(context.getString(R.string.camera_tips_confirm))
        deviceDialog.setConfirmColor(R.color.theme_color)
        deviceDialog.setCancelColor(R.color.theme_color)

    }


    /**
     * 自动检测
     *
     * @param deviceId deviceId
     * @param callback callback
     */
    fun correctPosition(deviceId: String, callback: IPTZStatusCallback) {
        // Starts the device's PTZ self-check with the loading flag off. Once the request is
        // accepted, every polled status goes to callback; status 0 also restores loading and shows
        // a repaired toast. A polling error is reported as status 0. If the self-check request
        // itself fails, loading is restored and a toast is shown, but callback is not called.
        getLoading().set(false)
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setPTZSelfCheck(object :
            IResultCallback {
            override fun onSuccess() {
                KdToast.showNotImgToast(R.string.self_check_pronpt)
                ZJLog.d("positionCorrection", "success")
                queryPtzStatusIfDevice(deviceId, object : IPTZStatusCallback {
                    override fun onSuccess(status: Int) {
                        // 12 is the value queryPtzStatus reports when the watchdog ends polling.
                        // It and the other nonzero statuses are passed on without a toast.
                        if (status != 12) {
                            if (status == 0) {
                                getLoading().set(true)
                                KdToast.showNotImgToast(R.string.location_been_repaired)
                            }
                        }
                        callback.onSuccess(status)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onSuccess(0)
                    }
                })
            }

            override fun onError(errorCode: Int) {
                getLoading().set(true)
                ZJLog.d("positionCorrection", "errorCode = $errorCode")
                KdToast.showToast(R.string.self_check_failed)
            }
        })
    }

    /**
     * 设备ID不为空时查询ptz状态
     *
     * @param deviceId deviceId
     * @param callback callback
     */
    fun queryPtzStatusIfDevice(deviceId: String?, callback: IPTZStatusCallback) {
        // A null or empty deviceId returns without any callback, so a caller waiting on it gets no
        // result.
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        queryPtzStatus(deviceId!!, callback)
    }


}
