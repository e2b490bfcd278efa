/*
 * Completes the abstract binding for live_video_land_dog_control_layout. A static table gives each
 * view with an id a slot, mapBindings walks the inflated tree once to fill a 33-slot array, and
 * the constructor casts each slot to the type the parent constructor expects. The layout has no
 * variables or observed fields, so the rebind cycle only tracks a dirty flag: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set. Every read and write of mDirtyFlags locks this object, so the flag and the rebind pass
 * see the same value.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveVideoLandDogControlLayoutBindingImpl extends LiveVideoLandDogControlLayoutBinding {

    /**
     * Null because the tree is mapped without included-layout descriptions; the nested status view
     * in slot 2 is found by its id and wrapped separately in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; slots 0 and 1 are absent because those two
        // views are reached through their tags, not their ids. For example,
        // change_inner_record_mode lands in slot 7, which the constructor casts to CheckBox for
        // changeInnerRecordMode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_visual_doorbell_dog_status, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.relative_up_dog, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_back_ll_dog, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_camera_name_dog, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_network_speed_dog, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.change_inner_record_mode, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.change_inner_screenshot_mode, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.change_inner_voice_mode, 9);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.landSoundIconDog, 10);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.view, 11);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.landCallTimerDogTv, 12);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.clLandVer, 13);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.landVerControlDogIv, 14);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vClickUp, 15);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vClickDown, 16);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.guideline3, 17);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.frWheelUpDog, 18);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.frWheepDownDog, 19);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ffWheelDogIv, 20);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.fbWheelDogIv, 21);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.rbWheelDogIv, 22);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.rfWheelDogIv, 23);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.clControlDog, 24);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.lrControlDogIv, 25);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vClickLeft, 26);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vClickRight, 27);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.guideline4, 28);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.icMusicDog, 29);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.icPlayIvDog, 30);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.icLightIvDog, 31);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.group3, 32);
    }
    /**
     * Root ConstraintLayout taken from slot 0, kept here because the parent class has no field for
     * it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveVideoLandDogControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, one more than slot 32 used for group3; adding a higher slot
        // without raising this count would put the new index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public LiveVideoLandDogControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never observing anything. Argument
        // order differs from slot order, so each cast must stay paired with that view's slot in
        // sViewsWithIds. Slot 1 holds llControlBar. Slot 2 is wrapped with
        // LiveVideoDeviceDogStatusBinding.bind only when a view was found there, otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (bindings[2] != null) ? com.torrelia.hubiotmodule.databinding.LiveVideoDeviceDogStatusBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[11]
            );
        // Slots 0 and 1 were reached through tags set on these views, and those tags are cleared
        // once mapping is done; setRootTag then marks the root so a later bind call on it can find
        // this binding.
        this.llControlBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, replacing the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Field initializers run after the superclass constructor but before the constructor body, so
     * this all-ones value lasts only until invalidateAll stores 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
