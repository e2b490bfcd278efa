/*
 * Shows one device's preset positions and its cruise tasks as two horizontal lists. Both lists
 * come from shared LiveData held on the view-model classes: PresetPositionViewModle.presetList and
 * CruisingTaskViewModel.cruiseModels. onCreate reads the device id, creates the device handle and
 * starts loading both lists, and onCreateView then binds the layout, builds the adapters and
 * observers and attaches the click handlers. Cruise actions (toggle, edit, start, stop, more)
 * arrive in onViewClick and go to the device handle, and the shared list is re-posted by
 * self-assignment so the observers rebind. Results from the cruise and preset editors come back
 * through a single activity-result launcher, and onDestroy empties the shared lists.
 */
package com.torrelia.care.viewer.preset

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.InCruiseDilogLayoutBinding
import com.torrelia.care.viewer.databinding.MoreSelectDialogLayoutBinding
import com.torrelia.care.viewer.databinding.PresetEditDialogLayoutBinding
import com.torrelia.care.viewer.databinding.PresetFragmentBinding
import com.torrelia.care.viewer.main.cruise.IntelligentCruiseActivity
import com.torrelia.care.viewer.preset.adapter.CruisingTasksListAdapter
import com.torrelia.care.viewer.preset.adapter.PresetAdapter
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.callback.OnViewClickListener
import com.torrelia.framwork.callback.PtzStatusListener
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.BottomDialogView
import com.torrelia.framwork.view.SpaceItemDecoration
import com.torrelia.framwork.view.SwitchButton
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

/**
 * 预置点
 *
 */
class PresetFragment: Fragment(), OnViewClickListener<IntelligentCruiseModel>{

