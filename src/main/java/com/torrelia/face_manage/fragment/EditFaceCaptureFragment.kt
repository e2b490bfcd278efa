/*
 * Shows a four-column grid of face samples and lets the user toggle single items or select all of
 * them, then deletes the selected samples on the device through an SDK AI instance. Each model's
 * isSelector flag holds the selection state, which the adapter, the counter, getSelectFaceModel
 * and the delete path all read. The host must call setDatas before the view is built and
 * setDatasCallBack before destruction, because both feed lateinit fields. After a confirmed and
 * successful delete, the selected items are removed from the local list and the fragment pops
 * itself. onDestroy then returns that list through the callback.
 */
package com.torrelia.face_manage.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.adapter.FaceCaptureAdapter
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.GridLayoutManagerDivider
import com.torrelia.pay.R
import callback.BindingVariables

class EditFaceCaptureFragment : BaseFragment(), View.OnClickListener,FaceItemClickListener<FaceSampleModel> {
    /**
     * Receives faceModels in onDestroy, so it must be set through setDatasCallBack before the
     * fragment is destroyed, or the lateinit access throws.
     */
    private lateinit var datasCallback: BindingVariables<FaceSampleModel>
    internal lateinit var izjViewerAI: IZJViewerAI
    internal lateinit var loadingDialog : LoadingDialog
    private lateinit var adapter:FaceCaptureAdapter
    private var    deviceID:String?=null
    lateinit var recyclerView:RecyclerView
    lateinit var selectAll:TextView
    lateinit var rightTv:TextView
    lateinit var conentTitle:TextView
    lateinit var selectNumber:TextView
    lateinit var delete:TextView
    /**
     * Created by setDatas as a new list, but it holds the same model objects as the caller's list,
     * so flag changes are visible through those objects.
     */
    internal lateinit var faceModels:ArrayList<FaceSampleModel>
    override fun onClick(view: View?) {
        when (view?.id) {
            // The right text view is labelled as cancel in initView and leaves without deleting
            // anything.
            R.id.right_tv -> {
                popBackStack()
            }
            com.torrelia.care.viewer.R.id.select_all->{
                selectAll()
            }
            com.torrelia.care.viewer.R.id.delete->{
                deleteFace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog.create()
        // This is null when there is no activity or no "deviceId" extra, and initView then fails
        // on its non-null assertion.
        deviceID = activity?.intent?.getStringExtra("deviceId")
        izjViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceID)
    }

    private fun deleteFace(){
        // With nothing selected, no dialog is shown.
        if(getSelectFaceModel().size <=0){
            return
        }
        var dialog = LoadingDialog.create()
        // If every item is selected, for example 5 of 5, the tips4 text is used; with 2 of 5
        // selected, the capture delete prompt is used.
        var propmt = if(getSelectFaceModel().size >= faceModels.size)
            getText(R.string.faceset_identify_delete_tips4).toString()
        else
            getText(com.torrelia.care.viewer.R.string.delete_capture_propmt).toString()
        dialog.showDialog(activity!!,object : DialogUtilCallBack{
            override fun onConfirm() {
                dialog.dismiss()
                loadingDialog.show(activity!!)
                // The selection is rebuilt at confirm time, so it matches the flags as they are
                // when the user confirms.
                izjViewerAI.deleteFaceSamples(getSelectFaceModel(),object : IResultCallback{
                    override fun onSuccess() {
                        loadingDialog.dismiss()
                        // Removing through the iterator prunes the list while walking it without a
                        // ConcurrentModificationException; the pruned list is what onDestroy hands
                        // back.
                        var it1 = faceModels.iterator()
                        while (it1.hasNext()){
                             var item = it1.next()
                            if(item.isSelector){
                                it1.remove()
                            }
                        }
                        popBackStack()
                    }

                    // On error, the list and the selection stay unchanged and the fragment stays
                    // open.
                    override fun onError(errorCode: Int) {
                        loadingDialog.dismiss()
                    }

                })
            }

            override fun onCancel() {
                dialog.dismiss()
            }

        }).setTitle(getText(R.string.faceset_identify_delete_img).toString())
            .setMessage(propmt)
    }


    override fun onDestroy() {
        super.onDestroy()
        datasCallback.accept(faceModels)
    }

    /**
     * Builds new beans that copy only the face, label and file IDs of the flagged models; it
     * returns an empty list when nothing is flagged.
     */
    internal fun getSelectFaceModel():ArrayList<FaceSampleBean>{
        var selects = ArrayList<FaceSampleBean>()
        for (item in faceModels){
            if(item.isSelector){
                var bean = FaceSampleBean()
                bean.faceID = item.faceSampleBean.faceID
                bean.faceLabelID = item.faceSampleBean.faceLabelID
                bean.faceFileID =item.faceSampleBean.faceFileID
                selects.add(bean)
            }
        }
        return selects
    }

    /**
     * Flags every item, so selectSize ends equal to faceModels.size; with 8 items, the counter
     * text is formatted with 8.
     */
    private fun selectAll(){
        var selectSize = 0
        for(item in faceModels){
            item.isSelector = true
            selectSize++
        }
        selectNumber.visibility = View.VISIBLE
        var numberStr = resources.getString(R.string.faceset_identify_select_num1)
        var currStr = String.format(numberStr,selectSize)
        selectNumber.text = currStr
        delete.setTextColor(ContextCompat.getColor(context!!,R.color.color_D0021B))
        adapter.notifyDataSetChanged()
    }

    /**
     * Recomputes the count from the flags; at zero it hides the counter and greys the delete
     * button, otherwise it shows the counter and turns delete red.
     */
    private fun showSelectFace(){
       var selectSize = 0
        selectSize = getSelectFaceModel().size
        var numberStr = resources.getString(R.string.faceset_identify_select_num1)
        var currStr = String.format(numberStr,selectSize)
        selectNumber.text = currStr
        if(selectSize == 0){
            selectNumber.visibility = View.GONE
            delete.setTextColor(ContextCompat.getColor(context!!,R.color.color_999999))
        }else{
            selectNumber.visibility = View.VISIBLE
            delete.setTextColor(ContextCompat.getColor(context!!,R.color.color_D0021B))
        }

    }

    override fun getLayoutId(): Int {
        return   com.torrelia.care.viewer.R.layout.edit_face_capture_fragment
    }

    override fun initEvent() {
        rightTv.setOnClickListener(this)
        selectAll.setOnClickListener(this)
        delete.setOnClickListener(this)
    }

    /**
     * Replaces the back controls with a right-side cancel text and needs both faceModels and a
     * non-null deviceID to be set already.
     */
    override fun initView() {
        mView.findViewById<ImageView>(R.id.back_btn).visibility = View.GONE
        mView.findViewById<TextView>(R.id.back_tv).visibility = View.GONE
        mView.findViewById<View>(R.id.right_layout).visibility = View.VISIBLE
        rightTv = mView.findViewById(R.id.right_tv)
        rightTv.text = getText(R.string.cancel_btn)
        conentTitle = mView.findViewById(R.id.title_tv)
        conentTitle.text = getText(R.string.faceset_capture)
        recyclerView=mView.findViewById(R.id.recycler_view)
        selectAll = mView.findViewById(com.torrelia.care.viewer.R.id.select_all)
        selectNumber = mView.findViewById(com.torrelia.care.viewer.R.id.select_num)
        delete =  mView.findViewById(com.torrelia.care.viewer.R.id.delete)
        recyclerView.layoutManager = GridLayoutManager(context,4)
        adapter = FaceCaptureAdapter(context!!,this.deviceID!!)
        adapter.setItemClickListener(this)
        var dp = DensityUtils.dpToPx(context,2f)
        // Adds white dividers 2dp wide between the grid cells.
        recyclerView.addItemDecoration(GridLayoutManagerDivider(Color.WHITE, dp,false))
        recyclerView.adapter  = adapter
        adapter.setModels(faceModels)

    }

    /**
     * Marks each incoming model with isEditCapture before storing it, so the adapter can tell it
     * is in edit mode.
     */
    fun setDatas(faceModels:ArrayList<FaceSampleModel>){
        var  temp = ArrayList<FaceSampleModel>(faceModels.size)
        for (item in faceModels)
        {   item.isEditCapture = true
            temp.add(item)
        }
        this.faceModels = temp
    }

    fun setDatasCallBack(datasCallBack: BindingVariables<FaceSampleModel>){
        this.datasCallback = datasCallBack
    }


    /**
     * Flips the tapped model's flag, refreshes the counter, and redraws the whole grid.
     */
    override fun onItemClick(model: FaceSampleModel, position: Int) {
        model.isSelector = !model.isSelector
        showSelectFace()
        adapter.notifyDataSetChanged()
    }

}
