/*
 * Shows the face samples stored for one face label on a device and lets the user rename the label,
 * add samples, choose samples to edit, or delete the whole label. onCreate reads the device id
 * from the host activity's intent and creates the AI client that every remote call here goes
 * through. initView builds the four-column grid, and initEvent binds the clicks and starts
 * getFaceList on first display. The fetched sample list is shared by the edit screen and the
 * add-sample capacity check. Renames and deletions are reported through the edit callback, and a
 * deletion then pops this fragment.
 */
package com.torrelia.face_manage.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.FaceManagerActivity
import com.torrelia.face_manage.ManualInputFaceActivity
import com.torrelia.face_manage.adapter.FaceCaptureAdapter
import com.torrelia.face_manage.callback.FaceEditCallback
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.GridLayoutManagerDivider
import com.torrelia.framwork.view.RoundImageView
import com.torrelia.pay.R

import callback.BindingVariables

class FaceCaptureFragment : BaseFragment(), View.OnClickListener {
    private lateinit var backImg: ImageView
    private lateinit var adapter: FaceCaptureAdapter
    private lateinit var roundImageView: RoundImageView
    private lateinit var addFaceTv: TextView
    private lateinit var rightTv: TextView
    private lateinit var renameLayout: View
    private lateinit var deleteFace: TextView
    private lateinit var faceName: TextView
    private lateinit var faceNumber: TextView
    private lateinit var izjViewerAI: IZJViewerAI
    private var deviceID: String? = null
    /**
     * Stays null until the first successful fetch, and initEvent treats null or empty as a first
     * display. The edit screen's result then replaces its contents in place.
     */
    private var faceSampleModels: ArrayList<FaceSampleModel>? = null
    private lateinit var recyclerView: RecyclerView
    private var faceLabelModel: FaceLabelModel? = null
    private lateinit var titleTv: TextView
    /**
     * Shared loading indicator shown during the list fetch and the label deletion; both success
     * and failure paths dismiss it.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Lateinit, so setDeleteCallBack must be called before a rename or delete finishes, or reading
     * it throws.
     */
    private lateinit var faceEditCallback: FaceEditCallback

    /**
     * Supplies the label whose samples are listed; initEvent and getFaceList read it, so it must
     * be set before the fragment is displayed.
     */
    fun setCurrentModel(model: FaceLabelModel) {
        faceLabelModel = model
    }

    override fun getLayoutId(): Int {
        return com.torrelia.care.viewer.R.layout.face_capture_fragment
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // initView passes this to the adapter with !!, so the host intent must carry the
        // "deviceId" extra.
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
        loadingDialog = LoadingDialog.getInstance()
    }

    fun setDeleteCallBack(faceEditCallback: FaceEditCallback) {
        this.faceEditCallback = faceEditCallback
    }

    override fun initEvent() {
        // First display binds the listeners and loads the samples; later calls only refresh the list
        if (faceSampleModels == null || faceSampleModels!!.isEmpty()) {
            rightTv.setOnClickListener(this)
            renameLayout.setOnClickListener(this)
            addFaceTv.setOnClickListener(this)
            deleteFace.setOnClickListener(this)
            backImg.setOnClickListener(this)
            getFaceList()
            // Name and avatar come straight from the label model, with user_icon passed to the
            // image loader as its default drawable.
            val faceName1 = faceLabelModel?.faceLabelBean?.faceLabelName
            faceName.text = faceName1
            GlideImageManager.getInstance().requestCloudFaceImage(context, deviceID, faceLabelModel?.faceLabelBean?.faceLabelFileId, roundImageView, com.torrelia.care.viewer.R.drawable.user_icon)
        } else {
            // Guards the refresh in case the adapter was never created.
            if (::adapter.isInitialized) {
                adapter.setModels(faceSampleModels!!)
            }
        }
    }

