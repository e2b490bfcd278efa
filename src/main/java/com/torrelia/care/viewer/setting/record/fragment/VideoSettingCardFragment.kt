package com.torrelia.care.viewer.setting.record.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrelia.care.viewer.databinding.VideoSettingCardFragmentBinding
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCardViewModel
import com.torrelia.framwork.baseflow.IUIChanged
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * SD card page of the record settings for the device in the "deviceId" argument: shows the card's
 * remaining space and formats the card. The card events are handled by CardEventCollector.
 */
class VideoSettingCardFragment : Fragment(), IUIChanged {

    lateinit var binding: VideoSettingCardFragmentBinding
    private lateinit var viewModel: VideoSettingCardViewModel
    private var deviceId = ""

    /** The progress dialog of a running format; null while none is shown. */
    var dialogUtil: DialogUtil? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoSettingCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = arguments?.getString("deviceId") ?: ""
        viewModel = ViewModelProvider(this).get(VideoSettingCardViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.setUIChanged(this)
        viewLifecycleOwner.lifecycleScope.launch {
            collectCardEvents(this@VideoSettingCardFragment, viewModel)
        }
        setLoading(false)
        viewModel.dispatchAction(VideoSettingCardViewModel.Action.Load(deviceId))
    }

    fun appActivity(): Activity = requireActivity()

    /** Whether the card could be read: the format button is offered only then. */
    fun setLoading(cardReady: Boolean) {
        binding.cardFormatBtn.isEnabled = cardReady
        binding.cardRemainBar.visibility = if (cardReady) View.VISIBLE else View.INVISIBLE
    }

    fun showToast(strId: Int) {
        ToastUtil.show(getString(strId))
    }

    /** Starts formatting with a progress dialog, which CardEventCollector closes on success. */
    fun formatCard() {
        showLoadingDialog()
        viewModel.dispatchAction(VideoSettingCardViewModel.Action.Format(deviceId))
    }

    /** After a format the capacity is read again. */
    fun onSettingSaved() {
        dialogUtil = null
        viewModel.dispatchAction(VideoSettingCardViewModel.Action.Load(deviceId))
    }

    override fun showLoadingDialog() {
        if (dialogUtil == null) {
            dialogUtil = DialogUtil.CommonDialogBuilder.create()
            dialogUtil?.show(appActivity())
        }
    }

    /** A failed format ends with the view model's toast; the dialog is closed here. */
    override fun dismissLoadingDialog() {
        dialogUtil?.dismiss()
        dialogUtil = null
    }

    override fun showToast(toastContent: String) {
        ToastUtil.show(toastContent)
    }

    override fun onDestroyView() {
        viewModel.setUIChanged(null)
        super.onDestroyView()
    }
}
