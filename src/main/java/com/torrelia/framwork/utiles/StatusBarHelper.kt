/*
 * Controls an activity's status bar, and sometimes its navigation bar: transparency, colour, icon
 * shade and full-screen hiding. The companion's helpers act at once on the Activity they are
 * given. An instance works as a builder instead: chained setters store settings in private fields,
 * and apply() then reads them in a fixed order. So every setter must be called before apply().
 * Most paths branch on SDK level. From Lollipop on they set window.statusBarColor; below that they
 * use translucent flags or add a view of status-bar height.
 */
package com.torrelia.framwork.utiles

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.carepro.resourcesmodule.PhoneUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.statusBar.StatusBarTint

/**
 *  Helper class to set FullScreen
 *  1.if you have the ActionBar and don't want it overlap with status bar please call setActionBarPadding(true)
 *  2.if you have the ActionBar and want it overlap with status bar please call removeActionBarShadow() to keep beauty :)
 *  3.if this activity has drawerLayout call setDrawerLayout(bool, viewId) default is false
 *  4.If you want change statusBar Color please call setStatusBarColor2(int color)
 *  5.If you want change status bar dark mode please call setDarkMode(bool)
 */

class StatusBarHelper(private val activity: Activity) {
    /**
     * null means "no color set", so apply() skips applyColorWithPadding. Any color, opaque white
     * (0xFFFFFFFF, -1 as an Int) included, is applied.
     */
    private var statusBarColor: Int? = null
    /**
     * Drawable shown in a status-bar-height view by applyBackground; null means apply() adds no
     * such view.
     */
    private var background: Drawable? = null
    /**
     * When true, apply() finishes by giving the content view a top padding of status bar height
     * plus action bar height.
     */
    private var actionBarPadding: Boolean = false
    /**
     * Selects the DrawerLayout rewrapping branch in applyColorWithPadding and applyBackground, and
     * makes apply() call fitSystemWindows.
     */
    private var drawerLayout = false
    /**
     * Read only by applyTranslucentFlags to choose which system UI flags to set.
     */
    private var darkMode: Boolean = false
    /**
     * Id of the DrawerLayout's content child, which the drawer branches move into a new wrapper;
     * it is only read when drawerLayout is true.
     */
    private var drawerViewId = 0

    /**
     * Stateless helpers that act directly on the Activity passed in; setStatusBarTranslucent and
     * create are also the ways into the instance builder.
     */
    companion object StatusBarUtil {
        fun getStatusBarHeight(activity: Activity): Int {
            // getIdentifier returns 0 when the platform dimen is missing, and the guard then
            // leaves the height at 0 instead of looking up an invalid id.
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (resourceId > 0) {
                statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            }
            ZJLog.e("getStatusBarHeight", "" + statusBarHeight)

            return statusBarHeight
        }

        /**
         * Same lookup as getStatusBarHeight but without the zero-id guard or the log line, so a
         * missing identifier reaches getDimensionPixelSize unchecked.
         */
        fun getStatusBarHeightRes(context: Context): Int {
            val resources: Resources = context.getResources()
            return resources.getDimensionPixelSize(
                resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
            )
        }

        @JvmStatic
        fun setTransparentStatusBar(activity: Activity) {
            val sdkInt = Build.VERSION.SDK_INT
            val window = activity.window
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Starts from the current visibility and ORs bits in, so flags set earlier by
                // other code survive; setTranslucentStatusBar instead replaces the whole value.
                var uiVisibility = window.decorView.systemUiVisibility
                uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                uiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.decorView.systemUiVisibility = uiVisibility
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }

        @JvmStatic
        fun setStatusBarColor3(activity: Activity, statusColor: Int) {
            // statusColor is a colour resource id, not a colour value; resources.getColor turns it
            // into ARGB.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.statusBarColor = activity.resources.getColor(statusColor)
            } else {
                // Before Lollipop the window cannot colour the bar itself, so it is made
                // translucent and StatusBarTint is given the colour as its tint.
                StatusBarUtil.setTranslucentStatusBar(activity)
                val tintManager = StatusBarTint(activity)
                tintManager.setTintEnabled(true)
                tintManager.setTintColor(activity.resources.getColor(statusColor))
            }
        }