    /**
     * Told when a preset is tapped, and through onStateChanged when a started cruise begins (true)
     * or its status query reports 0 (false).
     */
    var clickListener:ItemClickListener<PresetModel>? = null
    /**
     * Only clickOpenCruising creates this dialog. The stop and start-cruise paths use a safe call
     * on it, so they show nothing until it has been created.
     */
    var loadingDialog: LoadingDialog? = null
     /**
      * Read from the "deviceID" argument in onCreate. Several calls below use !! on it, so a
      * missing argument throws there.
      */
     var deviceID: String? = null
        private set
    private lateinit var binding: PresetFragmentBinding
    private var viewModel: PresetPositionViewModle? = null
    private var cruisingViewmodel: CruisingTaskViewModel? = null
    /**
     * Device handle created once in onCreate for deviceID. All addPtzCruise, stopCtrlPtz and
     * ctrlPtzToCruise requests go through it.
     */
    private var newDeviceInstance: IZJViewerDevice? = null
    private var presetAdapter: PresetAdapter? = null
    /**
     * Gets the raw status code from positionCorrection, always with a null model.
     */
    var ptzStausListener: PtzStatusListener<PresetModel>? = null
    private var cruisingTaskAdapter: CruisingTasksListAdapter? = null
    /**
     * Holds at most one bottom sheet at a time. Each path that opens a sheet first dismisses the
     * current one if it is showing, then replaces this reference.
     */
    var bottomDialog: BottomDialogView? = null
    private var callback: ItemClickListener<PresetModel>? = null
    /**
     * Toggles a cruise task's time policy. When a cruise is configured, it flips openFlag, sends
     * the whole task as a bean and restores the flag and switch if the send fails. Otherwise it
     * forces the switch off and asks the user to open the cruise editor. A null button means the
     * call came from the more-options sheet, so the rows are refreshed by re-posting the list
     * instead.
     */
    private fun clickOpenCruising(button: SwitchButton?, model: IntelligentCruiseModel) {
        // Without a configured cruise there is nothing to switch on, so the else branch prompts
        // for setup instead.
        if (cruisingViewmodel?.isCruiseConfigured(deviceID) == true) {
            if (loadingDialog == null) {
                // Created on the first toggle and reused after that.
                loadingDialog = LoadingDialog.create()
            }
            loadingDialog?.show(requireActivity())
            // A true result means the policy is on now, so this press turns it off.
            val hasOpen = cruisingViewmodel?.hasOpenTimePolicy(deviceID, model) == true
            if (hasOpen) {
                // The flag is changed before toCruiseBean so the bean carries the new state. For
                // example, openFlag true becomes false and is sent; onError sets it back to true
                // and re-checks the switch.
                model.openFlag = false
                val cruiseBean = cruisingViewmodel?.toCruiseBean(model)
                if (null != cruiseBean) {
                    newDeviceInstance?.addPtzCruise(cruiseBean, object : IResultCallback {
                        override fun onError(i: Int) {
                            button?.checked = true
                            model.openFlag = true
                            // Self-assignment re-posts the same list, so observers redraw the row
                            // with the restored flag.
                            CruisingTaskViewModel.cruiseModels.value =
                                CruisingTaskViewModel.cruiseModels.value
                            KdToast.showFaildToast(R.string.warnning_request_failed)
                            loadingDialog?.dismiss()
                        }

                        override fun onSuccess() {
                            loadingDialog?.dismiss()
                            // A row switch is set directly. With no switch, re-posting refreshes
                            // every row bound to the list.
                            button?.let { switchButton ->
                                switchButton.checked = false
                            } ?: run {
                                CruisingTaskViewModel.cruiseModels.value =
                                    CruisingTaskViewModel.cruiseModels.value
                            }


                        }

                    })

                } else {
                    // No bean could be built, so nothing is sent and the previous enabled state is
                    // put back.
                    button?.checked = true
                    model.openFlag = true
                }
            } else {
                // Enabling path, the mirror of the branch above: the flag is set true first, and a
                // failure reverts it to false.
                model.openFlag = true
                val cruiseBean = cruisingViewmodel?.toCruiseBean(model)
                if (null != cruiseBean) {
                    newDeviceInstance?.addPtzCruise(cruiseBean, object : IResultCallback {
                        override fun onError(i: Int) {
                            button?.checked = false
                            model.openFlag = false
                            CruisingTaskViewModel.cruiseModels.value =
                                CruisingTaskViewModel.cruiseModels.value
                            KdToast.showFaildToast(R.string.warnning_request_failed)
                            loadingDialog?.dismiss()
                        }

                        override fun onSuccess() {
                            loadingDialog?.dismiss()
                            button?.let { switchButton ->
                                switchButton.checked = true
                            } ?: run {
                                CruisingTaskViewModel.cruiseModels.value =
                                    CruisingTaskViewModel.cruiseModels.value
                            }
                            
                        }
                    })
                } else {
                    button?.checked = false
                    model.openFlag = false
                }
            }
            // This runs right after the request is sent, not in its callback. The matching entry
            // in the shared list is replaced with this model, and the value is re-posted so
            // observers rebind. A failed request restores the flag.
            val cruiseList = CruisingTaskViewModel.cruiseModels.value
            // indexOf relies on the model's equals, so the entry replaced is whichever one
            // compares equal to this model.
            val cruiseIndex = cruiseList?.indexOf(model) ?: -1
            if (cruiseIndex != -1) cruiseList?.set(cruiseIndex, model)
            CruisingTaskViewModel.cruiseModels.value = CruisingTaskViewModel.cruiseModels.value
        } else {
            // The switch is turned back off at once because the task cannot be enabled until it is
            // set up.
            button?.checked = false
            // A separate dialog instance serves as the confirm prompt, so the shared loadingDialog
            // is left untouched.
            val instance = LoadingDialog.create()
            instance.showDialogUtil(requireActivity()
, object : DialogUtilCallBack {
                override fun onConfirm() {
                    instance.dismiss()
                    startCruiseEditActivity(model)
                }

                override fun onCancel() {
                    instance.dismiss()
                }
            })
            instance.setCancelText(getString(R.string.cancel_btn))
            instance.setCancelColor(R.color.color_007AFF)
            instance.setConfirmColor(R.color.color_007AFF)
            instance.setTitle(getString(R.string.preset_function_intelligent_time_settings))
            // A true hasCruisePolicy picks the patrol-path message; false picks the patrol-time
            // message.
            if (cruisingViewmodel?.hasCruisePolicy(deviceID) == true) {
                instance.setMessage(getString(R.string.preset_function_intelligent_set_patrol_path))
            } else {
                instance.setMessage(getString(R.string.preset_function_intelligent_set_patrol_time))
            }
            instance.setConfirmText(getString(R.string.alert_title))
        }
    }


    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires. It handles three cases. RESULT_OK with data swaps the
     * edited cruise into the shared list. Code 1010 with remote_upgrade 1000 reloads cruises. Any
     * other 1010 result re-posts the preset list. All other results are ignored.
     */
    private val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val data = result.data
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            // 获取传递的 IntelligentCruiseModel 数据
            val intelligentCruiseModel = data.getParcelableExtra<IntelligentCruiseModel>(
                "intent_intelligent_cruise_model"
            )
            if (null != intelligentCruiseModel) {
                //找到正在编辑的项目的index
                val indexOfObject =
                    CruisingTaskViewModel.cruiseModels.value?.indexOf(intelligentCruiseModel)
                if (indexOfObject != null && -1 != indexOfObject) {
                    val testModel: IntelligentCruiseModel? =
                        CruisingTaskViewModel.cruiseModels.value?.get(indexOfObject)
                    if (null != testModel) {
                        if (null == CruisingTaskViewModel.cruiseModels.value) {
                            CruisingTaskViewModel.cruiseModels.value = java.util.ArrayList()
                        }
                        // Removing and re-adding keeps the position. For example, with [A, B, C]
                        // and an edited B' equal to B at index 1, remove gives [A, C] and add at 1
                        // gives [A, B', C].
                        CruisingTaskViewModel.cruiseModels.value?.remove(testModel)
                        CruisingTaskViewModel.cruiseModels.value?.add(
                            indexOfObject,
                            intelligentCruiseModel
                        )
                        // The list was changed in place, so it is re-posted to notify observers.
                        CruisingTaskViewModel.cruiseModels.value =
                            CruisingTaskViewModel.cruiseModels.value
                    }
                } else {
                    // The returned task matches no entry, so cruises are reloaded from the device.
                    cruisingViewmodel?.loadCruises(deviceID!!)
                    cruisingTaskAdapter?.notifyDataSetChanged()
                }
            }
        } else if (1010
            == result.resultCode
        ) {
            // 请求返回或有更新时刷新 ui
            if (result.data != null && result.data!!.getIntExtra(
                    "remote_upgrade",
                    0
                ) == 1000
            ) {
                // The extra must equal 1000 exactly. Its default of 0 falls through to the preset
                // refresh.
                cruisingViewmodel?.loadCruises(deviceID!!)
                cruisingTaskAdapter?.notifyDataSetChanged()
            } else {
                // Re-posting the unchanged preset list makes the observer call setData again,
                // which redraws the preset row.
                PresetPositionViewModle.presetList.value = PresetPositionViewModle.presetList.value
            }
        }
    }

    /**
     * Attaches the preset tap handler to the adapter built in initView. It also sets this fragment
     * as the cruise view model's callback, which is how cruise row clicks reach onViewClick.
     */
    private fun initEvent() {
        presetAdapter?.setOnViewClickListener(object :
            OnViewClickListener<PresetModel> {
            override fun onViewClick(view: View, model: PresetModel) {
                // Tapping a preset while a cruise is running only shows a warning and sends no
                // move.
                if (cruisingViewmodel?.isAnyCruiseRunning() == true) {
                    KdToast.showToast(
                        R.string.preset_function_intelligent_settings_tips5,
                        R.mipmap.preset_cruising_warning_icon
                    )
                    return
                }

                // Snapshot taken before the move. Every row index below is looked up in it with
                // indexOf.
                val models = PresetPositionViewModle.presetList.value
                // Both outcomes refresh the tapped row, so its state is redrawn whether the move
                // succeeded or failed.
                viewModel?.moveToPreset(model, object : IPTZStatusCallback {
                    override fun onSuccess(i: Int) {
                        if (models != null) {
                            presetAdapter?.notifyItemChanged(models.indexOf(model))
                        }
                    }

                    override fun onError(i: Int) {
                        if (models != null) {
                            presetAdapter?.notifyItemChanged(models.indexOf(model))
                        }
                    }
                })
                // Refreshes the tapped row and the adapter's current preset row as soon as the
                // move is sent, without waiting for the callback.
                if (models != null) {
                    presetAdapter?.notifyItemChanged(models.indexOf(model))
                    val index = models.indexOf(presetAdapter?.currentPreset)
                    if (index != -1) {
                        presetAdapter?.notifyItemChanged(index)
                    }
                }
                // The listener fires as soon as the move request has been sent.
                clickListener?.onItemClick(model)
            }
        })


        cruisingViewmodel?.callback = this
    }

    /**
     * Sets up the empty state, hides add and cruise-support views for shared devices, builds both
     * horizontal lists with 11 dp spacing and attaches their adapters and observers.
     */
    private fun initView() {
        val models = PresetPositionViewModle.presetList.value
        val size = models?.size ?: 0
        // Sets the empty view before the first observer call. The observer below then toggles the
        // two views on every update.
        if (size <= 0) {
            binding.scrollContainer.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        // For a shared device, the add button and the no-cruise-support block stay hidden.
        if (DeviceManager.getInstance().isSharedDevice(deviceID)) {
            binding.addButton.visibility = View.GONE
            binding.noCruiseSupport.root.visibility = View.GONE
        }

        // 设置预置点列表的 RecyclerView
        binding.positionRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        // 11 dp is converted to pixels for the current screen density before being used as the
        // gap.
        binding.positionRecycler.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(
                    getContext(), 11f
                ),
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FFFFFF)
            )
        )

        // 设置 Cruising Tasks 的 RecyclerView
        binding.presetListView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.presetListView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtils.dp2px(
                    getContext(), 11f
                ),
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FFFFFF)
            )
        )

        // The adapter gets the view model plus an SDK flag saying whether the device supports
        // watching a preset position.
        presetAdapter = PresetAdapter(
            requireContext(),
            viewModel,
            ZJViewerSdk.getInstance().getPresetInstance(context)
                .isSupportWatchPresetPos(deviceID)
        )
        binding.positionRecycler.adapter = presetAdapter

        // The fragment view is the lifecycle owner, so this observer is removed when the view
        // is destroyed.
        PresetPositionViewModle.presetList.observe(
            viewLifecycleOwner
        ) { models: MutableList<PresetModel>? ->
            presetAdapter?.setData(models!!)
            // Any non-empty list shows the scroll container; an empty list shows the empty view.
            if (models!!.size > 0) {
                binding.emptyView.visibility = View.GONE
                binding.scrollContainer.visibility = View.VISIBLE
            } else {
                binding.scrollContainer.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        }

        // The cruise adapter shares the same view model that receives this fragment as its
        // callback in initEvent.
        this.cruisingTaskAdapter = CruisingTasksListAdapter(requireContext(), cruisingViewmodel)
        binding.presetListView.adapter = cruisingTaskAdapter

        // Every post to cruiseModels, including the self-assignments in this fragment, reaches
        // this observer and resets the adapter data.
        CruisingTaskViewModel.cruiseModels.observe(
            viewLifecycleOwner
        ) { models: List<IntelligentCruiseModel?>? ->
            cruisingTaskAdapter?.setData(
                models
            )
        }
    }

    /**
     * 进入巡航计划编辑页面
     *
     * @param model 巡航任务的数据模型
     */
    fun startCruiseEditActivity(model: IntelligentCruiseModel?) {
        // Opens the cruise editor for a task through the shared launcher. When no cruise is
        // configured yet, the task's points are first replaced by one point per current preset, in
        // list order. For example, presets 1, 3, 5 give points with presetId 1, 3, 5.
        val taskViewModel = cruisingViewmodel
        if (null != taskViewModel) {
            // A configured cruise keeps its own points. A null model then passes through as a null
            // extra, while the unconfigured path needs a non-null model.
            if (!taskViewModel.isCruiseConfigured(deviceID)) {
                val list: MutableList<CruisePointBean> = java.util.ArrayList()
                val presetList = PresetPositionViewModle.presetList.value

                // forEach on a null preset list adds nothing, which leaves the task with an empty
                // point list after the clear.
                presetList?.forEach { preset: PresetModel? ->
                    val bean = CruisePointBean()
                    bean.presetId = preset!!.presetID
                    list.add(bean)
                }

                (model!!.cruisePointList as MutableList<CruisePointBean>).clear()
                (model.cruisePointList as MutableList<CruisePointBean>).addAll(list)
            }
        }
        // 创建一个新的 Intent
        val intent = Intent(requireContext(), IntelligentCruiseActivity::class.java)

        // 这里可以添加额外的数据到 Intent 中
        intent.putExtra("deviceId", deviceID)
        // Same key the result handler reads, so the editor can return the edited task under it.
        intent.putExtra("intent_intelligent_cruise_model", model)

        // 启动 Activity
        startActivity.launch(intent)
    }

    /**
     * 添加预置点的对话框
     *
     * @param context     上下文对象
     * @param presetImg   预置点的图片
     * @param requestBack 请求回调
     */
    fun addPresetDialog(
        context: Activity, point: String, presetImg: Bitmap,
        requestBack: RequestCallBack<PresetModel?>, isExtends: Boolean
    ) {
        // Forwards to the view model. The wrapper only passes the success and error results on to
        // the caller's callback.
        viewModel?.showAddPresetDialog(
            context,
            point,
            presetImg,
            object : RequestCallBack<PresetModel> {
                override fun onSuccess(model: PresetModel?) {
                    requestBack.onSuccess(model)
                }

                override fun onError(errorCode: Int) {
                    requestBack.onError(errorCode)
                }
            },
            isExtends
        )
    }

    /**
     * 添加预置点模型
     *
     * @param presetModel 预置点模型
     */
    fun addPresetModel(presetModel: PresetModel) {
        // Cruises are refreshed only when the shared list exists and is empty. A null list gives
        // null size, which does not equal 0, so no refresh happens.
        viewModel?.addPresetModel(context, presetModel)
        if (CruisingTaskViewModel.cruiseModels.value
                ?.size == 0 && !TextUtils.isEmpty(deviceID)
        ) {
            cruisingViewmodel?.refreshCruises(deviceID!!)
        }
    }

    /**
     * Debounces clicks: a click counts only if more than 500 ms have passed since the last
     * accepted one. For example, accepting at 1000 and clicking at 1400 drops the second click,
     * while 1600 is accepted. Dropped clicks do not move endTime.
     */
    fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - endTime > 500) {
            endTime = currentClickTime
            when (v.id) {
                R.id.cancel                   -> bottomDialog?.dismiss()
                // Either view runs position correction after closing the sheet.
                R.id.direction_recovery_view,
                R.id.position_correction_tv            -> {
                    bottomDialog?.dismiss()
                    positionCorrection()
                }

                R.id.edit_preset_view,
                R.id.preset_edit_tv            -> {
                    bottomDialog?.dismiss()
                    // The preset editor uses the same launcher, so its result is handled by the
                    // code in the launcher above.
                    startActivity.launch(
                        Intent(requireContext(), PresetEditActivity::class.java)
                            .putExtra(
                                "deviceId",
                                deviceID
                            )
                    )
                }

                R.id.reset_setting_icon            -> {
                    val dialogBinding = DataBindingUtil.inflate<PresetEditDialogLayoutBinding>(
                        layoutInflater,
                        R.layout.preset_edit_dialog_layout,
                        null,
                        false
                    )
                    // The sheet's layout receives this fragment as a binding variable.
                    dialogBinding.fragment = this@PresetFragment
                    // 先关闭已显示的对话框
                    if (bottomDialog?.isShowing == true) {
                        bottomDialog?.dismiss()
                    }
                    bottomDialog = BottomDialogView(
                        requireContext(),
                        dialogBinding.root
                    )
                    bottomDialog!!.setBackable(true)
                    bottomDialog?.show()
                }
                else                      -> {}
            }
        }
    }

    // 上次点击控件的时间
    private var endTime: Long = 0

    /**
     * Reads the device, creates the device handle and gets both view models from a provider scoped
     * to this fragment. Presets load even when deviceID is null or empty, but cruises refresh only
     * for a non-empty id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceID = arguments?.getString("deviceID")
        val zjViewerSdk = ZJViewerSdk.getInstance()
        newDeviceInstance = zjViewerSdk.newDeviceInstance(deviceID)
        val viewModelProvider = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                BaseApplication.getInstance()
            )
        )
        // Each view model class is fetched under its own explicit key.
        viewModel = viewModelProvider.get("key1", PresetPositionViewModle::class.java)
        viewModel?.loadPresets(deviceID)
        val viewModelProvider1 = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(
                BaseApplication.getInstance()
            )
        )
        cruisingViewmodel =
            viewModelProvider1.get("key2", CruisingTaskViewModel::class.java)
        if (!TextUtils.isEmpty(deviceID)) {
            cruisingViewmodel?.refreshCruises(deviceID!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.preset_fragment,
            container, false
        )
        // The layout variables are set before initView runs.
        binding.viewModel = viewModel
        binding.fragment = this
        // initView must run before initEvent, because initEvent attaches the handler to the
        // presetAdapter that initView creates. In the reverse order, the safe call would skip the
        // handler entirely.
        initView()
        initEvent()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both lists are shared beyond this fragment, so they are emptied here. clear mutates them
        // without posting, so their observers are not notified.
        viewModel?.clearPresets()
        // Removes only observers that use the fragment itself as owner. The initView observers use
        // viewLifecycleOwner and are removed when the view is destroyed.
        PresetPositionViewModle.presetList.removeObservers(
            this
        )
        if (null != CruisingTaskViewModel.cruiseModels.value
            && CruisingTaskViewModel.cruiseModels.value!!.size > 0
        ) {
            // Only the first task has its time and point lists cleared before the whole list is
            // emptied.
            val model = CruisingTaskViewModel.cruiseModels.value?.get(0)
            model?.cruiseTime?.clear()
            (model?.cruisePointList as MutableList<CruisePointBean>).clear()
        }
        if (null != CruisingTaskViewModel.cruiseModels.value) {
            CruisingTaskViewModel.cruiseModels.value!!.clear()
        }
        CruisingTaskViewModel.cruiseModels.removeObservers(this)
    }

    /**
     * 位置校正的方法<br></br>
     */
    fun positionCorrection() {
        // Correction is refused while a cruise runs. Otherwise both outcomes pass the code to
        // ptzStausListener.
        if (cruisingViewmodel?.isAnyCruiseRunning() == true) {
            KdToast.showToast(
                R.string.preset_function_intelligent_settings_tips5,
                R.mipmap.preset_cruising_warning_icon
            )
        } else {
            viewModel?.correctPosition(deviceID!!, object : IPTZStatusCallback {
                override fun onSuccess(i: Int) {
                    ptzStausListener?.onPtzStatus(i, null)
                }

                override fun onError(i: Int) {
                    ptzStausListener?.onPtzStatus(i, null)
                }
            })
        }
    }

    /**
     * Sets the same listener that preset taps and cruise state changes report to.
     */
    fun setOnClickPrestListener(click: ItemClickListener<PresetModel>) {
        clickListener = click
    }


    /**
     * Routes clicks from cruise rows and from the sheets bound to this fragment, by view id.
     */
    override fun onViewClick(view: View, model: IntelligentCruiseModel) {
        when (view.id) {
            R.id.cruising_edit_tv                   -> {
                bottomDialog?.dismiss()
                startCruiseEditActivity(model)
            }

            // A row switch passes itself so the callbacks can set its state. The sheet's entry
            // passes null, so the list is re-posted instead.
            R.id.cruising_task_switch            -> clickOpenCruising(
                view as SwitchButton,
                model
            )

            R.id.cruising_task_switch_status            -> {
                bottomDialog?.dismiss()
                clickOpenCruising(null, model)
            }

            // Stops the running cruise and closes the in-cruise sheet only on success. A failure
            // leaves the sheet open.
            R.id.stop_in_cruise_iv                    -> {
                loadingDialog?.show(requireActivity())
                newDeviceInstance?.stopCtrlPtz(object : IResultCallback {
                    override fun onError(i: Int) {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                        loadingDialog?.dismiss()
                    }

                    override fun onSuccess() {
                        loadingDialog?.dismiss()
                        bottomDialog?.dismiss()
                    }
                })
            }

            // Starts a task immediately, but only when its time policy is on, no cruise is running
            // and a cruise is configured. On success it shows a non-cancelable in-cruise sheet,
            // reports cruising true and queries PTZ status to learn when the cruise ends.
            R.id.a_cruise_tv                    -> {
                bottomDialog?.dismiss()
                if (cruisingViewmodel?.hasOpenTimePolicy(deviceID, model) == true) {
                    if (cruisingViewmodel?.isAnyCruiseRunning() != true) {
                        if (cruisingViewmodel?.isCruiseConfigured(deviceID) == true) {
                            loadingDialog?.show(requireActivity())
                            // The device is told which cruise to run by the task's cruiseId.
                            newDeviceInstance?.ctrlPtzToCruise(model.cruiseId,
                                object : IResultCallback {
                                    override fun onError(i: Int) {
                                        KdToast.showFaildToast(R.string.warnning_request_failed)
                                        loadingDialog?.dismiss()
                                    }

                                    override fun onSuccess() {
                                        loadingDialog?.dismiss()
                                        val dialogBinding = DataBindingUtil.inflate<InCruiseDilogLayoutBinding>(
                                            layoutInflater,
                                            R.layout.in_cruise_dilog_layout,
                                            null,
                                            false
                                        )
                                        dialogBinding.fragment = this@PresetFragment
                                        dialogBinding.model = model
                                        // 先关闭已显示的对话框
                                        if (bottomDialog?.isShowing == true) {
                                            bottomDialog?.dismiss()
                                        }
                                        bottomDialog = BottomDialogView(requireContext()
                                            , dialogBinding.root
                                        )
                                        bottomDialog?.clearFlags()
                                        bottomDialog?.setDimAmount()
                                        // Non-cancelable, so the sheet closes only on a successful
                                        // stop or a status code of 0.
                                        bottomDialog?.setCancelable(false)
                                        bottomDialog?.show()
                                        clickListener?.onStateChanged(true, null)
                                        viewModel?.let {
                                            it.queryPtzStatusIfDevice(deviceID, object :
                                                IPTZStatusCallback {
                                                override fun onSuccess(i: Int) {
                                                    // Status 0 in either callback ends the cruise state;
                                                    // any other code leaves the sheet open.
                                                    if (0 == i) {
                                                        clickListener?.onStateChanged(
                                                            false, null
                                                        )
                                                        bottomDialog?.dismiss()
                                                    }
                                                }

                                                override fun onError(i: Int) {
                                                    if (0 == i) {
                                                        clickListener?.onStateChanged(
                                                            false, null
                                                        )
                                                        bottomDialog?.dismiss()
                                                    }
                                                }
                                            })
                                        }
                                    }
                                })
                            // Skips the warning toasts below after a start request has been sent.
                            return
                        }
                    }
                }
                // The policy-off check runs again here. A false result shows the enable-patrol
                // toast. A true or null result (null when no view model exists) shows the
                // cruise-running tip.
                if (cruisingViewmodel?.hasOpenTimePolicy(deviceID, model) == false) {
                    KdToast.showToast(
                        R.string.preset_function_intelligent_enable_patrol,
                        R.mipmap.preset_cruising_warning_icon
                    )
                } else {
                    KdToast.showToast(
                        R.string.preset_function_intelligent_settings_tips5,
                        R.mipmap.preset_cruising_warning_icon
                    )
                }
            }

            R.id.more_select              -> {
                val dialogBinding = DataBindingUtil.inflate<MoreSelectDialogLayoutBinding>(
                    layoutInflater,
                    R.layout.more_select_dialog_layout,
                    null,
                    false
                )
                dialogBinding.cruiseModel = model
                dialogBinding.presetFragment = this@PresetFragment
                // The label follows the current state: "disable" when the time policy is on,
                // "enable" when it is off.
                if (cruisingViewmodel?.hasOpenTimePolicy(deviceID, model) == true) {
                    dialogBinding.negativeButton.text =
                        getString(R.string.preset_function_intelligent_disable)
                } else {
                    dialogBinding.negativeButton.text =
                        getString(R.string.preset_function_intelligent_enable)
                }
                // 先关闭已显示的对话框
                if (bottomDialog?.isShowing == true) {
                    bottomDialog?.dismiss()
                }
                bottomDialog = BottomDialogView(requireContext()
                , dialogBinding.root
                )
                bottomDialog!!.setBackable(true)
                bottomDialog?.show()
            }
        }
    }

    /**@return (int)预置点数量
     */
    val presetSize: Int
        get() {
            // Counts the shared preset list and returns 0 when that list is null.
            var size = 0
            val models = PresetPositionViewModle.presetList.value
            if (models != null) {
                size = models.size
            }
            return size
        }
    /**检查是否支持巡航
     * @return  true支持 false不支持
     */
    val isWhetherSupportCruise: Boolean
        get() = if (viewModel == null || viewModel!!.getCruiseSupportObservable() == null) {
            false
        } else {
            viewModel!!.getCruiseSupportObservable().get()
        }

    /**
     * @return true 正在巡航否则非巡航中
     */
    val isItCruising: Boolean
        get() = cruisingViewmodel?.isAnyCruiseRunning() ?: false
}