    private fun getFaceList() {
        // Shown before the request; both callbacks below dismiss it.
        loadingDialog.showLoading(requireActivity())
        izjViewerAI.getFaceSampleList(faceLabelModel?.faceLabelBean?.aiGroupId, faceLabelModel?.faceLabelBean?.faceLabelID, object : IFaceSampleCallback {
            override fun onSuccess(faceSampleBeans: List<FaceSampleBean>?) {
                // The reply can arrive after the fragment has left its activity, and touching
                // views or resources then would fail, so the reply is dropped.
                if (context == null || !this@FaceCaptureFragment.isAdded) return
                faceSampleModels = ArrayList()
                if (faceSampleBeans != null) {
                    for (faceSampleBean in faceSampleBeans) {
                        // Only samples whose faceLabelID equals the current label's are kept, so
                        // the list and its count describe this label alone.
                        if (faceLabelModel?.faceLabelBean?.faceLabelID == faceSampleBean.faceLabelID) {
                            faceSampleModels?.add(FaceSampleModel(faceSampleBean, false))
                        }
                    }
                }
                faceSampleModels?.let {
                    if (faceSampleModels!!.size > 1) {
                        // Newest first, so createTime values 100, 300, 200 become 300, 200, 100;
                        // with zero or one sample the sort is skipped.
                        faceSampleModels!!.sortWith(compareByDescending<FaceSampleModel> { it.faceSampleBean.createTime })
                    }
                }
                faceNumber.text = String.format(getText(R.string.faceset_identify_ex).toString(), faceSampleModels?.size)
                adapter.setModels(faceSampleModels!!)
                loadingDialog.dismiss()
                val view = mView.findViewById<View>(R.id.right_layout)
                // right_layout holds the select button, which is only useful when at least one
                // sample exists; INVISIBLE keeps its space in the layout.
                view.visibility = if (faceSampleModels!!.size > 0) View.VISIBLE else View.INVISIBLE
            }

            // On failure the list stays as it was, which is still null on a first load.
            override fun onError(errorCode: Int) {
                loadingDialog.dismiss()
            }
        })
    }

