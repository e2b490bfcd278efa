/*
 * Builds the auto-renewal warning in onCreate. It inflates the layout, sizes the window, picks the
 * title from type, lists the packages in a two-line row adapter, and wires the buttons so that
 * each one closes the dialog and then calls callback.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callback.DialogActionCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.torrelia.framwork.R
import com.torrelia.framwork.databinding.AutomaticRenewalDialogLayoutBinding

/**
 * Warns before a device is deleted (type 1) or a share is left (type 2) while the device still
 * has auto-renewing packages: lists those packages, and reports the choice through callback
 * (confirm goes on, cancel stays). Either button closes the dialog.
 */
class AutoRenewalDialog(
    context: Context,
    private val deviceId: String?,
    private val type: Int,
    private val packages: List<ChargePackageBean>,
    private val callback: DialogActionCallback,
) : Dialog(context) {

    /**
     * Assigned in onCreate; reading it before that throws.
     */
    private lateinit var binding: AutomaticRenewalDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutomaticRenewalDialogLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Sets the width to three quarters of the screen, so a screen 1080 px wide gives 810 px,
        // while the height follows the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 3 / 4),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Type 2 gets the share title, and every other value, not just 1, gets the deletion title.
        binding.dialogTitle.setText(
            if (type == 2) R.string.share_cancel_authorize_title else R.string.confirm_deleting_device
        )
        binding.okBtn.setText(R.string.ok_btn)
        binding.cancelTv.setText(R.string.cancel_btn)
        binding.paymentRv.layoutManager = LinearLayoutManager(context)
        // toMutableList copies packages, so later changes to the caller's list do not show in the
        // dialog.
        binding.paymentRv.adapter = object : BaseQuickAdapter<ChargePackageBean, BaseViewHolder>(
            android.R.layout.simple_list_item_2, packages.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: ChargePackageBean) {
                // A null name or expiry time is shown as empty text instead of failing.
                holder.setText(android.R.id.text1, item.packageName ?: "")
                holder.setText(android.R.id.text2, item.expireTime ?: "")
            }
        }
        binding.okBtn.setOnClickListener {
            // The dialog is dismissed before the callback runs, so it is already closing whatever
            // the callback does next.
            dismiss()
            callback.onConfirm()
        }
        binding.cancelTv.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
    }
}
