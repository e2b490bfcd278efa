/*
 * Lets an activity draw under a transparent or translucent status bar, then fills that strip with
 * a window color, a colored view or a drawable. It pads the content so the bar does not cover it.
 * A caller creates the helper for one activity, sets options on the returned instance and calls
 * apply, which runs the steps in a fixed order. Drawer mode wraps a content view inside the
 * DrawerLayout under a status-height spacer instead of padding the content frame. A color of -1 or
 * a null drawable means that fill step is skipped.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;

public class StatusBarHelper {
    private Activity activity;
    /**
     * Id of the view that drawer mode moves under the spacer. It must be a direct child of the
     * DrawerLayout, because it is removed from that layout before being re-added.
     */
    private int contentId;
    private Drawable backgroundDrawable;
    /**
     * -1 marks no color, so apply skips the color step.
     */
    private int statusBarColor = -1;
    private boolean drawerEnabled;
    private boolean actionBarEnabled;
    /**
     * When true, the translucency step also hides the navigation bar in sticky immersive mode.
     */
    private boolean darkMode;

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's action bar size and converts it to pixels for this display; apply
        // uses it for the extra top padding.
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }
    private void setupDrawerLayout(Activity activity) {
        // Makes the first child of the content frame fit system windows, and lets a DrawerLayout
        // draw its children into that padding.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        View content = rootView.getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(true);
            if (content instanceof DrawerLayout) {
                DrawerLayout drawer = (DrawerLayout) content;
                drawer.setClipToPadding(false);
            }
        }
    }
    private void applyStatusBarColor(Activity activity, int statusBarColor) {
        int systemVersion = Build.VERSION.SDK_INT;
        // Drawer mode assumes the content frame's first child is a DrawerLayout; otherwise the
        // cast below fails.
        if (isDrawerEnabled()) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            View statusView = new View(activity);
            ViewGroup.LayoutParams statusParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            statusView.setBackgroundColor(statusBarColor);
            container.addView(statusView, statusParams);
            DrawerLayout rootView = (DrawerLayout) content;
            View childView = activity.findViewById(contentId);
            // The child is detached first because a view can have only one parent. The wrapper
            // then goes in at index 0, the DrawerLayout's main-content position.
            rootView.removeView(childView);
            container.addView(childView, childView.getLayoutParams());
            rootView.addView(container, 0);
        } else {
            ViewGroup rootView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Pads the content by the status bar height so it starts below the bar it may now draw
            // under.
            rootView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            // API 21 and up can color the bar itself. Older versions instead get a colored
            // status-height view added to the decor view.
            if (systemVersion >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                //SDK版本<21
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                View statusView = new View(activity);
                ViewGroup.LayoutParams statusParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
                statusView.setBackgroundColor(statusBarColor);
                decorView.addView(statusView, statusParams);
            }
        }
    }

    /**
     * Shows the drawable on a status-height view, either in the drawer wrapper or on the decor
     * view with the content padded below it. If a color was also set, each fill step adds its own
     * view.
     */
    private void applyStatusBarDrawable(Activity activity, Drawable drawable) {
        View statusView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusView.setBackground(drawable);
        if (isDrawerEnabled()) {
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(statusView, layoutParams);
            DrawerLayout rootView = (DrawerLayout) content;
            View childView = activity.findViewById(contentId);
            rootView.removeView(childView);
            container.addView(childView, childView.getLayoutParams());
            rootView.addView(container, 0);
        } else {
            ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
            decorView.addView(statusView, layoutParams);
            ViewGroup masterView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            masterView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
        }
    }

    private void setTranslucentStatus(Activity activity) {
        int systemVersion = Build.VERSION.SDK_INT;
        // On API 21 and up, the layout flags let content extend beneath a transparent bar whose
        // background the window draws. The translucent flag is cleared because the status bar
        // color is ignored while it is set.
        if (systemVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = darkMode ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //SDK版本<21
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Before API 21, the translucent flag alone makes content draw under the status bar.
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
            if (darkMode) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. If the resource is missing, 0 is
        // returned and no space is reserved. Each call also writes an error-level log line.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        ZJLog.e("getStatusBarHeight", "" + result);

        return result;
    }

    public void apply() {
        // Translucency comes first so the later steps can reserve the space the content now
        // occupies.
        setTranslucentStatus(activity);
        if (statusBarColor != -1) {
            applyStatusBarColor(activity, statusBarColor);
        }
        if (backgroundDrawable != null) {
            applyStatusBarDrawable(activity, backgroundDrawable);
        }
        if (isDrawerEnabled()) {
            setupDrawerLayout(activity);
        }
        // Runs last, so its top padding of status bar plus action bar height replaces any
        // status-only padding set above.
        if (isActionBarEnabled()) {
            ViewGroup masterView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            masterView.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }
    }


    public static StatusBarHelper create(Activity activity) {
        // Same as the constructor; it returns a new helper so setters can be chained before apply.
        return new StatusBarHelper(activity);
    }


    public StatusBarHelper setDarkMode(boolean darkMode) {
        // Only affects apply calls made after it.
        this.darkMode = darkMode;
        return this;
    }

    /**
     * 是否启用了ActionBar
     */
    public boolean isActionBarEnabled() {
        return actionBarEnabled;
    }



    /**
     * 是否启用了DrawerLayout
     */
    public boolean isDrawerEnabled() {
        // apply and both fill steps read this flag to choose drawer wrapping over padding the
        // content frame.
        return drawerEnabled;
    }
}
