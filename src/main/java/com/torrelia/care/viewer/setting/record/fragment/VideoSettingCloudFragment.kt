/*
 * Shows one device's cloud-storage status and starts a purchase. onViewCreated reads the device
 * id, builds the pay dialog manager and the ViewModel, and registers the fragment as the
 * ViewModel's UI callbacks for loading and toasts. It then re-renders whenever either opened flag
 * changes and collects one-off cloud events while the view exists. onResume dispatches Load, the
 * buy button dispatches Buy or opens the purchase page, and onDestroyView detaches the callbacks
 * before the view goes away.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.databinding.VideoSettingCloudFragmentBinding
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudState
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudViewModel
import com.torrelia.framwork.baseflow.IUIChanged
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * Cloud page of the record settings for the device in the "deviceId" argument: shows whether its
 * day and event cloud storage are open, and leads to buying cloud storage. Cloud events are
 * handled by CloudEventCollector.
 */
class VideoSettingCloudFragment : Fragment(), IUIChanged {

    private lateinit var binding: VideoSettingCloudFragmentBinding
    /**
     * Public and lateinit: it is set in onViewCreated, so calling refresh before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VideoSettingCloudViewModel
    /**
     * Built for the current device id once the view exists, and null before that.
     */
    var payDialogManager: BuyCloudDialogManager? = null
    /**
     * Non-null only while a loading dialog is showing, so repeated show calls do not stack
     * dialogs.
     */
    private var loadingDialog: DialogUtil? = null
    /**
     * Stays empty when the "deviceId" argument is missing, and that empty id is still sent with
     * Load, Buy and the purchase intent.
     */
    private var deviceId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoSettingCloudFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = arguments?.getString("deviceId") ?: ""
        payDialogManager = BuyCloudDialogManager(requireActivity(), deviceId)
        viewModel = ViewModelProvider(this).get(VideoSettingCloudViewModel::class.java)
        // The fragment's lifecycle is observed, not the view's, so the ViewModel follows the
        // fragment across view recreation.
        lifecycle.addObserver(viewModel)
        // Lets the ViewModel drive the loading dialog and toasts; onDestroyView undoes this.
        viewModel.setUIChanged(this)
        // The selector picks which flag to watch, but the callback renders the whole current
        // state, so the expiry texts are shown along with the flag.
        viewModel.observeStateOn(viewLifecycleOwner, VideoSettingCloudState::dayCloudOpened) { showState(viewModel.state.value) }
        viewModel.observeStateOn(viewLifecycleOwner, VideoSettingCloudState::eventCloudOpened) { showState(viewModel.state.value) }
        // Tied to the view lifecycle, so event collection stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectCloudEvents(this@VideoSettingCloudFragment, viewModel)
        }
        binding.cloudStorageEnableBtn.setOnClickListener { buyCloud() }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the purchase page shows what the device now has.
        refresh()
    }

    /** Google Play builds load the offers for the pay dialog; other builds open the purchase page. */
    private fun buyCloud() {
        if (HmBaseApplication.isGooglePlayVersion()) {
            viewModel.dispatchAction(VideoSettingCloudViewModel.Action.Buy(deviceId))
        } else {
            val intent = Intent(requireContext(), CloudBuyActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
    }

    /**
     * Renders state.value right after dispatching instead of waiting for the flag observers, which
     * may not fire when a flag keeps the same value.
     */
    fun refresh() {
        viewModel.dispatchAction(VideoSettingCloudViewModel.Action.Load(deviceId))
        showState(viewModel.state.value)
    }

    /**
     * For example, day opened and event not: the opened layout and the day "opened" text show, and
     * the event "unopened" text shows with an empty expiry.
     */
    private fun showState(state: VideoSettingCloudState) {
        val anyOpened = state.dayCloudOpened || state.eventCloudOpened
        binding.cloudStorageOpenLayout.visibility = if (anyOpened) View.VISIBLE else View.GONE
        binding.cloudStorageNotOpenLayout.visibility = if (anyOpened) View.GONE else View.VISIBLE
        binding.dayCloudOpenedTv.visibility = if (state.dayCloudOpened) View.VISIBLE else View.GONE
        binding.dayCloudUnOpenedTv.visibility = if (state.dayCloudOpened) View.GONE else View.VISIBLE
        binding.dayCloudOpenedDesc.text = state.dayCloudExpire
        binding.eventCloudOpenedTv.visibility = if (state.eventCloudOpened) View.VISIBLE else View.GONE
        binding.eventCloudUnOpenedTv.visibility = if (state.eventCloudOpened) View.GONE else View.VISIBLE
        binding.eventCloudOpenedDesc.text = state.eventCloudExpire
    }

    /**
     * Only the first call creates and shows a dialog; later calls do nothing until
     * dismissLoadingDialog clears it.
     */
    override fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CommonDialogBuilder.create()
            loadingDialog?.show(requireActivity())
        }
    }

    override fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the field lets the next show call build a fresh dialog.
        loadingDialog = null
    }

    override fun showToast(toastContent: String) {
        ToastUtil.show(toastContent)
    }

    override fun onDestroyView() {
        // The ViewModel outlives the view, so it must drop this reference before the bindings
        // become invalid.
        viewModel.setUIChanged(null)
        // Closes any dialog still open so it does not outlive the view.
        dismissLoadingDialog()
        super.onDestroyView()
    }
}