    override fun initView() {
        roundImageView = mView.findViewById(com.torrelia.care.viewer.R.id.profile_photo_iv)
        backImg = mView.findViewById(R.id.back_btn)
        val tv = mView.findViewById<TextView>(R.id.back_tv)
        tv.visibility = View.GONE
        rightTv = mView.findViewById(R.id.right_tv)
        mView.findViewById<View>(R.id.back_layout).setOnClickListener { popBackStack() }
        rightTv.text = getText(R.string.faceset_identify_select)
        titleTv = mView.findViewById(R.id.title_tv)
        titleTv.text = getText(R.string.faceset_capture)
        faceName = mView.findViewById(com.torrelia.care.viewer.R.id.name)
        addFaceTv = mView.findViewById(com.torrelia.care.viewer.R.id.add_sample_tv)
        deleteFace = mView.findViewById(com.torrelia.care.viewer.R.id.delete_face_title)
        faceNumber = mView.findViewById(com.torrelia.care.viewer.R.id.face_number)
        recyclerView = mView.findViewById(R.id.recycler_view)
        renameLayout = mView.findViewById(com.torrelia.care.viewer.R.id.rename_layout)
        adapter = FaceCaptureAdapter(requireContext(), deviceID!!)
        // Four columns separated by white 2dp gaps, with DensityUtils converting the dp value to
        // pixels.
        recyclerView.setLayoutManager(GridLayoutManager(getContext(), 4))
        val space = 2f
        recyclerView.addItemDecoration(GridLayoutManagerDivider(Color.WHITE, DensityUtils.dip2px(getContext(), space), false))
        recyclerView.setAdapter(adapter)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            // The rename screen gets the label and device id. When it returns a name, the header
            // and the model are updated, the model is tagged FACE_LABEL_NAME, and it is passed to
            // the edit callback.
            com.torrelia.care.viewer.R.id.rename_layout -> {
                val faceReNameFragment = FaceReNameFragment()
                val bundle = Bundle()
                faceReNameFragment.setModel(faceLabelModel)
                bundle.putString("StartPageName", "edit_face")
                bundle.putString("deviceId", deviceID)
                faceReNameFragment.arguments = bundle
                faceReNameFragment.setDatasCallback(object : BindingVariables<String> {
                    override fun onData(name: String) {
                        faceName.text = name
                        faceLabelModel?.editType = FaceLabelModel.FaceEditType.FACE_LABEL_NAME
                        faceLabelModel?.faceLabelBean?.faceLabelName = name
                        faceEditCallback.onLabelEdited(faceLabelModel!!)
                    }
                })
                addToBackStack(R.id.content_layout, faceReNameFragment)
            }
            com.torrelia.care.viewer.R.id.add_sample_tv -> {
                (activity as FaceManagerActivity).applyCameraPermission {
                    val capacity1: Int = faceLabelModel?.faceLabelBean?.faceLabelCapacity!!
                    val sampleCount: Int = this@FaceCaptureFragment.faceSampleModels!!.size
                    // With a capacity of 5, five samples show the limit dialog and four open the
                    // capture screen. The dialog has only a confirm button, which closes it.
                    if (sampleCount >= capacity1) {
                        val loading = LoadingDialog.getInstance()

                        val text: String = String.format(getString(R.string.exceed_the_upper_limit_tips1), capacity1)
                        loading.showDialog(requireActivity(), object : DialogUtilCallBack {
                            override fun onConfirm() {
                                loading.dismiss()
                            }

                            override fun onCancel() {
                            }
                        }).setTitle(getString(R.string.exceed_the_upper_limit)).setContent(text).setConfirmText(getText(R.string.ok_btn).toString()).setConfirmTextColor(R.color.color_4A90E2).setShowCancel(false)
                    } else {
                        val intent = Intent()
                        intent.setClass(requireContext(), ManualInputFaceActivity::class.java)
                        intent.putExtra("deviceId", deviceID)
                        intent.putExtra("intent_add_face_type", 1)
                        intent.putExtra("intent_default_ai_group", faceLabelModel?.faceLabelBean?.aiGroupId)
                        intent.putExtra("intent_face_labelid", faceLabelModel?.faceLabelBean?.faceLabelID)
                        // Request code 1000 is matched in onActivityResult to reload the samples.
                        startActivityForResult(intent, 1000)
                    }

                }
            }
            R.id.right_tv -> {
                val fragment = EditFaceCaptureFragment()
                fragment.setDatasCallBack(object : BindingVariables<FaceSampleModel> {
                    // A non-empty result becomes the new sample list, and its edit flags are reset
                    // first so the grid shows normal items. A null or empty result means no
                    // samples are left, so the whole label is deleted at once without a confirm
                    // dialog. Null is passed because there is no dialog to close.
                    override fun onDataList(list: ArrayList<FaceSampleModel>?) {
                        if (list != null && list.size > 0) {
                            for (model in list) {
                                model.isEditCapture = false
                            }
                            faceSampleModels?.clear()
                            faceSampleModels?.addAll(list)
                            adapter.notifyDataSetChanged()
                            faceNumber.text = String.format(getText(R.string.faceset_identify_ex).toString(), faceSampleModels?.size)
                        } else {
                            loadingDialog.showLoading(activity!!)
                            this@FaceCaptureFragment.deleteCurrentFaceLable(null)
                        }
                    }
                })
                // Selection flags are cleared so the edit screen opens with nothing selected.
                faceSampleModels?.let {
                    for (model in faceSampleModels!!) {
                        model.isSelector = false
                    }
                }
                fragment.setDatas(faceSampleModels!!)
                addToBackStack(R.id.content_layout, fragment)
            }
            com.torrelia.care.viewer.R.id.delete_face_title -> {
                deleteFace()
            }
            R.id.back_btn -> {
                popBackStack()
            }
        }
    }

    /**
     * Asks for confirmation first. On confirm, the fragment's own loading indicator is shown and
     * the confirm dialog is passed along so the delete request can dismiss it when it finishes.
     */
    fun deleteFace() {
        val loadingDialog = LoadingDialog.getInstance()
        loadingDialog.showDialog(this.requireActivity(), object : DialogUtilCallBack {
            override fun onConfirm() {
                this@FaceCaptureFragment.loadingDialog.showLoading(activity!!)
                deleteCurrentFaceLable(loadingDialog)
            }

            override fun onCancel() {
                loadingDialog.dismiss()
            }
        }).setTitle(getText(R.string.faceset_identify_delete_face).toString()).setContent(getText(R.string.faceset_identify_delete_tip2).toString())
    }

    /**
     * The API takes a list, so the single label is wrapped in one. On success the model is tagged
     * FACE_LABEL_DELETE, reported through the edit callback, and the fragment pops itself. On
     * failure a toast is shown and the screen stays. Both paths dismiss the passed dialog, if any,
     * and the shared loading indicator.
     */
    fun deleteCurrentFaceLable(loadingDialog: LoadingDialog?) {
        val faceLabelBeans: ArrayList<FaceLabelBean?> = ArrayList()
        faceLabelBeans.add(faceLabelModel?.faceLabelBean)
        izjViewerAI.deleteFaceLabels(faceLabelBeans, object : IResultCallback {
            override fun onSuccess() {
                faceLabelModel?.editType = FaceLabelModel.FaceEditType.FACE_LABEL_DELETE
                faceEditCallback.onLabelEdited(faceLabelModel!!)
                loadingDialog?.dismiss()
                this@FaceCaptureFragment.loadingDialog.dismiss()
                popBackStack()
            }

            override fun onError(errorCode: Int) {
                loadingDialog?.dismiss()
                this@FaceCaptureFragment.loadingDialog.dismiss()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        // Only a completed capture started with request 1000 triggers a reload; a cancelled one
        // leaves the list as it is.
        if (i == 1000 && i2 == Activity.RESULT_OK) {
            getFaceList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
