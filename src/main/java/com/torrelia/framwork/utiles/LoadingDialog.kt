/*
 * Builds and tracks modal dialogs: a small loading spinner, a two-button message box with
 * callbacks, a firmware-version panel, and many dialogs that show a view passed in by the caller
 * at the bottom, side or centre of the screen. The loading spinner and the message box go through
 * an AlertDialog kept in alertDialog. Views passed in by the caller go through a plain Dialog kept
 * in customDialog. The title, text and button setters reach into contentView or the cached button
 * views, so they only take effect after a show call has filled those fields. The usual order is a
 * show call, then setters, then dismiss or dismissAll, with dialogWidth and systemWindow changing
 * how later show calls size and layer their windows.
 */
package com.torrelia.framwork.utiles

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogCancelCallback
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.UpdateDeviceVersionCallback
import com.torrelia.framwork.utiles.DensityUtils
import kotlin.jvm.JvmStatic

/**
 * A DialogUtil, so its alert, loading and custom-view calls work here too. Besides, each instance
 * holds at most one AlertDialog and one custom Dialog. Every show call replaces the
 * matching reference, so dismissAll and showAll only reach the latest of each.
 */
class LoadingDialog private constructor() : DialogUtil() {

    /**
     * Holds the latest loading or message-box dialog. showLoading, showContentDialog and
     * showDialogUtilWithButtons each dismiss and replace it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the layout behind the alert dialog, filled by showWithLayout, showLoading and
     * showDialogUtilWithButtons. The methods that take a view have a parameter of the same name
     * that shadows this field, so the title and button setters never see views shown through
     * customDialog.
     */
    private var contentView: View? = null
    /**
     * Holds the pixel width from setWidth; 0 means each show method uses its own screen-based
     * default. Nothing shown resets it, so once set it applies to every later call on this
     * instance that reads it.
     */
    private var dialogWidth: Int = 0
    /**
     * Set only by showDialogUtilWithSystemWindow and never reset. While it is true, message boxes
     * get an overlay window type from setWindowType before they are shown.
     */
    private var systemWindow: Boolean = false
    /**
     * Together with contentText and rightButton, these are the left_btn, dialog_content and
     * right_btn views of the current message box. They are assigned only when a callback is wired,
     * so until then the setters that use them do nothing.
     */
    private var leftButton: TextView? = null
    private var contentText: TextView? = null
    private var rightButton: TextView? = null
    /**
     * Holds the latest dialog built around a caller's view; each public show method that takes a
     * view assigns it, and so does showUpdateDeviceInfo through showWidthMinusDp20.
     */
    private var customDialog: Dialog? = null


    companion object {
        private var cachedInstance: LoadingDialog? = null

        /**
         * Each factory builds a new object, so getInstance, newInstance and obtain share no state.
         * A caller must keep the returned instance to change or dismiss its dialogs later.
         */
        @JvmStatic
        fun create(): LoadingDialog {
            return LoadingDialog()
        }

        @JvmStatic
        fun getInstance(): LoadingDialog = create()

        @JvmStatic
        fun newInstance(): LoadingDialog = create()

        @JvmStatic
        fun obtain(): LoadingDialog = create()
    }

    /**
     * Gives the display width in pixels from the activity's resources, the base for the default
     * widths below.
     */
    private fun getScreenWidth(context: Activity) =
        context.resources.displayMetrics.widthPixels

