/*
 * Turns the landscape control layout into bindings. mapBindings walks the root once and fills a
 * 39-slot array in which tagged views and id-bearing views land at fixed indexes; the constructor
 * hands those slots to the parent's fields. setVariable routes by numeric variable id to plain
 * setters that only store values. Dirty flags start set and invalidateAll sets them again, but
 * executeBindings only clears them, so no values are pushed into views here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.databinding.LiveVideoDeviceStatusBinding;

import z8.CallState;

public class LiveVideoLandControlLayoutBindingImpl extends LiveVideoLandControlLayoutBinding  {

    /**
     * sIncludes is null, so mapBindings is told of no included layouts; the constructor still
     * passes slots 2 and 3 to nested bind calls when they are filled.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0, 1 and 3 are absent here and
     * are filled by mapBindings from the layout's binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.land_visual_doorbell_status, 2);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 4);
        sViewsWithIds.put(R.id.land_left_rocker, 5);
        // The pressed-state image ids fill slots 6 to 9, which the constructor assigns to the
        // landLeftControl up, left, down and right fields in that order.
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 6);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 7);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 8);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_zoom_layout, 10);
        sViewsWithIds.put(R.id.land_small_zoom, 11);
        sViewsWithIds.put(R.id.land_big_zoom, 12);
        sViewsWithIds.put(R.id.relative_up, 13);
        sViewsWithIds.put(R.id.land_back_ll, 14);
        sViewsWithIds.put(R.id.land_camera_name, 15);
        sViewsWithIds.put(R.id.land_network_speed, 16);
        sViewsWithIds.put(R.id.screen_all_ll, 17);
        sViewsWithIds.put(R.id.screen_iv, 18);
        sViewsWithIds.put(R.id.change_inner_video_mode, 19);
        sViewsWithIds.put(R.id.move_position_3D, 20);
        sViewsWithIds.put(R.id.navigation_3d, 21);
        sViewsWithIds.put(R.id.navigation_3d_view, 22);
        sViewsWithIds.put(R.id.landZoomIcon, 23);
        sViewsWithIds.put(R.id.landSoundIcon, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.land_quality_btn_ll, 26);
        sViewsWithIds.put(R.id.land_current_quality_tv, 27);
        sViewsWithIds.put(R.id.landCallTimerTv, 28);
        sViewsWithIds.put(R.id.relative_down, 29);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_layout, 30);
        sViewsWithIds.put(R.id.land_video_ic_buzzer_countdown, 31);
        sViewsWithIds.put(R.id.landscape_cap_img, 32);
        sViewsWithIds.put(R.id.landscape_record_video, 33);
        sViewsWithIds.put(R.id.landscape_mic_image, 34);
        sViewsWithIds.put(R.id.landMicSwitch, 35);
        sViewsWithIds.put(R.id.landCameraSwitch, 36);
        sViewsWithIds.put(R.id.position_3d_prompt_black_layout, 37);
        sViewsWithIds.put(R.id.position_3d_prompt_layout, 38);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @Nullable
    public final LandFishModeLiveControlBinding mboundView3;

    public LiveVideoLandControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count and must exceed the highest index used, 38; mapBindings returns the
        // array that the second constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public LiveVideoLandControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so each slot index must pair with the
        // right field; the 0 local field count means no observable fields are watched, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.torrelia.hubiotmodule.view.RockerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , bindings[2] != null ? LiveVideoDeviceStatusBinding.bind((View) bindings[2]) : null
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[25]
            );
        // Clearing the tag removes the binding marker mapBindings used to find this view, leaving
        // the tag free for other use.
        this.landRoot.setTag(null);
        // Stays null when slot 3 was not filled, so callers must null-check mboundView3.
        this.mboundView3 = bindings[3] != null ? LandFishModeLiveControlBinding.bind((View) bindings[3]) : null;
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind pass, leaving hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell whether the
        // variable applied; a known id with a value of the wrong type throws ClassCastException
        // from the cast.
        boolean variableSet = true;
        if (50 == variableId) {
            setCallState((CallState) variable);
        }
        else if (52 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else if (18 == variableId) {
            setDeviceId((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallState(@Nullable CallState CallState) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so views do not
        // react to this call.
        this.mCallState = CallState;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setViewModel(@Nullable com.torrelia.grouping.ui.GroupVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setDeviceId(@Nullable java.lang.String DeviceId) {
        this.mDeviceId = DeviceId;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is read from the four variables here.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs right after the parent constructor returns, so every bit is set until
     * the constructor body's invalidateAll replaces the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
