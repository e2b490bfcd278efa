/*
 * Supplies the concrete binding for the landscape control layout. At construction, mapBindings
 * walks the inflated tree once and collects 41 views into an array, finding them by tag or through
 * the id table below, and the private constructor passes them in a fixed order to the base
 * constructor. The layout binds no expressions, so the four variable setters only store references
 * and executeBindings only clears the dirty flag. A single dirty-flag field, guarded by the
 * instance monitor, records whether a rebind is pending.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class LandscapelivevideocontrolBindingImpl extends LandscapelivevideocontrolBinding {

    /**
     * There are no included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because the
     * root and mboundView1 are located by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Every slot number must stay below the 41 passed to mapBindings. For example,
        // land_left_rocker goes to slot 4, which the private constructor casts to RockerView and
        // passes as leftRocker.
        sViewsWithIds.put(R.id.land_visual_doorbell_status, 2);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 3);
        sViewsWithIds.put(R.id.land_left_rocker, 4);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 5);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 6);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 7);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 8);
        sViewsWithIds.put(R.id.land_right_rocker_rl, 9);
        sViewsWithIds.put(R.id.land_right_rocker, 10);
        sViewsWithIds.put(R.id.land_right_control_up_pressed_iv, 11);
        sViewsWithIds.put(R.id.land_right_control_left_pressed_iv, 12);
        sViewsWithIds.put(R.id.land_right_control_down_pressed_iv, 13);
        sViewsWithIds.put(R.id.land_right_control_right_pressed_iv, 14);
        sViewsWithIds.put(R.id.land_zoom_layout, 15);
        sViewsWithIds.put(R.id.land_small_zoom, 16);
        sViewsWithIds.put(R.id.land_big_zoom, 17);
        sViewsWithIds.put(R.id.relative_up, 18);
        sViewsWithIds.put(R.id.land_back_ll, 19);
        sViewsWithIds.put(R.id.land_camera_name, 20);
        sViewsWithIds.put(R.id.land_network_speed, 21);
        sViewsWithIds.put(R.id.screen_all_ll, 22);
        sViewsWithIds.put(R.id.screen_iv, 23);
        sViewsWithIds.put(R.id.change_inner_video_mode, 24);
        sViewsWithIds.put(R.id.move_position_3D, 25);
        sViewsWithIds.put(R.id.navigation_3d, 26);
        sViewsWithIds.put(R.id.land_control_img_rl, 27);
        sViewsWithIds.put(R.id.land_control_img, 28);
        sViewsWithIds.put(R.id.view, 29);
        sViewsWithIds.put(R.id.land_quality_btn_ll, 30);
        sViewsWithIds.put(R.id.land_current_quality_tv, 31);
        sViewsWithIds.put(R.id.relative_down, 32);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_layout, 33);
        sViewsWithIds.put(R.id.landscape_cap_img, 34);
        sViewsWithIds.put(R.id.landscape_record_video, 35);
        sViewsWithIds.put(R.id.landscape_sound_image, 36);
        sViewsWithIds.put(R.id.landscape_mic_image, 37);
        sViewsWithIds.put(R.id.landspace_noclick_image_bottom, 38);
        sViewsWithIds.put(R.id.position_3d_prompt_black_layout, 39);
        sViewsWithIds.put(R.id.position_3d_prompt_layout, 40);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public LandscapelivevideocontrolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: slot 0 is the root, slot 1 is the tagged LinearLayoutCompat, and
        // slots 2 to 40 come from sViewsWithIds. A view missing from the inflated tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LandscapelivevideocontrolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching base parameter, so a view of another class
        // under that id throws ClassCastException here. Passing 0 local fields means no observable
        // object is tracked.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.torrelia.hubiotmodule.view.RockerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.torrelia.hubiotmodule.view.RockerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[26]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[29]
            );
        // Clears the tags used to find rootLayout and mboundView1. This must happen before
        // setRootTag, which puts this binding on the same root view; clearing afterwards would
        // erase it.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so the flag alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as assigned in the generated BR class
        boolean variableSet = true;
        // Each branch casts and delegates to the typed setter, and a value of the wrong type
        // throws ClassCastException. For example, setVariable(17, "cam1") stores "cam1" as
        // mDeviceId and returns true, while an unmatched id such as 3 returns false and stores
        // nothing.
        if (49 == variableId) {
            setDeviceInfo((ptz.DeviceInfo) variable);
        }
        else if (51 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else if (17 == variableId) {
            setDeviceId((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfo(@Nullable ptz.DeviceInfo DeviceInfo) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, because
        // executeBindings reads none of the variables.
        this.mDeviceInfo = DeviceInfo;
    }
    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
    }
    @Override
    public void setDeviceId(@Nullable java.lang.String DeviceId) {
        this.mDeviceId = DeviceId;
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.grouping.ui.GroupVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and touches no views, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
