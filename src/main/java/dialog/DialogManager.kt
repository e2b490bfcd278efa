/*
 * Offers one shared DialogManager, reached through getInstance, with two builders of AlertDialogs.
 * Both return without showing anything when the activity is null or finishing. The confirm dialog
 * maps its negative button to onCancel and its positive button to onConfirm.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog

import androidx.annotation.StringRes

import callback.DialogActionCallback

import com.torrelia.framwork.R

/**
 * Plain alert dialogs of the setting screens: an information dialog with one button, and a
 * confirm dialog whose buttons go to a DialogActionCallback.
 */
class DialogManager private constructor() {

    fun showInfoDialog(activity: Activity?, @StringRes title: Int, message: String?) {
        // A null or finishing activity gets no dialog and no error.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok_btn, null)
            .show()
    }

    /**
     * With a null callback both buttons just close the dialog.
     */
    fun showConfirmDialog(activity: Activity?, @StringRes title: Int, message: String?, callback: DialogActionCallback?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel_btn) { _, _ -> callback?.onCancel() }
            .setPositiveButton(R.string.ok_btn) { _, _ -> callback?.onConfirm() }
            .show()
    }

    /**
     * The constructor is private, so this one instance is the only one.
     */
    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = instance
    }
}
