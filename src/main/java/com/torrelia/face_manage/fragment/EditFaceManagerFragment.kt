/*
 * Shows a four-column grid of face labels for one device in selection mode and lets the user
 * delete or merge the selected faces. The host passes in the shared list through setData and a
 * listener through setDatasCallBack before the view is built. onCreate reads the device id from
 * the activity intent and creates the AI client that every remote call goes through. Each tap
 * toggles a model's isSelected flag and stamps the selection time, and the toolbar texts, merge
 * colour and counter are then recomputed from the list. Delete and merge ask for confirmation,
 * call the AI client and, on success, edit the very list the host holds, either leaving the screen
 * or opening the rename screen.
 */
package com.torrelia.face_manage.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R as CareR
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.adapter.FaceManagerAdapter
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.pay.R
import callback.BindingVariables

/**
 * Registers itself both as the click listener for its toolbar views and as the adapter's item
 * listener, so taps on grid cells arrive in onItemClick.
 */
class EditFaceManagerFragment : BaseFragment(), View.OnClickListener,
    FaceItemClickListener<FaceLabelModel> {
    private lateinit var backTv: TextView
    private lateinit var rightTv: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var rightLayout: LinearLayout
    /**
     * Bound to deviceID in onCreate; the delete-all, delete-selected and merge requests all go
     * through this client.
     */
    lateinit var izjViewerAI: IZJViewerAI

    /**
     * initData asserts this is non-null, so opening the screen without a "deviceId" intent extra
     * throws there.
     */
    var deviceID: String? = null
    /**
     * Assigned only by setData, which must run before initEvent or the lateinit access throws;
     * sorting, removal and flag changes happen in place, so the host sees them.
     */
    lateinit var lists: ArrayList<FaceLabelModel>
    private lateinit var delete: TextView
    private lateinit var titleTv: TextView
    private lateinit var merge: TextView
    lateinit var adapter: FaceManagerAdapter
    private lateinit var select_num: TextView

    lateinit var loadingDialog: LoadingDialog
    /**
     * A successful merge calls this with null, so it must be set before any merge completes.
     */
    private lateinit var datasCallBack: BindingVariables<FaceLabelModel>

    override fun getLayoutId(): Int {
        return CareR.layout.edit_face_manager_layout
    }

    /**
     * back_tv is repurposed as the select-all action and right_tv as cancel while the real back
     * button is hidden; both the right layout and its text pop the back stack.
     */
    override fun initView() {
        backTv = mView.findViewById(R.id.back_tv)
        rightTv = mView.findViewById(R.id.right_tv)
        rightLayout = mView.findViewById(R.id.right_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        delete = mView.findViewById(CareR.id.delete)
        titleTv = mView.findViewById(R.id.title_tv)
        mView.findViewById<View>(R.id.back_btn).visibility = View.GONE
        titleTv.text = getText(R.string.faceset_identify_select_face)
        merge = mView.findViewById(CareR.id.merge)
        select_num = mView.findViewById(CareR.id.select_num)
        backTv.visibility = View.GONE
        rightTv.visibility = View.VISIBLE
        rightLayout.visibility = View.VISIBLE
        rightLayout.setOnClickListener { popBackStack() }
        backTv.text = getText(R.string.faceset_identify_select_all)
        rightTv.text = getText(R.string.cancel_btn)
    }

    override fun initEvent() {
        rightTv.setOnClickListener(this)
        backTv.setOnClickListener(this)
        delete.setOnClickListener(this)
        merge.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter = FaceManagerAdapter(context, deviceID!!, lists)
        recyclerView.adapter = adapter
        adapter.setItemClickListener(this)
    }

    /**
     * Each id is compared against the R package of the same name that initView used to look that
     * view up.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when {
            viewId != null && viewId == R.id.back_tv -> {
                selectAllItem()
            }
            viewId != null && viewId == com.torrelia.care.viewer.R.id.delete -> {
                deleteSelectItem()
            }
            viewId != null && viewId == com.torrelia.care.viewer.R.id.merge -> {
                faceMerge()
            }
            viewId != null && viewId == R.id.right_tv -> {
                popBackStack()
            }
        }
    }

    /**
     * The selection state is captured once, before the prompt opens: with nothing selected,
     * confirming wipes all AI data for the device; otherwise only the selected labels are deleted.
     */
    private fun deleteSelectItem() {
        val loading = LoadingDialog.getInstance()
        val selector: Boolean = isSelector()
        loading.showDialog(requireActivity(),
            object : DialogUtilCallBack {
                override fun onConfirm() {
                    loading.dismissDialog()
                    // The prompt is dismissed before the progress dialog opens, so the two never
                    // show at once.
                    loadingDialog.showLoading(activity!!)
                    if (!selector) {
                        izjViewerAI.delPeerAllAIData(
                            deviceID, object : IResultCallback {
                                override fun onError(code: Int) {
                                    loadingDialog.dismissDialog()
                                    KdToast.showFaildToast(R.string.warnning_request_failed)
                                }

                                override fun onSuccess() {
                                    // Emptying the local list keeps the host's list in step with
                                    // the wiped device data before the screen closes.
                                    lists.clear()
                                    loadingDialog.dismissDialog()
                                    popBackStack()
                                }
                            })
                    } else {
                        izjViewerAI.deleteFaceLabels(getSelectFaceLabel(isSelector()),
                            object : IResultCallback {
                                override fun onError(code: Int) {
                                    loadingDialog.dismissDialog()
                                    KdToast.showFaildToast(R.string.warnning_request_failed)
                                }

                                override fun onSuccess() {
                                    // Removing through the iterator drops entries during the walk
                                    // without a ConcurrentModificationException.
                                    val iterator = lists.iterator()
                                    while (iterator.hasNext()) {
                                        val bean = iterator.next()
                                        if (selector) {
                                            if (bean.isSelected) {
                                                iterator.remove()
                                            }
                                        } else {
                                            iterator.remove()
                                        }
                                    }
                                    loadingDialog.dismissDialog()
                                    popBackStack()
                                }
                            })
                    }
                    // This refresh runs as soon as the request is sent, before either callback
                    // fires.
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                    loading.dismissDialog()
                }
            })
        // The prompt text is set after showDialog, using the same selection state captured above.
        if (selector) {
            loading.setContent(getText(com.torrelia.care.viewer.R.string.delete_select_face_prompt)
                .toString())
        } else {
            loading.setContent(getText(R.string.faceset_identify_delete_tip1).toString())
        }
    }

    /**
     * Two to ten selections are accepted. Fewer than two returns silently. More than ten opens an
     * information dialog with a single confirm button and a fixed message, and sends no request.
     * Otherwise a confirmation is shown, and confirming starts faceIDList behind a progress
     * dialog.
     */
    private fun faceMerge() {
        if (getSelectItemSize() < 2) {
            return
        }
        if (getSelectItemSize() > 10) {
            val loading = LoadingDialog.getInstance()
            loading.showDialog(requireActivity(), object : DialogUtilCallBack {
                override fun onConfirm() {
                    loading.dismissDialog()
                }

                override fun onCancel() {
                    loading.dismissDialog()
                }
            })
                .setTitle(getText(R.string.faceset_identify_merge_all).toString())
                .setContent("选择人数最多10人")
                .setConfirmText(getText(R.string.ok_btn).toString())
                .setConfirmTextColor(R.color.theme_color)
                .setShowCancel(false)
            return
        }
        val loading = LoadingDialog.getInstance()
        loading.showDialog(requireActivity(),
            object : DialogUtilCallBack {
                override fun onConfirm() {
                    loading.dismissDialog()
                    loadingDialog.showLoading(activity!!)
                    faceIDList()
                }

                override fun onCancel() {
                    loading.dismissDialog()
                }
            })
            .setTitle(getText(R.string.faceset_identify_merge_all).toString())
            .setContent(getText(R.string.faceset_identify_merge_tips).toString())
            .setConfirmText(getText(R.string.yes).toString())
            .setCancelText(getText(R.string.no_label).toString())
            .setConfirmTextColor(R.color.theme_color)
    }

    fun faceIDList() {
        // The earliest selected label is kept; the other selected labels are merged into it
        val firstFaceLabelID = getFirstFaceLabelID()
        // Example: with selections stamped A=100, B=200 and C=300, removing the kept id leaves [B,
        // C] as merge sources and A as the target.
        val selectFaceLabelID = getSelectFaceLabelID(true)
        selectFaceLabelID.remove(firstFaceLabelID)
        izjViewerAI.mergeFaceLabel(
            selectFaceLabelID,
            firstFaceLabelID,
            object : IResultCallback {
                override fun onError(code: Int) {
                    ToastUtil.showBottomLong(
                        BaseApplication.getInstance().getString(R.string.warnning_request_failed)
                    )
                    loadingDialog.dismissDialog()
                }

                override fun onSuccess() {
                    // This repeats the same sort-and-pick as the id lookup, so the model matches
                    // firstFaceLabelID; removing it leaves only the absorbed models in
                    // selectFaceLabelModels.
                    val firstFaceLabelModel = getFirstFaceLabelModel()
                    val selectFaceLabelModels = getSelectFaceLabelModels(true)
                    selectFaceLabelModels.remove(firstFaceLabelModel)
                    datasCallBack.notifyData(null)
                    val fragment = FaceReNameFragment()
                    val bundle = Bundle()
                    // The rename screen receives the "merge_face" start marker, the device id and
                    // the kept model.
                    bundle.putString("StartPageName", "merge_face")
                    fragment.setModel(firstFaceLabelModel)
                    bundle.putString("deviceId", deviceID)
                    fragment.arguments = bundle
                    fragment.setDatasCallback(object :
                        BindingVariables<String> {
                        // When a name comes back, it is written into the kept label, and every
                        // list entry whose faceLabelID matches an absorbed label is dropped.
                        override fun onData(data: String) {
                            firstFaceLabelModel?.faceLabelBean?.setFaceLabelName(data)
                            val iterator = lists.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                for (bean in selectFaceLabelModels) {
                                    if (next.faceLabelBean.faceLabelID == bean.faceLabelBean.faceLabelID) {
                                        iterator.remove()
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    })
                    addToBackStack(R.id.content_layout, fragment)
                    EasySP.getInstance(getContext())
                        .putBoolean("FaceRefrenshFlag", true)
                    // The progress dialog closes only after the rename screen is pushed and the
                    // refresh flag is stored in EasySP.
                    loadingDialog.dismissDialog()
                }
            })
    }

    /**
     * Sorts lists in place by selectedTimeStamp in ascending order, then returns the id of the
     * first selected entry, or null when none is selected. Example: stamps 0, 500 and 300, with
     * the last two selected, sort to 0, 300, 500, so the entry stamped 300 is returned.
     */
    private fun getFirstFaceLabelID(): String? {
        if (lists.size > 1) {
            lists.sortWith { a, b ->
                compareValues(
                    a.selectedTimeStamp,
                    b.selectedTimeStamp
                )
            }
        }
        for (label in lists) {
            if (label.isSelected) {
                return label.faceLabelBean.faceLabelID
            }
        }
        return null
    }

    /**
     * Applies the same ordering and pick as getFirstFaceLabelID but returns the model itself, and
     * it likewise reorders the shared list.
     */
    fun getFirstFaceLabelModel(): FaceLabelModel? {
        if (lists.size > 1) {
            lists.sortWith { a, b ->
                compareValues(a.selectedTimeStamp, b.selectedTimeStamp)
            }
        }
        for (label in lists) {
            if (label.isSelected) {
                return label
            }
        }
        return null
    }

    /**
     * With isSelect true, only selected entries contribute their beans; with false, every entry
     * does; an empty list yields an empty result.
     */
    fun getSelectFaceLabel(isSelect: Boolean): ArrayList<FaceLabelBean> {
        val list = ArrayList<FaceLabelBean>()
        for (label in lists) {
            if (isSelect) {
                if (label.isSelected) {
                    list.add(label.faceLabelBean)
                }
            } else {
                list.add(label.faceLabelBean)
            }
        }
        return list
    }

    /**
     * Uses the same filter as getSelectFaceLabel but collects faceLabelID strings.
     */
    fun getSelectFaceLabelID(isSelect: Boolean): ArrayList<String> {
        val list = ArrayList<String>()
        for (label in lists) {
            if (isSelect) {
                if (label.isSelected) {
                    list.add(label.faceLabelBean.faceLabelID)
                }
            } else {
                list.add(label.faceLabelBean.faceLabelID)
            }
        }
        return list
    }

    /**
     * Uses the same filter but returns the shared models themselves, so edits to them change the
     * list's entries.
     */
    fun getSelectFaceLabelModels(isSelect: Boolean): ArrayList<FaceLabelModel> {
        val list = ArrayList<FaceLabelModel>()
        for (model in lists) {
            if (isSelect) {
                if (model.isSelected) {
                    list.add(model)
                }
            } else {
                list.add(model)
            }
        }
        return list
    }

    /**
     * Runs before the view is built, so deviceID and the AI client exist when initData and the
     * click handlers use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
        loadingDialog = LoadingDialog.getInstance()
    }

    /**
     * Clears flags and timestamps on the shared models so the host's list comes back with nothing
     * selected; this requires lists to have been set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        for (label in lists) {
            label.isSelected = false
            label.selectedTimeStamp = 0
        }
    }

    fun setDatasCallBack(datasCallBack: BindingVariables<FaceLabelModel>) {
        this.datasCallBack = datasCallBack
    }

    /**
     * A null argument leaves lists unchanged; a non-null one must be an ArrayList at runtime or
     * the cast throws ClassCastException, and it is used as is rather than copied.
     */
    fun setData(list: List<FaceLabelModel>?) {
        if (list != null) {
            this.lists = list as ArrayList<FaceLabelModel>
        }
    }

    /**
     * Toggles the model and stamps its selection time, or 0 when it is cleared, for merge
     * ordering, then recomputes the UI from the whole list. Example: with two selected, delete
     * reads "delete", merge turns the theme colour and the counter shows 2; clearing both restores
     * the delete-all text, turns merge grey and hides the counter.
     */
    override fun onItemClick(model: FaceLabelModel, position: Int) {
        model.isSelected = !model.isSelected
        if (model.isSelected) {
            model.selectedTimeStamp = System.currentTimeMillis()
        } else {
            model.selectedTimeStamp = 0
        }
        val selector = isSelector()
        if (selector) {
            delete.text = getText(R.string.delete)

        } else {
            delete.text = getText(R.string.faceset_identify_delete_all)
        }
        val selectItemSize = getSelectItemSize()
        if (selectItemSize > 1) {
            merge.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
        } else {
            merge.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
        }

        if (selectItemSize == 0) {
            select_num.visibility = View.GONE
        } else {
            select_num.visibility = View.VISIBLE
            val format = String.format(
                getText(R.string.faceset_identify_select_num).toString(),
                selectItemSize.toString()
            );
            select_num.text = format
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Marks every entry selected but sets no selectedTimeStamp; the counter then shows lists.size
     * and is hidden only when the list is empty.
     */
    private fun selectAllItem() {
        for (bean in lists) {
            if (!bean.isSelected) {
                bean.isSelected = true
            }
        }
        // Merge is shown as enabled only when selecting everything gives two or more selections.
        if (lists.size > 1) {
            merge.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
        } else {
            merge.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
        }
        val format = String.format(
            getText(R.string.faceset_identify_select_num).toString(),
            lists.size
        )
        select_num.text = format
        select_num.visibility = if (lists.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    /**
     * Counts selected entries with a full scan, returning 0 for an empty list.
     */
    private fun getSelectItemSize(): Int {
        var count = 0
        for (model in lists) {
            if (model.isSelected) {
                count++
            }
        }
        return count
    }

    /**
     * Returns true at the first selected entry, and false for an empty list or when nothing is
     * selected.
     */
    fun isSelector(): Boolean {
        for (model in lists) {
            if (model.isSelected) {
                return true
            }
        }
        return false
    }
}
