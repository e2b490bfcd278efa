/*
 * Lets the user manage a camera device's preset positions: rename one, watch or unwatch it, delete
 * one, or clear them all. The preset list and the cruise list are LiveData held on the
 * PresetPositionViewModle and CruisingTaskViewModel classes, not on the instances, so edits made
 * here reach every observer. A single delete goes through the view model's deletePreset, then
 * strips that preset from every cruise's points and re-sends open cruises left without points as
 * switched off. Clearing all runs in a coroutine that chains device callbacks, each wrapped in
 * suspendCancellableCoroutine: presets, then each cruise, then each matching time policy. Device
 * calls open a progress dialog with progressDialogs, and callbacks close it with dismissDialog.
 */
package com.torrelia.care.viewer.preset

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.PresetEditActivityBinding
import com.torrelia.care.viewer.databinding.PresetRenameDialogLayoutBinding
import com.torrelia.care.viewer.preset.adapter.PresetEditListAdapter
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnViewClickListener
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.SimpleTextWatcher
import com.torrelia.framwork.view.SpaceItemDecoration
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The activity is its adapter's click listener, and onViewClick dispatches on the id of the view
 * tapped inside a row.
 */
class PresetEditActivity : BasicActivity(), OnViewClickListener<PresetModel> {
    /**
     * Read once from the launching intent; while it is null the watch and delete branches do
     * nothing.
     */
    private var deviceId: String? = null
    private var binding: PresetEditActivityBinding? = null
    private var viewModel: PresetPositionViewModle? = null
    private var cruisingViewmodel: CruisingTaskViewModel? = null
    private var isNameEmpty: Boolean = false
    /**
     * Read by UpdatePresetCallback to find the row to redraw after a rename.
     */
    var adapter: PresetEditListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = intent.getStringExtra("deviceId")
        binding = DataBindingUtil.inflate<PresetEditActivityBinding>(
            layoutInflater, R.layout.preset_edit_activity, null, false
        )
        setContentView(false, binding!!.root)
        // Distinct keys keep the two view models as separate entries in this activity's store, and
        // both are built by the application-wide AndroidViewModelFactory.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.getInstance()!!)
        )["key1", PresetPositionViewModle::class.java]
        cruisingViewmodel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(BaseApplication.getInstance()!!)
        )["key2", CruisingTaskViewModel::class.java]
        setTitleContent(R.string.preset_edit)
        // The right title button clears all presets, and rightClick handles its taps.
        setRightText(R.string.preset_function_intelligent_clear)
        initView()
    }

    override fun rightClick(view: View?) {
        // An open time policy makes the user confirm first; a null view model compares as false
        // against true, so the clear then starts at once.
        if (cruisingViewmodel?.hasOpenTimePolicy(deviceId, null) == true) {
            promptDialog(R.string.delete_all_preset_tips, null)
        } else {
            deleteAllCruise()
        }
    }

    private fun initView() {
        binding?.presetList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.presetList?.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(this, 1f),
                ContextCompat.getColor(
                    BaseApplication.getInstance()!!, R.color.color_F2F2F2
                )
            )
        )
        val presetInstance = ZJViewerSdk.getInstance().getPresetInstance(this)

        // Whether the device supports watching a preset position is read once, when the adapter is
        // built.
        adapter = PresetEditListAdapter(
            this, viewModel, presetInstance.isSupportWatchPresetPos(deviceId)
        )
        adapter?.setOnViewClickListener(this)
        binding?.presetList?.adapter = adapter
        // The observer is bound to the list on the class, so the in-place edits in deleteOnePreset
        // show up here only after the value is set again.
        PresetPositionViewModle.presetList.observe(this) { adapter?.setData(it) }

    }

    override fun onViewClick(view: View, model: PresetModel) {
        when (view.id) {
            R.id.watch_preset_iv -> {
                if (deviceId != null) {
                    // A watched preset offers to remove the watch, with nothing to do afterwards;
                    // an unwatched one opens the watch time dialog.
                    if (model.isWatched) {
                        viewModel?.showDeleteWatchDialog(this, deviceId!!, model.presetID) {
                            // 操作成功不需要处理
                        }
                    } else {
                        viewModel?.showWatchTimeDialog(this, deviceId!!, model.presetID)
                    }
                }
            }

            R.id.delete_preset -> {
                if (deviceId != null) {
                    // A preset used by a configured intelligent cruise gets a warning first, and
                    // confirming it in PromptDialogCallback calls deleteOnePreset directly,
                    // without the delete-watch dialog of the branch below.
                    if (ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
                            .isSupportIntelligentCruise(deviceId)
                    ) {
                        if (cruisingViewmodel?.isCruiseConfigured(model.deviceID) == true) {
                            // Reaching here means isCruiseConfigured returned true, so
                            // cruisingViewmodel is not null and the !! holds.
                            val containsPreset = cruisingViewmodel?.containsPreset(model)!!
                            if (containsPreset) {
                                promptDialog(
                                    R.string.preset_function_intelligent_settings_tips4, model
                                )
                                return
                            }

                        }
                    }

                    // For a watched preset the watch is removed through the dialog first, and the
                    // preset is deleted only from that dialog's callback.
                    if (model.isWatched) {
                        viewModel?.showDeleteWatchDialog(this, deviceId!!, model.presetID) {
                            deleteOnePreset(model)
                        }
                    } else {
                        deleteOnePreset(model)
                    }

                }
            }

            R.id.edit_preset_iv -> {
                val dataBinding = DataBindingUtil.inflate<PresetRenameDialogLayoutBinding>(
                    layoutInflater, R.layout.preset_rename_dialog_layout, null, false
                )
                val dialog = LoadingDialog.create()

                dataBinding.editName.setText(model.name)

                dialog.show(this@PresetEditActivity, dataBinding.root)
                dataBinding.clearName.setOnClickListener { dataBinding.editName.setText("") }
                dataBinding.cancelButton.setOnClickListener { dialog.dismiss() }

                // The filter allows up to 18 characters, while RenameTextWatcher cuts the text to
                // 6 on every change.
                EmojiLimitFilter.setSpaceStarFilterLength(dataBinding.editName, 18)
                dataBinding.editName.addTextChangedListener(
                    RenameTextWatcher(
                        dataBinding, this
                    )
                )

                dataBinding.confirmButton.setOnClickListener {
                    // The dialog closes before the request is sent; progressDialogs covers the
                    // wait until UpdatePresetCallback answers.
                    dialog.dismiss()
                    val s = dataBinding.editName.text.toString()
                    progressDialogs()
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).updataPreset(
                        model.presetID, s, model.fileID,
                        UpdatePresetCallback(this, model, s)
                    )
                }
            }
        }
    }

    /**
     * With a null model, confirming clears everything; otherwise it deletes that one preset.
     */
    private fun promptDialog(contentRes: Int, model: PresetModel?) {
        val loadingDialog = LoadingDialog.create()
        loadingDialog.show(this, PromptDialogCallback(loadingDialog, model, this))
        loadingDialog.setTitle(getString(R.string.alert_title))
        loadingDialog.setContent(getString(contentRes))
        loadingDialog.setNegativeText(getString(R.string.no_label))
        loadingDialog.setPositiveText(getString(R.string.yes))
        loadingDialog.setPositiveColor(R.color.color_007AFF)
        loadingDialog.setNegativeColor(R.color.color_007AFF)
    }

    fun deleteOnePreset(t: PresetModel) {
        progressDialogs()
        viewModel?.deletePreset(t, object : IResultCallback {
            override fun onSuccess() {
                // Removing from the list inside the LiveData changes it in place, which by itself
                // does not notify observers.
                PresetPositionViewModle.presetList.value?.remove(t)
                // 重新设置当前值以通知观察者
                PresetPositionViewModle.presetList.value = PresetPositionViewModle.presetList.value
                // 删除巡航列表中与预置点绑定的数据
                val dataMap = CruisingTaskViewModel.cruiseModels.value
                var pointList: List<CruisePointBean>? = null
                if (dataMap != null) {
                    for (model in dataMap) {
                        pointList = model.cruisePointList
                        if (!pointList.isNullOrEmpty()) {
                            // The cast lets points be removed from each cruise's own list, so
                            // cruiseModels changes without its value being set again. Example:
                            // points with preset ids 1, 2 and 1, with t.presetID 1, leave only 2.
                            val iterator = (pointList as MutableList<CruisePointBean>).iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().presetId == t.presetID) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }

                // 此时智能巡航中的预置点也被清空 直接恢复到默认的巡航列表状态
                PresetPositionViewModle.presetList.value?.let {
                    // When the last preset is gone, deleteAllCruise starts its own coroutine, and
                    // the steps below still run in the meantime.
                    if (it.size == 0) {
                        deleteAllCruise()
                    }
                }
                // The dialog closes at once when no open cruise is left without points. Otherwise
                // open cruises left without points are switched off and re-sent to the device.
                val emptyOpen = dataMap?.filter { it.openFlag && it.cruisePointList.isEmpty() }
                if (emptyOpen.isNullOrEmpty()) {
                    dismissDialog()
                } else {
                    // The dialog closes once the device has answered for the last of them.
                    val pending = AtomicInteger(emptyOpen.size)
                    emptyOpen.forEach { model ->
                        model.openFlag = false
                        val bean = cruisingViewmodel?.toCruiseBean(model)
                        // Each answer goes to CruiseSyncCallback. Example: two empty open cruises
                        // start pending at 2, and the second answer brings it to 0 and closes the
                        // dialog.
                        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                            ?.addPtzCruise(bean, CruiseSyncCallback(this@PresetEditActivity, pending))
                    }
                }
            }

            override fun onError(errorCode: Int) {
                // On failure both lists stay as they were, and only the progress dialog closes.
                dismissDialog()
            }
        })
    }

    /**
     * 一键清空 将会对巡航数据进行重置
     */
    fun deleteAllCruise() {
        // The three stages are chained suspending calls, so they run off the main thread, except
        // the cruise stage, which edits the shared list on Main. All UI work goes back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            // Set by the catch, so the final Main block can choose between the failure toast and
            // finishing.
            var isRequestError = false
            try {
                // Suspends until DeletePresetCallback resumes; an error there throws here and
                // skips both later stages.
                deleteAllPreset()

                withContext(Dispatchers.Main) {
                CruisingTaskViewModel.cruiseModels.value?.let { models ->
                    var size = models.size
                    val cruiseIterator = models.iterator()
                    while (cruiseIterator.hasNext()) {
                        // The overload takes the next model from the iterator and suspends until
                        // the device answers. Only then does remove() drop that same model, so
                        // next() has to come before remove().
                        deleteAllCruise(size, cruiseIterator)
                        size--
                        cruiseIterator.remove()
                    }
                }
                }

                // Fetched after the cruises are gone. Matching policies are deleted one at a time,
                // and any failure stops the rest.
                val infoList =
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
                // filter keeps only beans whose policyId is not below the TIME_INTELLIGENT_CRUISE
                // value, wherever they stand in the list.
                val iterator = infoList.filter { bean ->
                    bean.policyId >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue()
                }.iterator()
                while (iterator.hasNext()) {
                    deleteAllTime(iterator)
                }
            } catch (e: Exception) {
                // Any failing stage lands here, and the stages already done stay done.
                ZJLog.d("PresetEditActivity", "exceptionMessage e = ${e.message}")
                isRequestError = true
            }

            withContext(Dispatchers.Main) {
                if (isRequestError) {
                    dismissDialog()
                    KdToast.showFaildToast(R.string.warnning_delete_fail)
                } else {
                    // Success clears each model's cruise times and then empties the shared list,
                    // before it reports result code 1010 with the remote_upgrade extra and closes
                    // the screen.
                    CruisingTaskViewModel.cruiseModels.value?.forEach { model ->
                        model.cruiseTime.clear()
                        model.cruisePointList.toMutableList().clear()
                    }
                    CruisingTaskViewModel.cruiseModels.value?.clear()
                    dismissDialog()
                    setResult(1010, Intent().putExtra("remote_upgrade", 1000))
                    finish()
                }
            }
        }
    }

    private suspend fun deleteAllPreset() = suspendCancellableCoroutine<String> { continuation ->
        runOnUiThread { progressDialogs() }
        viewModel?.deleteAllPresets(DeletePresetCallback(continuation))
    }

    private suspend fun deleteAllTime(timeList: Iterator<TimePolicyBean>) =
        suspendCancellableCoroutine<Int> { continuation ->
            val bean = timeList.next()
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).deleteTimerPolicy(
                bean.policyId, DeleteTimeCallback(continuation, bean)
            )
        }

    private suspend fun deleteAllCruise(
        size: Int, iterator: MutableIterator<IntelligentCruiseModel>
    ) = suspendCancellableCoroutine<Int> { continuation ->
        val model = iterator.next()
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deletePtzCruise(model.cruiseId, DeleteCruiseCallback(continuation, size))
    }

    private class PromptDialogCallback constructor(
        private val dialog: LoadingDialog, private val model: PresetModel?,
        private val activity: PresetEditActivity
    ) : DialogUtilCallBack {
        override fun onConfirm() {
            dialog.dismiss()
            // A null model means the dialog came from the clear-all button.
            if (model == null) activity.deleteAllCruise()
            else activity.deleteOnePreset(model)
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    private class RenameTextWatcher constructor(
        private val binding: PresetRenameDialogLayoutBinding, private val activity: PresetEditActivity
    ) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The filter is applied again on every change.
            EmojiLimitFilter.setSpaceStarFilter(binding.editName)
            // Empty text hides the clear button and greys out and disables confirm, so a blank
            // name cannot be sent.
            if (s.isNotEmpty()) {
                binding.clearName.visibility = View.VISIBLE
                binding.confirmButton.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.theme_color
                    )
                )
                binding.confirmButton.isEnabled = true
            } else {
                binding.clearName.visibility = View.INVISIBLE
                binding.confirmButton.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.color_adadad
                    )
                )
                binding.confirmButton.isEnabled = false
            }

            // The listener comes off while setText runs, because setText would call onTextChanged
            // again and recurse.
            binding.editName.removeTextChangedListener(this)
            var result = s.toString()

            // Text longer than 6 characters is cut, so "abcdefgh" becomes "abcdef"; shorter
            // non-empty text is set back unchanged.
            if (result.length > 6) {
                result = result.substring(0, 6)
                binding.editName.setText(result)
            } else if (result.isNotEmpty()) {
                binding.editName.setText(result)
            }
            val maxLength = HintSetter.limitByWidth(result, 18)
            // The cursor goes to the length of what HintSetter.limitByWidth returns for the result
            // with 18.
            binding.editName.setSelection(maxLength.length)
            binding.editName.addTextChangedListener(this)

        }
    }

    private class UpdatePresetCallback(
        private val activity: PresetEditActivity, private val model: PresetModel, private val name: String
    ) : IResultCallback {
        override fun onSuccess() {
            activity.dismissDialog()
             // The local model is renamed only after the device accepts the new name.
             model.name = name
            // Falls back to 0 when the adapter or its data is null.
            val indexOf = activity.adapter?.data?.indexOf(model) ?: 0
            activity.adapter?.notifyItemChanged(indexOf)
            // Reports result code 1010 with no extras.
            activity.setResult(1010, Intent())
        }

        override fun onError(errorCode: Int) {
            // After a failed rename the model keeps its old name.
            activity.dismissDialog()
        }
    }

    private class DeletePresetCallback :
        IResultCallback {
        private val continuation: CancellableContinuation<String>

        constructor(continuation: CancellableContinuation<String>) {
            this.continuation = continuation
        }

        override fun onSuccess() {
            if (continuation.isActive) {
                // Success resumes deleteAllPreset with a label string, which deleteAllCruise
                // discards.
                continuation.resume("deleteAllPreset")
            } else {
                continuation.resumeWithException(Exception("delete All Preset failed"))
            }
        }

        override fun onError(errorCode: Int) {
            // The exception is thrown from deleteAllPreset and caught in deleteAllCruise, which
            // then shows the failure toast.
            continuation.resumeWithException(Exception("delete All Preset failed"))
        }
    }

    private class DeleteTimeCallback :
        IResultCallback {
        private val continuation: CancellableContinuation<Int>
        private val bean: TimePolicyBean

        constructor(
            continuation: CancellableContinuation<Int>, bean: TimePolicyBean
        ) {
            this.continuation = continuation
            this.bean = bean
        }

        override fun onSuccess() {
            // Resumes with the deleted policy's id, which the caller does not use.
            continuation.resume(bean.policyId)
        }

        override fun onError(errorCode: Int) {
            continuation.resumeWithException(Exception("delete All time failed"))
        }
    }

    private class DeleteCruiseCallback :
        IResultCallback {
        private val continuation: CancellableContinuation<Int>
        private val size: Int

        constructor(
            continuation: CancellableContinuation<Int>, size: Int
        ) {
            this.continuation = continuation
            this.size = size
        }

        override fun onSuccess() {
            // Resumes with the size given at construction, which the caller ignores.
            continuation.resume(size)
        }

        override fun onError(errorCode: Int) {
            continuation.resumeWithException(Exception("delete All cruise failed"))
        }
    }

    /**
     * Models were edited in place, so cruiseModels gets its value re-set to notify observers on
     * both success and error; the progress dialog is closed once every cruise re-sent has an answer.
     */
    private class CruiseSyncCallback(private val activity: PresetEditActivity, private val pending: AtomicInteger) : IResultCallback {

        override fun onSuccess() {
            CruisingTaskViewModel.cruiseModels.value = CruisingTaskViewModel.cruiseModels.value
            // decrementAndGet counts down and checks in one step, and whichever answer brings it
            // to 0 closes the dialog.
            if (pending.decrementAndGet() == 0) activity.dismissDialog()
        }

        override fun onError(errorCode: Int) {
            CruisingTaskViewModel.cruiseModels.value = CruisingTaskViewModel.cruiseModels.value
            // An error counts down the same way as a success, so a failed sync still lets the
            // dialog close.
            if (pending.decrementAndGet() == 0) activity.dismissDialog()
        }
    }
}
