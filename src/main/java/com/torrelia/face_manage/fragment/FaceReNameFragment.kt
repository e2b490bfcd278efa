/*
 * Lets the user rename a face label held in a FaceLabelModel and saves it through the device's AI
 * viewer instance. The host passes in the model with setModel and a result receiver with
 * setDatasCallback. onCreate reads the device id and the start page name, initView builds the form
 * and fills in the current name, and initEvent wires up the buttons. Pressing done trims the text,
 * writes it into the model's bean and sends it with setFaceLabel. On success the new name goes to
 * the receiver and the fragment pops; on error a toast is shown. The start page name changes only
 * the prompt text.
 */
package com.torrelia.face_manage.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannedString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.base.BaseFragment
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.KeyboardUtils
import com.torrelia.pay.R
import callback.BindingVariables

class FaceReNameFragment : BaseFragment(), View.OnClickListener {

    lateinit var iZJViewerAI: IZJViewerAI

    private var model: FaceLabelModel? = null

    lateinit var rightTv: TextView
    lateinit var faceNameEdit: EditText
    lateinit var btn_done: Button
    lateinit var back_layout: View
    private var pageName: String? = ""
    /**
     * Must be set through setDatasCallback before a save succeeds, because onSuccess reads it and
     * reading a lateinit property before it is assigned throws.
     */
    private lateinit var datasCallBAck: BindingVariables<String>
    private lateinit var loadingDialog: LoadingDialog
    override fun getLayoutId(): Int {
        return com.torrelia.care.viewer.R.layout.face_rename_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device id comes from the hosting activity's intent, not from the fragment arguments;
        // if the extra is missing, null is passed to newAIInstance.
        val deviceId = activity?.intent?.getStringExtra("deviceId")
        iZJViewerAI = ZJViewerSdk.getInstance().newAIInstance(deviceId)
        pageName = arguments?.getString("StartPageName")
        loadingDialog = LoadingDialog.newInstance()
    }

    override fun initView() {
        rightTv = mView.findViewById<TextView>(R.id.right_tv)
        back_layout = mView.findViewById(R.id.back_layout)
        rightTv.visibility = View.INVISIBLE
        mView.findViewById<View>(R.id.right_layout).visibility = View.VISIBLE
        val faceRenamePropmt =
            mView.findViewById<TextView>(com.torrelia.care.viewer.R.id.face_rename_propmt)
        // pageName picks the prompt: "merge_face" and "add_face" each get their own text, and any
        // other value, including null, gets the generic enter tips.
        when (pageName) {
            "merge_face" -> faceRenamePropmt.setText(R.string.faceset_identify_merge_name)
            "add_face" -> {
                faceRenamePropmt.setText(R.string.faceset_identify_add_face_name)
            }
            else -> {
                faceRenamePropmt.setText(R.string.faceset_identify_enter_tips)
            }
        }
        mView.findViewById<TextView>(R.id.title_tv).setText(R.string.setting_device_name)
        faceNameEdit = mView.findViewById(com.torrelia.care.viewer.R.id.face_name_edit)
        btn_done = mView.findViewById(com.torrelia.care.viewer.R.id.btn_done)
        mView.findViewById<TextView>(com.torrelia.care.viewer.R.id.create_name_prompt).text =
            getString(R.string.setting_device_name) + ":"
        mView.findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
        // The field is filled only when the model, its bean and a non-empty name all exist;
        // otherwise the ?. chain yields null, which isNullOrEmpty treats as empty.
        if (!model?.faceLabelBean?.faceLabelName.isNullOrEmpty()) {
            faceNameEdit.setText(model?.faceLabelBean?.faceLabelName)
        }
        faceNameEdit.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.color_CCCCCC))
        // The hint is wrapped in a 16 dp AbsoluteSizeSpan over its whole length, so its size is
        // set apart from the field's text size.
        val ss = SpannableString(getText(R.string.faceset_identify_enter))
        val ass = AbsoluteSizeSpan(16, true)
        ss.setSpan(ass, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        faceNameEdit.hint = SpannedString(ss)
        EmojiLimitFilter.setSpaceStarFilter(faceNameEdit)
        faceNameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // On each non-empty change the filter is applied again and the text goes through
                // HintSetter.limitLength with a limit of 32; originLen receives that same 32
                // through also.
                if (s.toString().isNotEmpty() == true) {
                    EmojiLimitFilter.setSpaceStarFilter(faceNameEdit)
                    val buffer: String = s.toString()
                    var originLen: Int
                    // cut the name down to the 32-unit limit
                    val content: String = HintSetter.limitLength(
                        buffer,
                        32.also {
                            originLen = it
                        })
                    // The cut text replaces the field only when HintSetter's counted length
                    // reaches 32 and the text actually differs. Because setText fires this watcher
                    // again, the equality check keeps it from repeating, and the caret then moves
                    // to the end. For example, at a counted length of 31 nothing is replaced.
                    if (HintSetter.getCountedLength()
                        >= originLen
                    ) {
                        if (s.toString() != content) {
                            faceNameEdit.setText(content)
                            faceNameEdit.setSelection(content.length)
                        }
                    }
                }
            }
        }
        )
        EmojiLimitFilter.setShortSymbolFilter(faceNameEdit)
    }

    override fun initEvent() {
        btn_done.setOnClickListener(this)
        back_layout.setOnClickListener {
            // Every start page pops one step; after "merge_face" that is the edit list, which the
            // callback has updated. (No back-stack entry is ever named, so a named pop found none.)
            if (pageName == "merge_face") {
                popBackStack()
            } else popBackStack()

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.torrelia.care.viewer.R.id.btn_done -> {
                var faceName = faceNameEdit.text.toString().trim()
                // An empty or all-whitespace entry is not saved; focus goes back to the field and
                // the soft keyboard opens instead.
                if (TextUtils.isEmpty(faceName)) {
                    faceNameEdit.requestFocus()
                    KeyboardUtils.showSoftInput(activity, faceNameEdit)
                } else {

                    KeyboardUtils.hideSoftInput(activity)
                    // The dialog stays up until setFaceLabel reports back, and both callbacks
                    // dismiss it.
                    loadingDialog.show(activity!!)
                    changeFaceName(faceName)
                }
            }
        }

    }

    private fun changeFaceName(faceName: String) {
        // The name is written into the model's bean before the request, so the bean keeps the new
        // name even if the save fails; with no model or bean, setFaceLabel receives null.
        model?.faceLabelBean?.faceLabelName = faceName
        iZJViewerAI.setFaceLabel(model?.faceLabelBean, object : IResultCallback {
            override fun onSuccess() {
                loadingDialog.dismiss()
                // The receiver gets the trimmed name before the fragment pops.
                datasCallBAck.onCallback(faceName)
                if (pageName == "merge_face") {
                    popBackStack()
                } else
                    popBackStack()

            }

            override fun onError(errorCode: Int) {
                loadingDialog.dismiss()
                KdToast.showToast(getString(R.string.save_faild))
            }
        })
    }

    /**
     * Call this before the view is built so initView can fill in the current name.
     */
    fun setModel(model: FaceLabelModel?) {
        this.model = model
    }

    fun setDatasCallback(bindingVariables: BindingVariables<String>) {
        this.datasCallBAck = bindingVariables
    }
}
