/*
 * A login screen base fragment that shows and hides a shared loading dialog, sends the user to the
 * home screen, tracks whether the fragment is in the resumed window, and swaps fragments through a
 * fragment manager. The manager is captured in onActivityCreated, so both addToBackStack overloads
 * do nothing until that callback has run. Visibility is a flag that lifecycle callbacks flip, and
 * subclasses read it.
 */
package com.torrelia.login

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

open class LoginBaseFragment : Fragment() {
    protected var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Created lazily on the first progressDialogs call and reused afterwards, so repeated calls
     * never stack dialogs.
     */
    private var dialog: ProgressDialog? = null

    private var mManager: FragmentManager? = null

    private var mTransaction: FragmentTransaction? = null

    protected var isCurrentVisible: Boolean = false

    /**
     * 显示进度框
     */
    protected fun progressDialogs() {
        if (dialog == null) {
            dialog = ProgressDialog(context).apply {
                setCanceledOnTouchOutside(false)
            }
        }
        // The dialog is shown only while the host activity is not finishing, because showing a
        // window for a dying activity can throw.
        val b = activity?.isFinishing
        dialog?.setMessage(getString(R.string.loading_label))
        if (!b!!) {
            dialog?.show()
        }
    }

    /**
     * 关闭进度框
     */
    protected fun dismissDialog() {
        val b = activity?.isFinishing
        if (dialog != null && dialog!!.isShowing) {
            // A null activity yields null here, so the dialog is dismissed only for an attached
            // activity that is not finishing.
            if (b == false) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * 跳转到桌面launcher
     */
    protected fun startLauncher() {
        // 针对部分机型，打开华为省电模式桌面
        if (Build.MODEL.contains("华为 WAS") || Build.MODEL.contains("SM N9500")) {
            val intent = Intent("com.huawei.android.launcher")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val component = ComponentName(
                "com.huawei.android.launcher",
                "com.huawei.android.launcher.powersavemode.PowerSaveModeLauncher"
            )
            intent.setComponent(component)
            startActivity(intent)
        } else {
            val mainIntent = Intent("android.intent.action.MAIN")
            mainIntent.addCategory("android.intent.category.HOME")
            startActivity(mainIntent)
        }

    }

    /**
     * This is the only place mManager is set, so fragment transactions depend on this callback
     * having run.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        mManager = fragmentManager
    }

    override fun onStart() {
        super.onStart()
        // This is set true in onStart and onResume, and stays true until the next onPause.
        isCurrentVisible = true
    }

    override fun onResume() {
        super.onResume()
        isCurrentVisible = true
    }

    /**
     * Clears the visibility flag so callers can tell the fragment has left the foreground.
     */
    override fun onPause() {
        super.onPause()
        isCurrentVisible = false
    }

    fun addToBackStack(containerViewId: Int, fragment: Fragment) {
        mTransaction = mManager?.beginTransaction()
        mTransaction?.replace(containerViewId, fragment)
        mTransaction?.addToBackStack(null)
        // Allowing state loss lets the swap happen after the activity saved its state, but that
        // change may be lost if the activity is recreated.
        mTransaction?.commitAllowingStateLoss()
    }

    fun addToBackStack(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        mTransaction = mManager?.beginTransaction()
        // Naming the back stack entry lets it be popped by name later; it is harmless that this
        // comes before replace, since both are recorded before the commit.
        mTransaction?.addToBackStack(fragmentName)
        mTransaction?.replace(containerViewId, fragment)
        mTransaction?.commitAllowingStateLoss()
    }

    fun popBackStack() {
        // Pops the top back stack entry asynchronously; with an empty stack it does nothing.
        fragmentManager?.popBackStack()
    }
}
