/*
 * Gives the app's screens a shared base: it wraps each screen's layout in a common frame with a
 * title bar, fixes the font scale and status bar, and handles permission requests, loading and
 * prompt dialogs, and an animated doorbell prompt driven by Bus events. Screens call
 * setContentView(Boolean, …) first, because it sets rootView, where the prompt is attached, and
 * builds the title_layout that every title setter looks up. requestPermission stores permission,
 * content and callback, which onRequestPermissionsResult reads later. mBuilder holds the prompt
 * dialog, which dismissDialog also closes. Subclasses plug in through open hooks such as goBack,
 * rightClick, reLoginToActivity, appBackgroudFinish and checkWifiName.
 */
package com.torrelia.framwork.base

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.care.umeng.UMManager
import com.torrelia.framwork.R
import com.torrelia.framwork.RootDialogConfig
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.RequstPermissionCallback
import com.torrelia.framwork.databinding.RootDialogLayoutBinding
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.ListBean
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.utiles.TipHelper
import com.torrelia.framwork.utiles.WindowUtils
import com.torrelia.framwork.callback.RootDialogCallBack
import holder.TypedValue2

import java.lang.ref.WeakReference

import org.litepal.LitePal

import rx.functions.Action1

abstract class BasicActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * A single observer shared by every BasicActivity instance: each registerObserver call
         * replaces it, and any instance's onDestroy unregisters and clears it.
         */
        private var observer: WeakActivityObserver? = null
        /**
         * Subscribes the shared observer to TypedValue2 events and registers that subscription
         * under the given activity. As a result, that activity's Bus.unregister(this) in onStop or
         * onDestroy also ends it.
         */
        fun registerObserver(activity: BasicActivity) {
            observer = WeakActivityObserver(activity)
            activity.let {
                Bus.observe<TypedValue2<*>>().subscribe(observer)
                    .registerInBus(it)
            }
        }

        /**
         * Receives every TypedValue2 posted on the Bus but acts only when its type is 1053, an
         * activity is still set and that activity has isBackgroundCall true. In that case it calls
         * the activity's appBackgroudFinish hook, which does nothing unless a subclass overrides
         * it.
         */
        private class WeakActivityObserver(activity: BasicActivity) : Action1<TypedValue2<*>> {
            var activity: BasicActivity? = WeakReference(activity).get()
            override fun call(t: TypedValue2<*>?) {
                if (t?.type == 1053 && activity != null) {
                    if (activity!!.isBackgroundCall) {
                        activity?.appBackgroudFinish()
                    }
                }
            }
        }
    }

    /**
     * Returned by isSettingStatusBar, so by default onCreate sets the navigation_color status bar.
     * A subclass changes this before super.onCreate, or overrides isSettingStatusBar, to skip it.
     */
    var isStatusBarIconColor = true
    /** The page index reported with analytics clicks ("index" of AdAnalysisManager.getPageCode). */
    var pId: String = ""
    /**
     * The RelativeLayout built by the setContentView(Boolean, …) overloads. The doorbell prompt is
     * added to it, so while it is null no prompt can be attached.
     */
    private var rootView: RelativeLayout? = null
    /**
     * Screen size in pixels, cached in onCreate. showPromtDialog sizes its dialog from
     * mDisplayWidth.
     */
    protected var mDisplayWidth: Int = 0
    /**
     * Records which mode the right title button was set up in, by setRightImg or setRightText.
     * setRightBtnVisible uses these flags to decide which views to toggle, and the image mode wins
     * when both are set.
     */
    private var isSetRightImg: Boolean = false
    private var isSetRightText: Boolean = false
    private var loadingDialogUtil: LoadingDialog? = null
    /**
     * The dialog made by showPromtDialog. onRequestPermissionsResult checks it to avoid opening a
     * second settings prompt, and dismissDialog closes it.
     */
    private var mBuilder: AlertDialog? = null
    private var networkReceiver: NetworkConnectChangedReceiver? = null
    /**
     * Saved by requestPermission and used later by onRequestPermissionsResult. Each new request
     * overwrites the callback of any request still pending.
     */
    private var callback: RequstPermissionCallback? = null
    private var permission: String? = null
    private var content: String? = null
    /**
     * Read by the shared 1053 observer. Only activities that set this through setIsBackgroundCall
     * are finished through appBackgroudFinish.
     */
    protected var isBackgroundCall: Boolean = false
    protected var mDisplayHeight: Int = 0
    /**
     * The doorbell prompt view currently created. It counts as showing only while its parent is
     * non-null, which is the test both registerBus and removeAlartPrompt use.
     */
    private var showSinglePopupWindow: View? = null
    /**
     * A main-looper handler, so the posted dialog work and the 6-second prompt timeout run on the
     * UI thread whatever thread calls them.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * The timeout task that removes the prompt. registerBus posts it 6000 ms after showing a
     * prompt, and the hide callback cancels it.
     */
    internal var runnable = RemoveAlertTask(this)
    /**
     * Allows prompts while the activity is started. onStart sets it, onStop clears it, and
     * registerBus also sets it when the app is in the background or an INNER_DOORBELL event
     * arrives.
     */
    private var isStart = false
    private var alarm_prompt_in: Animation? = null
    private var alarm_prompt_out: Animation? = null
    /**
     * When true, the prompt is pushed down by the status bar height so it does not sit under the
     * status bar; when false its top margin is reset to 0.
     */
    protected var isAlarmMarginTop = false
    private var tootVeiw: View? = null
    /**
     * Forces fontScale back to 1.0 on every call, so sp text ignores the system font size. For
     * example, a user setting of 1.3 is reset to 1.0 and the displayMetrics are reapplied, so
     * layouts keep their designed size.
     */
    override fun getResources(): Resources {
        val resources = super.getResources();
        if (resources != null && resources.configuration != null && resources.configuration.fontScale != 1.0f) { //非默认值
            val configuration: Configuration = resources.configuration;
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.displayMetrics);
        }
        return resources;
    }
    /*************
     * * @desc 重写点击事件
     */
    override fun onClick(v: View) {
        // Only back_btn and back_img clicks are routed here, by setContentView and setBackBtnImg.
        // Any other id is ignored.
        when (v.id) {
            R.id.back_btn -> goBack()
            R.id.back_img -> backImgClick()
        }
    }

    open fun backImgClick() {

    }

    /*************
     * * @desc 重写返回按钮
     */
    open fun goBack() {
        finish()
    }

    /**
     * When savedInstanceState is non-null, the activity is being recreated from saved state. In
     * that case it starts AdvertisingActivity with NEW_TASK and CLEAR_TASK, which clears the
     * existing task and starts the app again from that screen. The status bar color is applied
     * before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val mainIntent = Intent();
            mainIntent.setComponent(ComponentName(packageName, "com.torrelia.care.viewer.ad.AdvertisingActivity"));
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
        if (isSettingStatusBar()) {
            StatusBarHelper.setStatusBarColor(this, true, R.color.navigation_color)

        }
        super.onCreate(savedInstanceState)
        // Hands this activity to BaseApplication.addActivity. onDestroy undoes this with
        // removeActivity.
        BaseApplication.getInstance().addActivity(this)
        // Caches the display size in pixels for later layout math. If the window manager or
        // display is missing, both values stay 0.
        if (windowManager != null && windowManager.defaultDisplay != null) {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            mDisplayWidth = metrics.widthPixels
            mDisplayHeight = metrics.heightPixels
        }
    }


    /**
     * Each assignment replaces the whole flag set, so only the last one counts. LAYOUT_STABLE
     * alone leaves the status bar icons light. LIGHT_STATUS_BAR alone makes them dark.
     */
    fun toggleStatusBarTextColor(isWhiteColor: Boolean) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        if (isWhiteColor) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    open fun checkWifiName() {
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    open fun isSettingStatusBar(): Boolean {
        return isStatusBarIconColor
    }

    /*************
     * * @desc 收起键盘
     */
    open fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /*************
     * * @desc 弹出键盘
     */
    open fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    /**
     * Unregisters this activity's Bus subscriptions, then the shared observer, and clears the
     * observer's activity. Destroying any BasicActivity therefore ends the 1053 handling for all
     * of them until registerObserver is called again.
     */
    override fun onDestroy() {
        BaseApplication.getInstance().removeActivity(this)
        super.onDestroy()
        Bus.unregister(this)
        if (observer != null) {
            Bus.unregister(observer!!)
            observer!!.activity = null
        }
        observer = null
    }

    /**
     * Consumes the back key and sends it through goBack. By default that just finishes the
     * activity, and subclasses override goBack to change back behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume and pause lifecycle to UMManager on every screen.
        UMManager.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        UMManager.onPause(this)
    }

    /*************
     * * @desc 跳转界面
     */
    fun settingGotoPageable(permistion: String?) {
        WindowUtils.gotoSettingPage(permistion)
    }

    /**
     * Posted to the main thread. It reuses the cached LoadingDialog instance and does nothing if
     * that dialog is already showing or the activity is finishing, so calling it repeatedly shows
     * a single dialog.
     */
    open fun progressDialogs() {
        handler.post {
            if (!this@BasicActivity.isFinishing) {
                if (loadingDialogUtil == null || loadingDialogUtil?.isShowing() != true) {
                    if (loadingDialogUtil == null) {
                        loadingDialogUtil = LoadingDialog.getInstance()
                    }
                    loadingDialogUtil?.let {
                        it.show(this@BasicActivity)
                    }
                }
            }
        }

    }

    /**
     * Unlike the no-argument version, it fetches LoadingDialog.getInstance() and calls show every
     * time, even if a dialog is already showing. Cancelability is applied after show.
     */
    open fun progressDialogs(canCancelBale: Boolean) {
        handler.post {
            if (!this@BasicActivity.isFinishing) {
                loadingDialogUtil = LoadingDialog.getInstance()
                loadingDialogUtil?.let {
                    it.show(this@BasicActivity)
                    it.setCancelable(canCancelBale)
                }
            }
        }

    }

    /** The dialog a denied permission shows (confirm opens the app's settings), for subclasses. */
    protected fun showPermissionSettingDialog(content: String) = startPermissionDialog(content)

    /**
     * The window of the progress dialog that progressDialogs shows, so a screen can listen for its
     * cancel; null while none is shown.
     */
    fun getProgressDialogWindow(): Dialog? = loadingDialogUtil?.windowDialog

    /**
     * Runs on the main thread. It dismisses the loading dialog only if the activity is not
     * finishing, but always drops the reference. It also closes the mBuilder dialog if that is
     * showing.
     */
    open fun dismissDialog() {
        handler.post {
            if (loadingDialogUtil != null && !this@BasicActivity.isFinishing) {
                loadingDialogUtil?.dismiss()
            }
            loadingDialogUtil = null
            if (mBuilder != null && mBuilder!!.isShowing) {
                mBuilder!!.dismiss()
            }
        }

    }

    open fun reLoginToActivity() {

    }

    /**
     * Does nothing once the activity is finishing or destroyed. If AppInstallHelper reports the
     * app is not alive, it exits the process instead of showing the dialog. Otherwise it shows a
     * non-cancelable dialog with no cancel button or title. The dialog's confirm goes to
     * ReLoginCallback and its message is formatted with app_name_pro. Any doorbell prompt is then
     * dismissed.
     */
    fun ReLogin() {
        if (!this@BasicActivity.isDestroyed && !this@BasicActivity.isFinishing) {
            if (!AppInstallHelper.isAppAlive(this)) {
                System.exit(0)
                return
            }
            var userLoingDialog = LoadingDialog.getInstance()
            userLoingDialog.setCancelable(false)
            userLoingDialog.createDialog(
                this, ReLoginCallback(
                    userLoingDialog,
                    this
                )
            )
            userLoingDialog?.setCancelBtnVisible(false)
            userLoingDialog?.setTitleVisible(false)
            userLoingDialog?.setContent(
                String.format(this.getString(R.string.warnning_member_sessionid_invalid_pro), this.getString(R.string.app_name_pro))
            )
            userLoingDialog?.setConfirmText(this.getString(R.string.ok_btn))
            val themeColor = R.color.theme_color
            userLoingDialog?.setConfirmTextColor(themeColor)
            WindowUtils.dismissPrompt()
        }
    }

    /*************
     * * @desc 返回主界面
     */
    fun backToMainActivity() {
        if (ZJViewerSdk.getInstance().getUserInstance().isLogin()) {
                val intent = Intent()
                val classObject = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
                intent.setClass(this.applicationContext, classObject)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
    }

    /*************
     * * @desc 获取标题内容
     */
    fun getTitleContentView(): TextView {
        return findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.title_content) as TextView
    }

    /*************
     * * @desc 注册门铃事件通知
     */
    private fun registerBus() {
        alarm_prompt_in = AnimationUtils.loadAnimation(this, R.anim.alarm_prompt_in)
        alarm_prompt_out = AnimationUtils.loadAnimation(this, R.anim.alarm_prompt_out)
        Bus.observe<BusNotifyEvent>().subscribe { notify ->
            if (!BaseApplication.isForeground) {//应用处于后台
                isStart = true
            }
            if (notify?.event?.eventType == EventTypeID.INNER_DOORBELL) {
                isStart = true
            }
            // Shows a prompt only for doorbell_event notifications while isStart is true. While a
            // prompt is attached, only an INNER_DOORBELL event may replace it. The old prompt is
            // removed, the 6-second timeout restarts, and a new view is added to rootView. The top
            // margin is set in post, after layout has created the RelativeLayout params.
            if (notify.eventType == "doorbell_event" && isStart && !(showSinglePopupWindow?.parent != null && notify?.event?.eventType != EventTypeID.INNER_DOORBELL)) {//监听显示提示
                BaseApplication.isShowNotice = false
                removeAlartPrompt(true)
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 6000L)
                BaseApplication.isShowNotice = false
                showSinglePopupWindow = WindowUtils.createPromptView(this, notify, PromptHideCallback(this))
                showSinglePopupWindow?.visibility = View.GONE
                if (showSinglePopupWindow?.parent == null) {
                    rootView?.addView(showSinglePopupWindow)
                    showSinglePopupWindow?.visibility = View.VISIBLE
                    showSinglePopupWindow?.startAnimation(alarm_prompt_in)
                    showSinglePopupWindow?.post {
                        if (isAlarmMarginTop) {
                            if (showSinglePopupWindow?.layoutParams != null) {
                                var layoutParam = showSinglePopupWindow?.layoutParams as RelativeLayout.LayoutParams
                                layoutParam.topMargin = StatusBarHelper.getStatusBarHeight(this)
                                showSinglePopupWindow?.layoutParams = layoutParam
                            }
                        } else {
                            if (showSinglePopupWindow?.layoutParams != null) {
                                var layoutParam = showSinglePopupWindow?.layoutParams as RelativeLayout.LayoutParams
                                layoutParam.topMargin = 0
                                showSinglePopupWindow?.layoutParams = layoutParam
                            }
                        }
                    }
                }
            }
        }.registerInBus(this)
    }


    /*************
     * @desc 弹窗隐藏回调
     */
    class PromptHideCallback(activity: BasicActivity) : WindowUtils.HindCallback {
        var activity: BasicActivity? = activity
        override fun onHide() {
            activity?.removeAlartPrompt(true)
            activity?.runnable?.let { activity?.handler?.removeCallbacks(it) }
        }
    }

    /*************
     * @desc 弹窗未在指定时间内处理
     */
    class RemoveAlertTask(activity: BasicActivity) : Runnable {
        var activity: BasicActivity? = activity
        override fun run() {
            activity?.removeAlartPrompt(true)
        }
    }

    /*************
     * * @desc 移除弹出窗口
     */
    fun removeAlartPrompt(remove: Boolean) {
        if (showSinglePopupWindow?.parent != null) {
            showSinglePopupWindow?.visibility = View.GONE
            showSinglePopupWindow?.startAnimation(alarm_prompt_out)
            (showSinglePopupWindow?.parent as RelativeLayout).let {
                it.removeViewAt(it.childCount - 1)
                if (remove) {
                    WindowUtils.dismissPrompt()
                }
            }
        }
        BaseApplication.isShowNotice = true
    }


    fun setTitleContent(contentID: Int) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.title_content) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.title_content).setText(contentID)
            }
        }
    }

    /**
     * A null or empty string leaves the current title unchanged, unlike the resource-id overload.
     */
    fun setTitleContent(content: String?) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.title_content) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.title_content).setText(content)
            }
        }
    }


    /**
     * Checks for back_btn but toggles back_img. Hiding also removes back_btn's click listener, and
     * showing does not add it back. That listener is set only by setContentView.
     */
    fun setBackBtnVisible(visible: Boolean) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn) != null) {
                if (visible) {
                    findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.back_img).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.back_img).visibility = View.GONE
                    findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn).setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Has no null checks, so the title layout with back_img must exist. The image's clicks go to
     * onClick, which calls backImgClick.
     */
    fun setBackBtnImg(@DrawableRes resId: Int) {
        findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.back_img).setImageResource(resId)
        findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.back_img).setOnClickListener(this)
    }

    /**
     * Calls onGranted at once if the permission is already granted. Otherwise it asks the system
     * with request code 1, and the stored content is used later for the settings prompt if the
     * user permanently denies.
     */
    open fun requestPermission(permission: String, content: String, callback: RequstPermissionCallback) {
        this.permission = permission
        this.content = content
        this.callback = callback
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
        } else {
            callback.onGranted()
        }
    }

    /**
     * Asks for every listed permission without checking which ones are already granted. An empty
     * array calls onGranted at once. This.permission is not updated, so the settings prompt's
     * cancel check still sees the last single-permission request.
     */
    open fun requestPermission(permission: Array<String>, content: String?, callback: RequstPermissionCallback?) {
        this.callback = callback
        this.content = content
        if (permission.size > 0) {
            ActivityCompat.requestPermissions(this, permission, 1)
        } else if (callback != null) {
            callback.onGranted()
        }
    }

    /**
     * Walks the results in order. The first granted entry calls onGranted and returns, so one
     * grant out of several is enough. A denied entry for which
     * shouldShowRequestPermissionRationale is false opens the settings prompt, unless mBuilder is
     * already showing. For example, [CAMERA denied permanently, RECORD_AUDIO granted] opens the
     * prompt at index 0 and then calls onGranted at index 1.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.size != 0) {
            val size = permissions.size
            for (i in 0 until size) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (callback != null) {
                        callback?.onGranted()
                        return
                    }
                } else {
                    val permission = permissions[i]
                    val dd: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                    if (!dd) {
                        if (content != null && mBuilder?.isShowing != true) {
                            startPermissionDialog(content!!)
                        }
                    }
                }
            }
        }
        if (requestCode == 1 && permissions.size != 0 && grantResults.size != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (callback != null) {
                    callback?.onGranted()
                }
            }
        }
    }

    open fun appBackgroudFinish() {

    }

    /**
     * Builds the prompt config. The cancel_btn action dismisses the dialog and finishes the
     * activity when the pending permission is WRITE_EXTERNAL_STORAGE. The ok_btn action opens this
     * app's system details settings page with request code 10.
     */
    private fun startPermissionDialog(content: String) {
        val dialogConfig = RootDialogConfig()
        with(dialogConfig) {
            outsideCancelable = true
            showClose = true
            isCancelable = true
            cancelText = getString(R.string.goto_setting)
            confirmText = getString(R.string.cancel_btn)
            gravity = ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_007aff)
            titleColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_007aff)
            message = getString(R.string.alert_title)
            callBack = RootDialogCallBack {
                when (it.id) {
                    R.id.cancel_btn -> {
                        mBuilder?.dismiss()
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                            finish()
                        }
                    }
                    R.id.ok_btn -> {
                        val sddIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // 根据包名打开对应的设置界面
                        val uri = Uri.fromParts("package", packageName, null)
                        sddIntent.data = uri
                        startActivityForResult(sddIntent, 10)
                        mBuilder?.dismiss()
                    }
                }
            }
            title = content
        }
        showPromtDialog(this, dialogConfig)
    }


    /**
     * Inflates root_dialog_layout, binds the config into it, and always makes the dialog
     * non-cancelable. The content view and width are applied after show, once the window exists.
     * For example, a 1080 px wide screen where 30dp is 90 px gives a dialog 990 px wide.
     */
    protected open fun showPromtDialog(context: Context?, helper: RootDialogConfig?): AlertDialog? {
        var view = LayoutInflater.from(context).inflate(R.layout.root_dialog_layout, null)
        mBuilder = AlertDialog.Builder(this, R.style.dialogNoBg).create()
        var dataBind = DataBindingUtil.bind<RootDialogLayoutBinding>(view)
        dataBind?.dialogInfo = helper
        mBuilder?.setCancelable(false)
        mBuilder?.show()
        val window = mBuilder?.window
        if (window != null) {
            window.setContentView(view)
        }
        val params = if (window != null) window.attributes else null
        if (params != null) {
            params.width = mDisplayWidth - DensityUtils.dip2px(this, 30f)
        }
        if (window != null) {
            window.attributes = params
        }
        return mBuilder
    }

    /**
     * 会话失效后重新登录
     */
    class ReLoginCallback(private val loadingDialog: LoadingDialog, private val activity: BasicActivity) : DialogUtilCallBack {

        override fun onConfirm() {
            LitePal.deleteAll(ListBean::class.java)
            LitePal.deleteAll(Imglist::class.java)
            loadingDialog.dismiss()
            activity.reLoginToActivity()
        }

        override fun onCancel() {
        }
    }

    /**
     * Fills in the icon, label and tip text for an event, with each view optional. The tip strings
     * go through Html.fromHtml, so their format strings may contain markup. The numeric ids 701,
     * 101, 201 and 301, and the doorbell ids, name the sensor through DeviceManager.getHubIoTName
     * instead of deviceName.
     */
    protected open fun showWeakAlarm(
        event: EventBean?, deviceID: String?, deviceName: String?, icon: ImageView?,
        eventname: TextView?, eventtips: TextView?
    ) {
        when (event?.eventId) {
            EventTypeID.MOTION -> {
                icon?.setImageResource(R.mipmap.message_motion)
                eventname?.text = resources.getString(R.string.alarm_motion_detect_label)
                eventtips?.text =
                    Html.fromHtml(String.format(resources.getString(R.string.message_motion_detect_tips), deviceName))
            }
            EventTypeID.MOTION_EVENT_FENCE_IN -> {
                icon?.setImageResource(R.mipmap.message_break_in)
                eventname?.text = resources.getString(R.string.alarm_motion_fence_in_detect_label)
                eventtips?.text =
                    Html.fromHtml(String.format(resources.getString(R.string.message_motion_fence_detect_tips), deviceName))
            }
            EventTypeID.HUMAN_DETECT -> {
                icon?.setImageResource(R.mipmap.person_alert)
                eventname?.text = resources.getString(R.string.push_body_detected_alert_title)
                eventtips?.text = Html.fromHtml(String.format(resources.getString(R.string.message_person_detect_tips), deviceName))
            }
            EventTypeID.ELECTRIC_VEHICLE -> {
                icon?.setImageResource(R.mipmap.message_non_motor_vehicle)
                eventname?.text = resources.getString(R.string.non_motor_vehicle_detection)
                eventtips?.text = Html.fromHtml(String.format(resources.getString(R.string.message_person_detect_tips), deviceName))
            }
            701 -> {
                icon?.setImageResource(R.mipmap.message_body)
                eventname?.text = resources.getString(R.string.setting_body_sensor_label)
                eventtips?.text = Html.fromHtml(
                    String.format(
                        resources.getString(R.string.message_body_sensor_triggered_tips),
                        DeviceManager.getInstance().getHubIoTName(deviceID, event.IoTId, event.IoTType)
                    )
                )
            }
            101 -> {
                icon?.setImageResource(R.mipmap.message_gate)
                eventname?.text = resources.getString(R.string.setting_gate_sensor_label)
                eventtips?.text = Html.fromHtml(
                    String.format(
                        resources.getString(R.string.message_magnetometer_sensor_triggered_tips),
                        DeviceManager.getInstance().getHubIoTName(deviceID, event.IoTId, event.IoTType)
                    )
                )
            }
            201 -> {
                icon?.setImageResource(R.mipmap.message_smoke)
                eventname?.text = resources.getString(R.string.setting_smoke_sensor_label)
                eventtips?.text = Html.fromHtml(
                    String.format(
                        resources.getString(R.string.message_smoke_sensor_triggered_tips),
                        DeviceManager.getInstance().getHubIoTName(deviceID, event.IoTId, event.IoTType)
                    )
                )
            }
            301 -> {
                icon?.setImageResource(R.mipmap.gas_sensor)
                eventname?.text = resources.getString(R.string.setting_gas_sensor_label)
                eventtips?.text = Html.fromHtml(
                    String.format(
                        resources.getString(R.string.message_gas_sensor_triggered_tips),
                        DeviceManager.getInstance().getHubIoTName(deviceID, event.IoTId, event.IoTType)
                    )
                )
            }
            EventTypeID.FACE -> {
                icon?.setImageResource(R.mipmap.face_message_icon)
                eventname?.text = resources.getString(R.string.face_alert)
                eventtips?.text = parseFaceInfo(event, deviceName)
            }
            // The doorbell ids play the doorbell sound and return early, so they skip the looping
            // sound played below.
            3400, EventTypeID.INNER_DOORBELL -> {
                TipHelper.getInstance().playAlert(R.raw.doorbell)
                icon?.setImageResource(R.mipmap.doorbell_small)
                eventname?.setText(R.string.doorbell_label)
                eventtips?.text = Html.fromHtml(
                    String.format(
                        resources.getString(R.string.doorbell_someone_tap_tips),
                        DeviceManager.getInstance().getHubIoTName(deviceID, event.IoTId, event.IoTType)
                    )
                )
                return
            }
            else -> {

            }
        }
        // Reached by every other id, including unmatched ones that leave the views unchanged.
        TipHelper.getInstance().playLooping(true, R.raw.otherdevice)
    }

    /**
     * Returns true only if every listed permission is granted. An empty list returns true.
     */
    fun hasPermission(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission!!) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * parse the faces message
     *
     * @param event the message
     * @return the message
     */
    private fun parseFaceInfo(event: EventBean?, deviceName: String?): Spanned {
        val faceInfoList = event?.faceInfoList
        if (faceInfoList == null || faceInfoList.size == 0 || !ChargeManager.getInstance().hasFaceChargeInEffect(
                event?.deviceId
            )
        ) {
            return Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips1), deviceName))
        }
        if (faceInfoList.size == 1) {// one people
            val faceInfo = faceInfoList[0]
            if (faceInfo.labelName.length == 0) {
                return Html.fromHtml(String.format(resources.getString(R.string.face_alert_tips3), deviceName))
            }
            return Html.fromHtml(
                String.format(
                    resources.getString(R.string.face_alert_tips2),
                    faceInfo.labelName,
                    deviceName
                )
            )
        }

        // one more peopeles
        val peopleFaceInfo = faceInfoList.find {
            it.labelName.length != 0
        }
        if (null == peopleFaceInfo) {// no people name
            return Html.fromHtml(
                String.format(
                    resources.getString(R.string.face_alert_tips5),
                    faceInfoList.size,
                    deviceName
                )
            )
        }

        // one more peoples and one or more people has name
        return Html.fromHtml(
            String.format(
                resources.getString(R.string.face_alert_tips4),
                peopleFaceInfo.labelName,
                faceInfoList.size - 1,
                deviceName
            )
        )
    }

    /*************
     * * @desc 获取标题右键控件
     */
    fun getRightTextView(): TextView? {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_text) != null) {
                return findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text)
            }
        }
        return null
    }

    /*************
     * * @desc 设置右键背景
     */
    fun setRightImg(id: Int) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_img) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img).setImageResource(id)
                findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img).visibility = View.VISIBLE
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).setOnClickListener {
                    rightClick(findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img))
                }
                findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img).setOnClickListener {
                    rightClick(findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img))
                }
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.VISIBLE
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).visibility = View.GONE
                isSetRightImg = true
            }
        }
    }

    /**
     * Swaps the back image for a text label. It changes only visibility and does not touch click
     * listeners.
     */
    fun setBackBtnText(textId: Int) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_tv) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.back_tv).setText(textId)
                findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.back_img).visibility = View.GONE
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.back_tv).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the start margin of back_img to 10dp on its existing params object. back_img must sit
     * in a ConstraintLayout, or the cast throws.
     */
    fun setBackMargin() {
        val marginLayoutParams = findViewById<View>(R.id.title_layout).findViewById<ImageView>(R.id.back_img)?.layoutParams
        (marginLayoutParams as ConstraintLayout.LayoutParams).marginStart =
            DensityUtils.dip2px(this, 10f)
    }

    /*************
     * * @desc 设置右键监听回调
     */
    open fun rightClick(view: View?) {
    }

    /**
     * Image mode is checked first and returns. Hiding makes right_btn INVISIBLE, so it keeps its
     * space, while the image or text becomes GONE.
     */
    fun setRightBtnVisible(visible: Boolean) {
        if (isSetRightImg) {
            if (findViewById<View>(R.id.title_layout) != null) {
                if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_img) != null) {
                    if (visible) {
                        findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img).visibility = View.VISIBLE
                        findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.title_layout)!!.findViewById<ImageView>(R.id.right_img).visibility = View.GONE
                        findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.INVISIBLE
                    }
                    return
                }
            }
        }
        if (isSetRightText) {
            if (findViewById<View>(R.id.title_layout) != null) {
                if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_text) != null) {
                    if (visible) {
                        findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
                        findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).visibility = View.GONE
                        findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * right_btn's presence is checked, but right_text is not, so both views must exist in the
     * title layout.
     */
    fun setRightBtnEnable(enable: Boolean) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).isEnabled = enable
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_text).isEnabled = enable
            }
        }
    }

    /**
     * Sets right_btn's click to pass the text view to rightClick and records isSetRightText. It
     * does not hide a right image set earlier.
     */
    fun setRightText(text: Int) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_text) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).setText(text)
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).visibility = View.VISIBLE
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).setOnClickListener {
                    rightClick(findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text))
                }
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_btn).visibility = View.VISIBLE
                isSetRightText = true
            }
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the application
     * context.
     */
    fun setRightTextColor(color: Int) {
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.right_text) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<TextView>(R.id.right_text).setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        color
                    )
                )
            }
        }
    }

    /**
     * isTitle false uses basic_activity and true uses basic_custom_title_activity. Both put the
     * content into content_layout1, inflated through this activity, so its android:onClick
     * handlers reach it. rootView set here is where doorbell prompts are attached, so
     * prompts need one of these overloads.
     */
    fun setContentView(isTitle: Boolean, contentVeiwRes: Int) {
        if (!isTitle) {
            rootView = LayoutInflater.from(this.applicationContext)
                .inflate(R.layout.basic_activity, null, false) as RelativeLayout
            val contentVeiw = LayoutInflater.from(this).inflate(contentVeiwRes, null, false)
            rootView?.findViewById<FrameLayout>(R.id.content_layout1)?.addView(contentVeiw)
        } else {
            rootView = LayoutInflater.from(this.applicationContext)
                .inflate(R.layout.basic_custom_title_activity, null, false) as RelativeLayout
            val contentVeiw = LayoutInflater.from(this).inflate(contentVeiwRes, null, false)
            rootView?.findViewById<FrameLayout>(R.id.content_layout1)?.addView(contentVeiw)
        }
        setContentView(rootView)
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn).setOnClickListener(this)
            }
        }
    }

    /**
     * The view passed in must not already have a parent, because FrameLayout.addView throws
     * IllegalStateException for a view that has one.
     */
    fun setContentView(isTitle: Boolean, contentVeiwRes: View) {
        if (!isTitle) {
            rootView = LayoutInflater.from(this.applicationContext)
                .inflate(R.layout.basic_activity, null, false) as RelativeLayout
            rootView?.findViewById<FrameLayout>(R.id.content_layout1)?.addView(contentVeiwRes)
        } else {
            rootView = LayoutInflater.from(this.applicationContext)
                .inflate(R.layout.basic_custom_title_activity, null, false) as RelativeLayout
            rootView?.findViewById<FrameLayout>(R.id.content_layout1)?.addView(contentVeiwRes)
        }
        setContentView(rootView)
        if (findViewById<View>(R.id.title_layout) != null) {
            if (findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn) != null) {
                findViewById<View>(R.id.title_layout)!!.findViewById<View>(R.id.back_btn).setOnClickListener(this)
            }
        }
    }

    /**
     * Clears isStart and removes any prompt before dropping this activity's Bus subscriptions. No
     * doorbell prompt appears until the next onStart registers them again.
     */
    override fun onStop() {
        super.onStop()
        isStart = false  //退到后台不显示提示
        removeAlartPrompt(true) //退到后台时强制删除弹窗

        Bus.unregister(this)

    }

    /**
     * Pairs with onStop, so exactly one doorbell subscription exists while the activity is
     * started.
     */
    override fun onStart() {
        super.onStart()
        isStart = true
        registerBus()
    }

    fun setIsBackgroundCall(isBackgroundCall: Boolean) {
        this.isBackgroundCall = isBackgroundCall
    }

    fun showFaildToast(resId: Int) {
        KdToast.showFaildToast(resId)
    }

    fun showFaildToast(text: String) {
        KdToast.showFaildToast(text)
    }

    fun showSuccessToast(resId: Int) {
        KdToast.showSuccessToast(resId)
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
            .apply { addAction(ConnectivityManager.CONNECTIVITY_ACTION) }
    }

    /**
     * Unregisters the receiver from registerNetworkReceiver, and does nothing if none was
     * registered.
     */
    fun unRegisterNetworkReceiver() {
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver)
        }
    }

    /**
     * Listens for several wifi and connectivity actions, but onReceive acts only on
     * CONNECTIVITY_CHANGE. It must be paired with unRegisterNetworkReceiver.
     */
    fun registerNetworkReceiver() {
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        filter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.net.wifi.supplicant.STATE_CHANGE")
        networkReceiver = NetworkConnectChangedReceiver()
        registerReceiver(networkReceiver, filter)
    }

    /**
     * Returns true if any network reported by ConnectivityManager is in the CONNECTED state,
     * whatever its type.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectMgr: ConnectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val infos: Array<NetworkInfo> = connectMgr.allNetworkInfo
        for (info in infos) {
            if (info.state == NetworkInfo.State.CONNECTED) {
                return true
            }
        }
        return false
    }

    /**
     * On a connectivity change with some network connected, it calls the checkWifiName hook. Other
     * actions, and intents without an action, are logged or ignored.
     */
    private inner class NetworkConnectChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent?.action == null) {
                ZJLog.i("NetworkConnectChangedReceiver", "onReceive intent 为空")
                return
            }

            val action = intent.action
            if (action?.contains(ConnectivityManager.CONNECTIVITY_ACTION) == true) {
                if (isNetworkAvailable()) {
                    checkWifiName()
                }
            }
        }
    }
}