    /**
     * On API 30 and up, lets the window draw behind the system bars and hides only the navigation
     * bar, which a swipe brings back for a moment. Older versions set the legacy flags instead,
     * which hide both the navigation and status bars in sticky immersive mode. A null window is
     * ignored on both paths.
     */
    private fun setFullScreen(window: Window?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())// 隐藏导航栏
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

        } else {
            val decorView = window?.decorView
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Inflates with no parent, so the root's layout params are dropped and the window attributes
     * set in showContentDialog decide the size. Nothing happens when the activity is finishing.
     */
    private fun showWithLayout(
        context: Activity, layout: Int,
        callBack: DialogUtilCallBack?
    ) {
        if (!context.isFinishing) {
            contentView =
                LayoutInflater.from(context).inflate(layout, null, false)
            showContentDialog(context, contentView!!, callBack)
        }
    }

    /**
     * Fills the version panel, which is already on screen, so each text set here shows at once.
     */
    private fun setUpdateDeviceInfo(bean: VersionDialogParams, rootView: View, listener: UpdateDeviceVersionCallback?) {
        val currentCoreVersion = rootView.findViewById<TextView>(R.id.current_firmware_version)
        // Holds the version the SDK reports for bean.deviceId, shown as the current version unless
        // bean.isLatest is set.
        val deviceVersion = ZJViewerSdk.getInstance().newDeviceInstance(bean.deviceId).deviceInfo.deviceVersion
        val newVersion = rootView.findViewById<TextView>(R.id.update_firmware_version)
        newVersion.text = bean.newVersion
        // When isLatest is set, the new-version label and value are hidden and bean.newVersion is
        // shown as the current version instead.
        if (bean.isLatest){
            rootView.findViewById<View>(R.id.new_version_tv).visibility = View.GONE
            newVersion.visibility = View.GONE
            currentCoreVersion.text = bean.newVersion
        } else {
            currentCoreVersion.text = deviceVersion
        }
        val versionInfo = rootView.findViewById<TextView>(R.id.update_version_info_tv)
        // Makes the notes TextView scroll by itself, so long update notes fit inside its bounds.
        versionInfo.movementMethod = ScrollingMovementMethod.getInstance()
        versionInfo.text = bean.updateInfo
        val updateButton = rootView.findViewById<Button>(R.id.update_version_button)
        updateButton.setOnClickListener {
            listener?.onUpdate()
        }
        // INVISIBLE rather than GONE, so the layout keeps the button's space when it is hidden.
        updateButton.visibility =
            if (bean.showUpdateButton) View.VISIBLE else View.INVISIBLE
        // The close icon calls dismissAll, which also closes a loading or message dialog of this
        // instance if one is up.
        rootView.findViewById<ImageView>(R.id.cloud_dialog).setOnClickListener {
            dismissAll()
        }
    }

    /**
     * Builds the message-box AlertDialog. The old alert is closed first. The window type and the
     * no-title feature are set before show, and setContentView runs after show so that the view
     * replaces the AlertDialog's own content.
     */
    private fun showContentDialog(
        context: Activity,
        contentView: View,
        callBack: DialogUtilCallBack?
    ) {
        if (alertDialog?.isShowing == true) alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(context, R.style.dialogNoBg).create()
        alertDialog?.setCancelable(false)
        alertDialog?.setCanceledOnTouchOutside(false)
        if (systemWindow) setWindowType()
        if (callBack == null) {
            alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val window = alertDialog?.window
        // If the activity is finishing, the alert is not shown, but its window is still set up
        // below.
        if (!context.isFinishing) {
            if (alertDialog?.isShowing == false) {
                alertDialog?.show()
            }
        }
        if (window != null) {
            window.setContentView(contentView)
            val attr = window.attributes
            // The default width is the screen width minus R.dimen.dp_40. For example, a 1080 px
            // screen and a 120 px dimen give 960 px; a set dialogWidth is used as it is.
            attr.width =
                if (dialogWidth == 0) getScreenWidth(context) -
                    context.resources.getDimensionPixelSize(R.dimen.dp_40) else dialogWidth
            window.attributes = attr
            // The buttons only call onCancel and onConfirm and do not close the dialog, so the
            // callback has to dismiss it.
            if (callBack != null) {
                contentText = contentView.findViewById(R.id.dialog_content)
                leftButton = contentView.findViewById(R.id.left_btn)
                rightButton = contentView.findViewById(R.id.right_btn)
                leftButton?.setOnClickListener {
                    callBack.onCancel()
                }
                rightButton?.setOnClickListener {
                    callBack.onConfirm()
                }
            }
        }
    }

    /**
     * Default loading call, which leaves the system bars alone.
     */
    override fun showLoading(context: Activity?): LoadingDialog {
        return showLoading(context, false)
    }

    /**
     * Shows a square spinner sized by DensityUtils.dp2px of 96 on each side. For a null or
     * finishing activity nothing is shown, but this is still returned. Any earlier alert is
     * dismissed first. Only touch-outside cancelling is turned off, so the back key still closes
     * it.
     */
    fun showLoading(context: Activity?, setFullScreen: Boolean): LoadingDialog {
        if (context != null && !context.isFinishing) {
            // Inflated from the application context rather than the activity, so the layout gets
            // the application's theme.
            contentView = LayoutInflater.from(BaseApplication.getInstance())
                .inflate(R.layout.loading_dialog_layout, null, false)
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(context, R.style.dialogNoBg).create()
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()
            val window = alertDialog?.window
            if (window != null) {
                if (setFullScreen) {
                    setFullScreen(window)
                }
                window.setContentView(contentView)
                val attr = window.attributes
                attr.width =
                    DensityUtils.dp2px(BaseApplication.getInstance(), (96).toFloat())
                attr.height =
                    DensityUtils.dp2px(BaseApplication.getInstance(), (96).toFloat())
                window.attributes = attr
            }

        }
        return this
    }

    /**
     * Builds a side panel. The width is taken in pixels as given, the height fills the screen, and
     * gravity END pins it to the end edge. The window is made full screen and cannot be cancelled
     * until setCustomCancelable or setCancelableAll allows it.
     */
    fun showCustomDialog(
        context: Activity,
        width: Int,
        contentView: View
    ): LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width = width
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr.gravity = Gravity.END
            window.attributes = attr
        }
        return this
    }

    /** The version dialog with its update button shown; the button calls listener.onUpdate. */
    fun showUpdateVersionDialog(context: Activity, bean: VersionDialogParams, listener: UpdateDeviceVersionCallback?) {
        // Sets the flag on the caller's own bean, so it stays true if the bean is reused.
        bean.showUpdateButton = true
        showUpdateDeviceInfo(context, bean, listener)
    }

    /**
     * Shows the panel through showWidthMinusDp20 first and then fills its views. This path leaves
     * bean.showUpdateButton as the caller set it.
     */
    fun showUpdateDeviceInfo(context: Activity, bean: VersionDialogParams, listener: UpdateDeviceVersionCallback?) {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.update_device_info_layout, null, false)
        showWidthMinusDp20(context, rootView)
        setUpdateDeviceInfo(bean, rootView, listener)
    }

    /**
     * Dismisses the alert and then the custom dialog. Any exception is swallowed, so if the
     * alert's dismiss throws, the custom dialog stays up. Both references are kept, so showAll can
     * bring them back.
     */
    fun dismissAll() {
        try {
            if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()
                if (customDialog != null && customDialog!!.isShowing) customDialog?.dismiss()
        } catch (e: Exception) {
        }

    }

    /**
     * Sets back-press and outside-touch cancelling on both dialogs at once. Each dialog not yet
     * built is skipped.
     */
    fun setCancelableAll(cancelable: Boolean) {
        alertDialog?.setCancelable(cancelable)
        alertDialog?.setCanceledOnTouchOutside(cancelable)
        customDialog?.setCancelable(cancelable)
        customDialog?.setCanceledOnTouchOutside(cancelable)
    }

    /**
     * Has an effect only after a message box with callback buttons was shown, since contentText is
     * assigned only then; otherwise it does nothing and still returns this.
     */
    fun setContentText(text: String): LoadingDialog {
        contentText?.text = text
        return this
    }

    fun setContentTextRes(toastId: Int): LoadingDialog {
        contentText?.text = BaseApplication.getInstance().getString(toastId)
        return this
    }

    /**
     * Same as setCancelableAll but for customDialog only. showCancelable uses it so that back and
     * outside touch can fire its cancel callback.
     */
    fun setCustomCancelable(cancel: Boolean) {
        customDialog?.setCancelable(cancel)
        customDialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * Looks the button up through contentView rather than the cached leftButton, so it also works
     * on a box shown without callbacks. The center_line view gets the same visibility as the left
     * button.
     */
    fun setLeftButtonVisible(show: Boolean): LoadingDialog {
        val left: TextView? = contentView?.findViewById(R.id.left_btn)
        left?.visibility = if (show) View.VISIBLE else View.GONE

        val centerLine: View? = contentView?.findViewById(R.id.center_line)
        centerLine?.visibility = if (!show) View.GONE else View.VISIBLE

        return this
    }

    /**
     * apply returns this, like the other chained setters. It does nothing until leftButton is
     * cached.
     */
    fun setLeftButtonText(str: String) = apply {
        leftButton?.text = str
    }

    /**
     * Looks up dialog_title in contentView and does nothing if that layout has no such view.
     */
    fun setTitleVisible(displayTitle: Boolean): LoadingDialog {
        val view = contentView?.findViewById<TextView>(R.id.dialog_title)
        if (!displayTitle) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
        }
        return this
    }

    fun setRightButtonText(str: String): LoadingDialog {
        rightButton?.text = str
        return this
    }

    /**
     * Changes only the alert's window type, and its callers run it before show. API 26 and up gets
     * TYPE_APPLICATION_OVERLAY, API 23 to 25 gets TYPE_SYSTEM_ALERT, and older versions get
     * TYPE_PHONE. All of these window types need the SYSTEM_ALERT_WINDOW permission.
     */
    fun setWindowType() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> alertDialog?.window?.setType(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> alertDialog?.window?.setType(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            )
            else -> alertDialog?.window?.setType(WindowManager.LayoutParams.TYPE_PHONE)
        }
    }

    /**
     * The title setters all write into dialog_title of contentView. They change the loading or
     * message layout inflated last, never a view shown through customDialog.
     */
    override fun setTitle(title: String): LoadingDialog {
        contentView?.let {
            it.findViewById<TextView>(R.id.dialog_title)?.text = title
        }
        return this
    }

    override fun setTitleRes(titleRes: Int): LoadingDialog {
        contentView?.let {
            it.findViewById<TextView>(R.id.dialog_title)?.text =
                BaseApplication.getInstance().getString(titleRes)
        }
        return this
    }

    /**
     * titleColor is read as a color resource id and resolved through the application context, not
     * used as an ARGB value. setTitleColorRes does the same.
     */
    override fun setTitleColor(titleColor: Int): LoadingDialog {
        contentView?.let {
            it.findViewById<TextView>(R.id.dialog_title)?.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    titleColor
                )
            )
        }
        return this
    }

    fun setTitleColorRes(titleColor: Int): LoadingDialog {
        contentView?.let {
            it.findViewById<TextView>(R.id.dialog_title)?.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    titleColor
                )
            )
        }
        return this
    }

    /**
     * Stores the dp2px result as dialogWidth. It takes effect on the next show that reads
     * dialogWidth, such as showDialogUtil or showWidthMinusDp20, not on a dialog that is already
     * showing.
     */
    fun setWidth(context: Context, width: Int) {
        this.dialogWidth = DensityUtils.dp2px(context, width.toFloat())
    }


    /**
     * Shows again whichever of the two remembered dialogs is hidden, for example after dismissAll.
     * A dialog never built is skipped.
     */
    fun showAll() {
        if (alertDialog != null && !alertDialog!!.isShowing) alertDialog!!.show()
        if (customDialog != null && !customDialog!!.isShowing) customDialog?.show()
    }

    /**
     * Builds a full-width sheet at the bottom. Unlike the other bottom sheets here, it never hides
     * the system bars.
     */
    fun showFullWidthBottom(
        context: Activity, contentView: View
    ): LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            window.attributes = attr
        }
        return this
    }

    /**
     * Builds a bottom sheet inset on both sides. dp is truncated and subtracted twice from the
     * screen width as a plain pixel count: 1080 px and 16.7 give 1080 - 2*16 = 1048 px. A set
     * dialogWidth overrides this margin.
     */
    fun showWithMargin(
        context: Activity, contentView: View,
        dp: Float
    ): LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width =
                if (dialogWidth == 0) getScreenWidth(context) - 2 * dp.toInt() else dialogWidth
            attr.height = WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            window.attributes = attr
        }
        return this
    }

    /**
     * Builds a bottom sheet with the given theme. The dismiss listener is attached before show, so
     * it hears every later close, whether by back, outside touch or dismissAll. cancelable
     * controls both back and outside touch.
     */
    fun createBottomDialog(
        context: Activity,
        contentView: View,
        styleId: Int,
        cancelable: Boolean,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): LoadingDialog {
        customDialog = Dialog(context, styleId)
        customDialog?.setCancelable(cancelable)
        customDialog?.setCanceledOnTouchOutside(cancelable)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.setOnDismissListener(onDismissListener)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            window.attributes = attr
        }
        return this
    }

    /**
     * Passes setFullScreen as true, then allows cancelling after show, so back or outside touch
     * cancels the dialog and reaches cancelCallBack.onCancel through the cancel listener.
     */
    fun showCancelable(context: Activity, contentView: View, cancelCallBack: DialogCancelCallback)
    : LoadingDialog = showWithCancelCallback(context, contentView, true, cancelCallBack)
        .apply { setCustomCancelable(true) }

    fun showBottomDialog(context: Activity,  contentView: View, cancelable: Boolean)
    : LoadingDialog  =createBottomDialog(context, contentView, R.style.dialogNoBg, cancelable)

    /**
     * The cancel listener runs on cancel, not on dismiss, so dismissAll never calls it. The dialog
     * starts non-cancelable, so the callback fires only after cancel() or once cancelling is
     * allowed.
     */
    fun showWithCancelCallback(
        context: Activity, contentView: View,
        setFullScreen: Boolean, cancelCallBack: DialogCancelCallback
    ): LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        customDialog?.setOnCancelListener {
            cancelCallBack.onCancel()
        }
        val window = customDialog?.window
        if (window != null) {
            if (setFullScreen) {
                setFullScreen(window)
            }
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            window.attributes = attr
        }
        return this
    }

    /**
     * Uses the same full-width bottom layout as showWithCancelCallback but has no cancel hook.
     * setFullScreen decides whether the system bars are hidden.
     */
    fun showWithOptionalFullScreen(
        context: Activity, setFullScreen: Boolean,
        contentView: View
    )
            : LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            if (setFullScreen) {
                setFullScreen(window)
            }
            window.setContentView(contentView)
            val attr = window.attributes
            ZJLog.d("Dialog", "flag:" + attr.flags)
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            window.attributes = attr
        }
        return this
    }

    /**
     * Width is the screen width minus R.dimen.dp_20 unless dialogWidth is set. Height and gravity
     * are left as the style and Dialog defaults give them.
     */
    fun showWidthMinusDp20(
        context: Activity,
        contentView: View
    )
            : LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(contentView)
            val attr = window.attributes
            attr.width =
                if (dialogWidth == 0) getScreenWidth(context) -
                    context.resources.getDimensionPixelSize(R.dimen.dp_20) else dialogWidth
            window.attributes = attr
        }
        return this
    }

    /**
     * Same sizing as showWidthMinusDp20, but cancelable decides whether back and outside touch
     * close it.
     */
    fun showCancelableWidthMinus20(
        context: Activity,
        contentView: View,
        cancelable: Boolean
    ): LoadingDialog   {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(cancelable)
        customDialog?.setCanceledOnTouchOutside(cancelable)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(contentView)
            val attr = window.attributes
            attr.width =
                if (dialogWidth == 0) getScreenWidth(context) -
                    context.resources.getDimensionPixelSize(R.dimen.dp_20) else dialogWidth
            window.attributes = attr
        }
        return this
    }

    /**
     * If the activity is finishing, nothing is built, yet this is still returned, so chained
     * setters act on whatever contentView held before.
     */
    fun showDialogUtil(context: Activity, callBack: DialogUtilCallBack): LoadingDialog {
        showWithLayout(context, R.layout.dialog_util_layout, callBack)
        return this
    }
    /**
     * isSystem stays in systemWindow, so later message boxes from this instance, including plain
     * showDialogUtil calls, also get the overlay type.
     */
    fun showDialogUtilWithSystemWindow(context: Activity,isSystem: Boolean, callBack: DialogUtilCallBack): LoadingDialog {
        systemWindow = isSystem
        showWithLayout(context, R.layout.dialog_util_layout, callBack)
        return this
    }

    /**
     * Builds a bottom sheet whose width defaults to the full screen width in pixels, or
     * dialogWidth when set. Gravity is set through window.setGravity rather than the attributes.
     */
    fun showGravityBottomWidth(context: Activity,view: View)
    : LoadingDialog {
        customDialog = Dialog(context, R.style.dialogNoBg)
        customDialog?.setCancelable(false)
        customDialog?.setCanceledOnTouchOutside(false)
        customDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog?.show()
        val window = customDialog?.window
        if (window != null) {
            setFullScreen(window)
            window.setContentView(view)
            val attr = window.attributes
            attr.width =
                if (dialogWidth == 0) getScreenWidth(context) else dialogWidth
            window.setGravity(Gravity.BOTTOM)
            window.attributes = attr
        }
        return this
    }

    /**
     * Follows the same flow as showContentDialog with a callback, but always hides the system bars
     * and never requests the no-title feature. The buttons only call callBack and leave closing to
     * it.
     */
    fun showDialogUtilWithButtons(context: Activity, callBack: DialogUtilCallBack): LoadingDialog {
        if (!context.isFinishing) {
            contentView =
                LayoutInflater.from(context).inflate(R.layout.dialog_util_layout, null, false)
            if (alertDialog?.isShowing == true) alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(context, R.style.dialogNoBg).create()
            alertDialog?.setCancelable(false)
            alertDialog?.setCanceledOnTouchOutside(false)

            if (systemWindow) setWindowType()
            val window = alertDialog?.window
            if (!context.isFinishing) {
                if (alertDialog?.isShowing == false) {
                    alertDialog?.show()
                }
            }
            if (window != null) {
                setFullScreen(window)
                window.setContentView(contentView)

                val attr = window.attributes
                attr.width =
                    if (dialogWidth == 0) getScreenWidth(context) -
                        context.resources.getDimensionPixelSize(R.dimen.dp_40) else dialogWidth
                window.attributes = attr
                contentText = contentView?.findViewById(R.id.dialog_content)
                leftButton = contentView?.findViewById(R.id.left_btn)
                rightButton = contentView?.findViewById(R.id.right_btn)
                leftButton?.setOnClickListener {
                    callBack.onCancel()
                }
                rightButton?.setOnClickListener {
                    callBack.onConfirm()
                }
            }
        }
        return this
    }

    /**
     * Returns null when no custom dialog has been built or it has no window.
     */
    fun getCustomDecorView(): View? = customDialog?.window?.decorView

    /**
     * True if either remembered dialog is up or the base class reports one showing.
     */
    override fun isShowing(): Boolean {
        return (alertDialog?.isShowing ?: false) || (customDialog?.isShowing ?: false) || super.isShowing()
    }

    /** Closes this instance's dialogs, whichever way they were shown. */
    override fun dismiss() {
        dismissAll()
        super.dismiss()
    }

    /**
     * Alias for dismiss, so it closes every dialog of this instance, not only the spinner.
     */
    fun dismissLoading() = dismiss()

    /** The dialog on screen or last shown: the custom one, else the alert; null before any. */
    fun getDialog(): Dialog? = customDialog ?: alertDialog

    /**
     * view in a centred dialog of theme styleRes, replacing any earlier custom dialog; onDismiss
     * hears it close.
     */
    fun showCustomDialog(
        context: Activity,
        view: View,
        styleRes: Int,
        cancelable: Boolean,
        onDismiss: ((DialogInterface) -> Unit)? = null
    ): LoadingDialog {
        customDialog?.dismiss()
        val d = Dialog(context, styleRes)
        d.setContentView(view)
        d.setCancelable(cancelable)
        d.setCanceledOnTouchOutside(cancelable)
        d.setOnDismissListener { onDismiss?.invoke(it) }
        d.window?.let { window ->
            val attr = window.attributes
            // Width is the screen width minus dp2px of 60, with the dialog centred.
            attr.width = getScreenWidth(context) - DensityUtils.dp2px(context, 60f)
            attr.gravity = Gravity.CENTER
            window.attributes = attr
        }
        // Stored before show, so dismissAll and getDialog can reach it even when show is skipped
        // because the activity is finishing.
        customDialog = d
        if (!context.isFinishing) {
            d.show()
        }
        return this
    }

    fun show(context: Activity, view: View, styleRes: Int, cancelable: Boolean): LoadingDialog =
        showCustomDialog(context, view, styleRes, cancelable)

    /** view in a dialog with a margin of dp around it, as showWithMargin. */
    fun show(context: Activity, view: View, dp: Float): LoadingDialog = showWithMargin(context, view, dp)

    /** Shows the custom dialog again (and the alert or loading dialog, if built). */
    override fun show(): DialogUtil {
        customDialog?.let { if (!it.isShowing) it.show() }
        return super.show()
    }

    /**
     * Refreshing shows the existing dialogs again instead of rebuilding them.
     */
    override fun refresh(): DialogUtil = show()

    /**
     * The button style setters look views up through contentView, so they reach left_btn and
     * right_btn even when no callback cached them. The background is a drawable resource id and
     * the text color a color resource id.
     */
    fun setLeftButtonBackground(background: Int): LoadingDialog {
        contentView?.findViewById<View>(R.id.left_btn)?.setBackgroundResource(background)
        return this
    }

    fun setLeftButtonTextColor(textColor: Int): LoadingDialog {
        contentView?.findViewById<TextView>(R.id.left_btn)
            ?.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), textColor))
        return this
    }

    fun setRightButtonBackground(background: Int): LoadingDialog {
        contentView?.findViewById<View>(R.id.right_btn)?.setBackgroundResource(background)
        return this
    }

    fun setRightButtonTextColor(textColor: Int): LoadingDialog {
        contentView?.findViewById<TextView>(R.id.right_btn)
            ?.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), textColor))
        return this
    }

    /**
     * Unlike the style setters, this uses the cached rightButton, so it does nothing until a
     * message box with a callback exists.
     */
    fun setRightButtonTextRes(rightText: Int): LoadingDialog {
        rightButton?.text = BaseApplication.getInstance().getString(rightText)
        return this
    }

    /**
     * Holds the parameters for the version panel, filled by the caller before showUpdateDeviceInfo
     * or showUpdateVersionDialog. The strings start out empty.
     */
    class VersionDialogParams {
        var deviceId: String = ""
        var newVersion: String = ""
        var updateInfo: String = ""
        private var showUpdateButtonFlag: Boolean = false
        private var latestFlag: Boolean = false

        var showUpdateButton: Boolean
            get() = showUpdateButtonFlag
            set(showUpdateButton) {
                this.showUpdateButtonFlag = showUpdateButton
            }

        /**
         * When true, the panel shows newVersion as the current version and hides the new-version
         * row.
         */
        var isLatest: Boolean
            get() = latestFlag
            set(isLatest) {
                this.latestFlag = isLatest
            }
    }
}
