/*
 * Loads the face labels of every AI group of one device through an SDK AI instance and shows them
 * in a four-column grid, with a prompt in its place when there are none. Each group is read page
 * by page, and a shared countdown publishes the combined result once all groups have finished.
 * Screens opened from here work on the same labels list and report back through onDataList or
 * onLabelEdited, which only redraw. A merge made elsewhere is noticed through a stored flag on
 * resume. The AI instance is created in onCreate, and the binding must exist before any load
 * returns.
 */
package com.torrelia.face_manage.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R as CareR
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.care.viewer.databinding.FaceManagerFragmentLayoutBinding
import com.torrelia.face_manage.ManualInputFaceActivity
import com.torrelia.face_manage.adapter.FaceManagerAdapter
import com.torrelia.face_manage.callback.FaceEditCallback
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.pay.R
import callback.BindingVariables

/**
 * The faces a device knows: the labels of all its AI groups in a grid, the switch that lets the
 * device add new faces by itself, and the way to add one by hand. A label opens its captures;
 * "edit" opens the selection screen to delete or merge labels.
 */
class FaceManagerFragment : BaseFragment(), View.OnClickListener,
    FaceItemClickListener<FaceLabelModel>, FaceEditCallback {

    private lateinit var binding: FaceManagerFragmentLayoutBinding
    private lateinit var izjViewerAI: IZJViewerAI
    private var deviceID: String? = null
    /**
     * This list object is never replaced; it is cleared and refilled in place, so the object
     * handed to the adapter and the edit screen is the one that changes.
     */
    private val labels = ArrayList<FaceLabelModel>()
    private var adapter: FaceManagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceID = arguments?.getString("deviceId")
        // deviceID may be null here. The instance built from it serves the switch state and every
        // label load.
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
    }

    override fun getLayoutId(): Int {
        return CareR.layout.face_manager_fragment_layout
    }

    override fun initView() {
        binding = FaceManagerFragmentLayoutBinding.bind(mView)
        binding.titleLayout.titleTv.text = getText(R.string.faceset_identify)
        binding.titleLayout.backTv.visibility = View.GONE
        binding.titleLayout.rightLayout.visibility = View.VISIBLE
        binding.titleLayout.rightTv.visibility = View.VISIBLE
        binding.titleLayout.rightTv.text = getText(R.string.faceset_identify_select)
        binding.faceListView.layoutManager = GridLayoutManager(context, 4)
        // A missing device id reaches the adapter as an empty string.
        adapter = FaceManagerAdapter(context, deviceID ?: "", labels)
        adapter?.setItemClickListener(this)
        binding.faceListView.adapter = adapter
        // With no aiInfo yet, the switch shows off.
        binding.autoInputSwitch.isChecked = izjViewerAI.aiInfo?.isAutoInputFaceFlag ?: false
        // On first creation labels is still empty, so the prompt shows and select is hidden until
        // a load fills the list.
        showLabels()
    }

    override fun initEvent() {
        binding.titleLayout.backLayout.setOnClickListener { popBackStack() }
        binding.titleLayout.rightLayout.setOnClickListener(this)
        binding.manualInputTv.setOnClickListener(this)
        binding.autoInputSwitch.setOnCheckedChangeListener { button, isChecked ->
            // Only a change made by the user is sent; a failure puts the switch back.
            if (!button.isPressed) return@setOnCheckedChangeListener
            izjViewerAI.setAutoInputFaceFlag(isChecked, object : IResultCallback {
                override fun onSuccess() {}

                override fun onError(errorCode: Int) {
                    // Setting isChecked here fires the listener again, but the button is not
                    // pressed then, so no second request goes out.
                    binding.autoInputSwitch.isChecked = !isChecked
                    KdToast.showFaildToast(R.string.warnning_request_failed)
                }
            })
        }
        // Pull-to-refresh and the first load share loadLabels, and each of its completion paths
        // calls finishRefresh.
        binding.smartRefreshLayout.setOnRefreshListener { loadLabels() }
        loadLabels()
    }

    override fun onResume() {
        super.onResume()
        // A merge made on the selection screen changes the labels on the device, so they are
        // loaded again once.
        val sp = EasySP.getInstance(context)
        // The flag is cleared before loading, so one merge causes exactly one reload.
        if (sp.getBoolean("FaceRefrenshFlag", false)) {
            sp.putBoolean("FaceRefrenshFlag", false)
            loadLabels()
        }
    }

    /**
     * Reads the labels of every AI group of the device, page by page, and shows them once the
     * last group has answered. A group that fails is left out.
     */
    private fun loadLabels() {
        izjViewerAI.getAIGroupList(object : IGetAIGroupListCallback {
            override fun onSuccess(list: List<AIGroupBean>?) {
                // A null or empty group list still goes through onLabelsLoaded, which ends the
                // refresh and shows the prompt.
                if (list.isNullOrEmpty()) {
                    onLabelsLoaded(ArrayList())
                    return
                }
                val found = ArrayList<FaceLabelBean>()
                // A one-element array lets every group's nested callbacks decrement the same
                // counter. For example, with 3 groups, onLabelsLoaded runs after the third group
                // finishes. found is shared across groups, so labels collect in the order the
                // pages arrive.
                val pending = intArrayOf(list.size)
                for (group in list) {
                    loadGroupLabels(group.groupId, 0, found, pending)
                }
            }

            override fun onError(errorCode: Int) {
                // The answer may come after the fragment has left its activity, when binding must
                // not be touched.
                if (!isAdded) return
                binding.smartRefreshLayout.finishRefresh()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    private fun loadGroupLabels(groupId: String?, page: Int, found: ArrayList<FaceLabelBean>, pending: IntArray) {
        izjViewerAI.getFaceLabelList(page, PAGE_SIZE, groupId, object : IFaceLabelCallback {
            override fun onSuccess(faceLabelBeanList: List<FaceLabelBean>?) {
                val pageList = faceLabelBeanList ?: emptyList()
                found.addAll(pageList)
                // A full page may have more after it.
                if (pageList.size >= PAGE_SIZE) {
                    loadGroupLabels(groupId, page + 1, found, pending)
                    return
                }
                if (--pending[0] == 0) onLabelsLoaded(found)
            }

            override fun onError(errorCode: Int) {
                // An error on any page counts the group as done. Pages already read for it stay in
                // found.
                if (--pending[0] == 0) onLabelsLoaded(found)
            }
        })
    }

    private fun onLabelsLoaded(found: List<FaceLabelBean>) {
        if (!isAdded) return
        // Every label is rebuilt as an unselected model with time 0, so any earlier selection is
        // dropped.
        labels.clear()
        for (bean in found) {
            labels.add(FaceLabelModel(bean, false, 0))
        }
        adapter?.notifyDataSetChanged()
        showLabels()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * With no label the prompt replaces the grid, and there is nothing to select.
     */
    private fun showLabels() {
        val empty = labels.isEmpty()
        binding.notFaceprompt.visibility = if (empty) View.VISIBLE else View.GONE
        binding.faceListLayout.visibility = if (empty) View.GONE else View.VISIBLE
        binding.titleLayout.rightLayout.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.right_layout -> {
                val fragment = EditFaceManagerFragment()
                fragment.setData(labels)
                // The callback does not change labels itself. It redraws the grid and prompt from
                // whatever labels holds now.
                fragment.setDatasCallBack(object : BindingVariables<FaceLabelModel> {
                    override fun onDataList(list: ArrayList<FaceLabelModel>?) {
                        adapter?.notifyDataSetChanged()
                        showLabels()
                    }
                })
                addToBackStack(R.id.content_layout, fragment)
            }

            CareR.id.manual_input_tv -> {
                // Only deviceId is passed, so the activity uses its default add type and has no AI
                // group. It is started without a result, so a new face appears here only after a
                // reload.
                val intent = Intent(requireContext(), ManualInputFaceActivity::class.java)
                intent.putExtra("deviceId", deviceID)
                startActivity(intent)
            }
        }
    }

    override fun onItemClick(model: FaceLabelModel, position: Int) {
        val fragment = FaceCaptureFragment()
        fragment.setCurrentModel(model)
        // The capture screen reports a delete or rename back through onLabelEdited.
        fragment.setDeleteCallBack(this)
        addToBackStack(R.id.content_layout, fragment)
    }

    /**
     * A label deleted on its capture screen leaves the grid; a renamed one is redrawn.
     */
    override fun onLabelEdited(model: FaceLabelModel) {
        if (model.editType == FaceLabelModel.FaceEditType.FACE_LABEL_DELETE) {
            // The model reported back is removed from labels. If it is not found there, nothing is
            // removed and the grid is only redrawn.
            labels.remove(model)
        }
        adapter?.notifyDataSetChanged()
        showLabels()
    }

    companion object {
        /**
         * The number of labels asked for per request, and the size that means another page may
         * follow.
         */
        private const val PAGE_SIZE = 100
    }
}