        @JvmStatic
        fun setStatusBarTranslucent(activity: Activity, isTranslucent: Boolean) {
            // True lays content under a transparent bar. False goes through a fresh helper whose
            // fields are all defaults, so its apply() runs only applyTranslucentFlags with
            // darkMode false.
            if (isTranslucent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.window.statusBarColor = Color.TRANSPARENT
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    // Adds a transparent view of status-bar height to the decor view.
                    val content: ViewGroup = activity.window.decorView as ViewGroup
                    val statusLayoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity))
                    val statusView = View(activity)
                    statusView.setBackgroundColor(Color.TRANSPARENT)
                    content.addView(statusView, statusLayoutParams)
                }
            } else {
                create(activity).apply()
            }

        }

        /** The status bar in colour resource statusColor, with dark icons when isDarkMode. */
        @JvmStatic
        fun setStatusBarColor(activity: Activity, isDarkMode: Boolean, statusColor: Int) =
            setStatusBarDarkMode(activity, isDarkMode, statusColor)

        /** The status bar in colour resource statusColor. */
        @JvmStatic
        fun setStatusBarColor(activity: Activity, statusColor: Int) = setStatusBarColor3(activity, statusColor)

        /**
         * Exceptions from the colour lookup or the vendor reflection are caught and logged, so a
         * failure leaves the bar partly configured rather than crashing.
         */
        @JvmStatic
        fun setStatusBarDarkMode(context: Activity, isDarkMode: Boolean, statusColor: Int) {
            try {
                if (!isDarkMode) {
                    setStatusBarColor3(context, statusColor);
                    // Replaces every visibility bit with LAYOUT_STABLE alone, which clears
                    // LIGHT_STATUS_BAR (light icons) and any layout-fullscreen flag set earlier.
                    context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    setStatusBarColor3(context, statusColor)
                    val sdkInt: Int = Build.VERSION.SDK_INT
                    // Vendor checks come first because those builds are handled by reflection on
                    // their own flags; the Boolean results of both helpers are ignored here.
                    if (PhoneUtils.instance.isXiaomi()) {
                        setMiuiDarkIcon(context, isDarkMode)
                    } else if (PhoneUtils.instance.isMeizu()) {
                        setMeizuDarkIcon(context, isDarkMode)
                    } else {
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            val window = context.window
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                        } else {
                            // Below M there is no LIGHT_STATUS_BAR flag, so the colour is replaced
                            // with the R.color.color_989898 resource instead of darkening the
                            // icons.
                            setStatusBarColor3(context, R.color.color_989898);
                        }
                    }
                    //Android 6.0 及以上设置状态栏深色图标
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        // Runs after whichever branch was taken, so on M and above the visibility
                        // ends as LIGHT_STATUS_BAR alone, replacing any value a vendor helper set.
                        context.getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    }
                }
            } catch (e: Exception) {
                ZJLog.d("StatusBarUtil", "error = " + e.message)
            }
        }

        //小米通过flag位来达到的
        private fun setMiuiDarkIcon(activity: Activity, darkIcon: Boolean): Boolean {
            // Returns true only when the reflective setExtraFlags call succeeds; on builds without
            // that class the lookup throws and the method returns false with nothing changed.
            val window = activity.window
            if (window != null) {
                val clazz = window.javaClass
                try {
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(layoutParams)
                    val m = clazz.getMethod(
                        "setExtraFlags", *arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                    if (darkIcon) {
                        // setExtraFlags takes a value and a mask. Passing the flag as both sets
                        // its bits, while passing 0 with the flag as mask clears only those bits.
                        m.invoke(window, darkModeFlag, darkModeFlag) //黑色字体
                    } else {
                        m.invoke(window, 0, darkModeFlag) //清除黑色字体
                    }
                } catch (e: java.lang.Exception) {
                    return false
                }
                // The visibility step is in its own try so a failure there does not change the
                // true result of the earlier reflective step.
                try {
                    //Android 6.0 及以上同时设置系统标志
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (darkIcon) {
                            activity.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //状态栏黑色字体
                        } else {
                            activity.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_VISIBLE //恢复状态栏白色字体
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
                return true
            }
            return false
        }


        //魅族通过flag位来达到的
        private fun setMeizuDarkIcon(activity: Activity, darkIcon: Boolean): Boolean {
            // Reflectively flips one bit in a private meizuFlags field of the window attributes.
            // It returns false when either field is missing or inaccessible.
            val window = activity.window
            if (window != null) {
                try {
                    val lp = window.attributes
                    val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags =
                        WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    // The flag constant is static, so it is read with a null receiver, while
                    // meizuFlags is read from this window's attributes object.
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)
                    if (darkIcon) {
                        // For example, with meizuFlags 0b0100 and bit 0b0001, dark gives 0b0101
                        // and light gives 0b0100, leaving the other bits unchanged.
                        value = value or bit
                    } else {
                        value = value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    // Assigning the modified attributes back is what makes the window apply the
                    // new flag value.
                    window.attributes = lp
                    return true
                } catch (e: java.lang.Exception) {
                }
            }
            return false
        }

        // 获取 ActionBar 高度
        fun getActionBarHeight(context: Context): Int {
            // If the theme does not define actionBarSize, typedValue.data stays 0 and the result
            // is 0. Otherwise the stored dimension is converted, e.g. 56dp at density 3 gives
            // 168px.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
        }

        /**
         * Makes the status bar and navigation bar transparent and lets content lay out under both.
         * Before Lollipop only the two translucent window flags can be set.
         */
        fun setTransparentSystemBars(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                val attributes = window.attributes
                // The translucent-navigation attribute flag is set alongside the transparent
                // navigationBarColor assigned below.
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION

                window.attributes = attributes
                val visibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                window.decorView.systemUiVisibility = visibility

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val attributes = window.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                window.attributes = attributes
            }
        }

        /**
         * Unlike setTransparentStatusBar, this replaces the whole visibility value instead of
         * ORing into it.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        fun setTranslucentStatusBar(activity: Activity) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT

            } else {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }

        /**
         * Entry point for the builder style; each call returns a new, unconfigured helper.
         */
        @JvmStatic
        fun create(activity: Activity): StatusBarHelper {
            return StatusBarHelper(activity)
        }

        /**
         * 针对根布局是 DrawerLayout 且 Activity 需要与 StatusBar 融为一体的
         */
        @JvmStatic
        fun fitSystemWindows(activity: Activity) {
            // Acts on the first child of android.R.id.content, the root of the activity's own
            // layout, and does nothing when no layout has been set.
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            val rootView = content.getChildAt(0)
            if (rootView != null) {
                rootView.fitsSystemWindows = true
                if (rootView is DrawerLayout) {
                    // With clipToPadding off, the drawer's children can draw into the top inset
                    // area instead of being cut at the padding.
                    rootView.clipToPadding = false
                }
            }
        }
    }

    /*去除 ActionBar 的阴影*/
    fun removeActionBarShadow(): StatusBarHelper {
        // The AppCompatActivity cast happens only on Lollipop and above, so a plain Activity fails
        // with ClassCastException only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val supportActionBar: ActionBar? = (activity as AppCompatActivity).getSupportActionBar()
            if (supportActionBar != null) {
                supportActionBar.elevation = 0f
            }

        }
        return this
    }

    /**
     * Uses the Activity passed in and ignores this helper's own activity and fields; the flags
     * hide both bars, and IMMERSIVE_STICKY lets a swipe show them briefly.
     */
    fun setFullScreen(context: Activity) {
        context.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
        )
    }


    /**
     * Also ignores this helper's state. On R and above a null insetsController makes both steps
     * no-ops, and swiping shows the bars temporarily.
     */
    fun hideSystemBars(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = activity.window.insetsController
            windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // FLAG_FULLSCREEN is a window flag, added alongside the visibility flags only on the
            // pre-R path.
            activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Order matters. Translucent flags go first so the content lays out under the bar. The colour
     * and background views follow, then the drawer fitting. Action bar padding comes last and
     * replaces the top padding set by the colour or background step.
     */
    fun apply() {
        // 设置透明状态栏
        applyTranslucentFlags(activity)

        // A null colour skips this step, while any Int, including opaque white (-1), is applied.
        statusBarColor?.let {
            applyColorWithPadding(activity, it)
        }

        // background 可生成渐变背景
        background?.let {
            applyBackground(activity, it)
        }


        // Activity具备DrawerLayout
        if (drawerLayout) {
            fitSystemWindows(activity)
        }

        // Activity存在actionBar
        if (actionBarPadding) {
            // Worked example: status bar 72px and actionBarSize 56dp at density 3 (168px) give a
            // top padding of 240px.
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
            val actionBarHeight: Int = getActionBarHeight(activity)

            contentView.setPadding(
                0,
                StatusBarUtil.getStatusBarHeight(activity) + actionBarHeight,
                0,
                0
            )
        }
    }

    /**
     * @param drawerLayout 根布局是否为 DrawerLayout
     * @param viewId DrawerLayout 中内容 View 的 id
     */
    fun setDrawerLayout(drawerLayout: Boolean, viewId: Int): StatusBarHelper {
        // Both values are only stored and take effect at apply(); viewId must name a direct child
        // of the DrawerLayout root.
        this.drawerLayout = drawerLayout
        this.drawerViewId = viewId
        return this
    }


    fun getStatusBarColor(): Int? {
        return statusBarColor
    }


    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor2(color: Int): StatusBarHelper {
        // The value is a colour Int, not a resource id, and it is used as-is by
        // applyColorWithPadding.
        this.statusBarColor = color
        return this
    }


    fun getBackground(): Drawable? {
        return background
    }

    fun setBackground(background: Drawable?): StatusBarHelper {
        this.background = background
        return this
    }

    fun setDarkMode(darkMode: Boolean): StatusBarHelper {
        this.darkMode = darkMode
        return this
    }

    fun getActionBarPadding(): Boolean {
        return actionBarPadding
    }

    fun getDrawerLayout(): Boolean {
        return drawerLayout
    }


    /**
     * 给内容区域设置状态栏与 ActionBar 高度之和的顶部 padding
     */
    fun setActionBarPadding(actionBarPadding: Boolean): StatusBarHelper {
        // This flag only controls the padding step that apply() runs last.
        this.actionBarPadding = actionBarPadding
        return this
    }


    /**
     * 给StatusBar设置颜色
     */
    private fun applyColorWithPadding(activity: Activity, color: Int) {

        // Fills the status-bar area with a solid colour while keeping content below it, either by
        // a coloured view or by padding plus window colour.
        val sdkInt = Build.VERSION.SDK_INT
        // 有DrawerLayout时特殊处理
        if (drawerLayout) {
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
            // The root is cast to DrawerLayout below, so a different root type throws
            // ClassCastException.
            val rootView = contentView.getChildAt(0)


            val contentHolder = LinearLayout(activity)
            contentHolder.orientation = LinearLayout.VERTICAL

            val statusBarView = View(activity)
            val statusLayoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity))
            statusBarView.setBackgroundColor(color)
            contentHolder.addView(statusBarView, statusLayoutParams)


            val drawer: DrawerLayout = rootView as DrawerLayout
            // Must resolve to a view that is currently a direct child of the drawer; removing and
            // re-adding it moves it under the coloured strip inside a vertical LinearLayout.
            val drawerView: View = activity.findViewById(drawerViewId)
            drawer.removeView(drawerView)
            contentHolder.addView(drawerView, drawerView.layoutParams)
            // Index 0 makes the wrapper the first child, so it is drawn beneath the drawer panels
            // that follow it in the child list.
            drawer.addView(contentHolder, 0)

        } else {
            val decorView = this.activity.window.decorView
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
            // The top padding keeps content from sitting under the bar that applyTranslucentFlags
            // made drawable-over.
            contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(this.activity), 0, 0)

            // From Lollipop on the window paints the colour into the bar area directly, replacing
            // the transparent colour applyTranslucentFlags set.
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.statusBarColor = color
            } else {
                // Pre-Lollipop, a coloured view of status-bar height is added to the decor view
                // and sits over the translucent bar.
                val content: ViewGroup = this.activity.window.decorView as ViewGroup
                val statusView = View(activity)
                val statusLayoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity))
                statusView.setBackgroundColor(color)
                content.addView(statusView, statusLayoutParams)
            }

        }
    }


    /**
     * 给StatusBar设置背景色或者渐变色背景
     */
    private fun applyBackground(activity: Activity, drawable: Drawable) {

        // One view of status-bar height carries the drawable; it is placed either in the drawer
        // wrapper or on the decor view.
        val statusBar = View(activity)
        val statusBarLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            StatusBarUtil.getStatusBarHeight(activity)
        )

        statusBar.background = drawable

        if (drawerLayout) {
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)

            // 获取原始ContentView
            val rootView = contentView.getChildAt(0)

            // 重新组织。
            val contentHolder = LinearLayout(activity)
            contentHolder.orientation = LinearLayout.VERTICAL

            // 放入状态栏占位View
            contentHolder.addView(statusBar, statusBarLayoutParams)

            // Same rewrapping as in applyColorWithPadding, with the same preconditions on the root
            // type and drawerViewId.
            val drawer = rootView as DrawerLayout
            // 获取 侧滑 LeftDrawer内容页面
            val drawerView: View = activity.findViewById(drawerViewId)
            // 将内容View从DrawerLayout移除
            drawer.removeView(drawerView)


            // 新添加的内容view添加到内容区域
            contentHolder.addView(drawerView, drawerView.getLayoutParams())

            // 重新绑定到ContentView
            drawer.addView(contentHolder, 0)
        } else {
            val decorView = this.activity.window.decorView as ViewGroup
            // Appended last to the decor view, so it draws over the top strip, while the padding
            // below keeps content under it.
            decorView.addView(statusBar, statusBarLayoutParams)
            val decorView1: View = this.activity.window.decorView
            val contentView = decorView1.findViewById<ViewGroup>(android.R.id.content)
            contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(this.activity), 0, 0)
        }

    }

    /**
     * 设置 全透明状态栏 和 darkMode时文字图标颜色
     */
    private fun applyTranslucentFlags(activity: Activity) {
        // On Lollipop and above, both option values include LAYOUT_FULLSCREEN, LIGHT_STATUS_BAR
        // and LAYOUT_STABLE. darkMode only adds IMMERSIVE_STICKY and HIDE_NAVIGATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            val decorView: View = window.decorView
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            val option = if (darkMode)
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            else
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // FLAG_TRANSLUCENT_STATUS is cleared because while it is set the window's
            // statusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = option
            //由 window 负责绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            val window = activity.window
            val attributes = window.attributes
            // Below Lollipop only the translucent status flag can be set, ORed into the existing
            // attribute flags.
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            window.attributes = attributes

            // Without darkMode the pre-Lollipop visibility is left untouched.
            if (darkMode) {
                val decorView: View = window.decorView
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
    }
}
