/*
 * Connects the playback layout to its binding. The static tables tell mapBindings where each
 * id-bearing view and the one included landscape-control layout go in a 25-slot array, and the
 * constructor casts those slots into the superclass fields. One dirty-flag word, guarded by the
 * object's lock, is shared by invalidateAll, hasPendingBindings and executeBindings. The only
 * bound work is giving the included control binding a Context taken from this root view and then
 * running that binding's own pending bindings.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;

public class ActivityMultiplePlayBackBindingImpl extends ActivityMultiplePlayBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots must match the count passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 24 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include sits directly in the root view (slot 0), and its binding object is stored in
        // slot 1, which the constructor casts to the include's binding type.
        sIncludes.setIncludes(0, 
            new String[] {"multiscreen_land_video_control"},
            new int[] {1},
            new int[] {com.torrelia.hubiotmodule.R.layout.multiscreen_land_video_control});
        // Each id is paired with the slot the constructor reads it from, so these numbers must
        // stay in step with the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.title_layout, 2);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.back_iv, 3);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.device_name_tv, 4);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.gesture_navigation, 5);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.sub_device_name, 6);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.date_and_time, 7);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.view_pager2, 8);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.speaker_btn, 9);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.video_ic_speed_view, 10);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.video_ic_calendar_view, 11);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.video_ic_time_view, 12);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.playback_ic_delete_view, 13);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.channel_indicator, 14);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.landscape_screen_btn, 15);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_set_fun_layout, 16);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_speaker_btn, 17);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_video_ic_speed_view, 18);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_video_ic_calendar_view, 19);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_video_ic_time_view, 20);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.land_playback_ic_delete_view, 21);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.not_subdevice_layout, 22);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.empty_device_img, 23);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.select_sub_device_button, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMultiplePlayBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once to fill the slot array, then chains to the private
        // constructor that unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMultiplePlayBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field id 0 is the included control
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.torrelia.hubiotmodule.view.ChannelSelectIndicator) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        setContainedBinding(this.landControlBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough, because that pass sets the context
                // and also executes the include, which covers what a 0x1 pass would do.
                mDirtyFlags = 0x2L;
        }
        landControlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start with every bit set, so this reports true until the first executeBindings
        // clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a change pending only in the include still counts as pending
        // for this binding.
        if (landControlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, without storing the value or marking anything dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include observes on the same lifecycle.
        landControlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onLandControlChanged((com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLandControlChanged(com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding LandControl, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while bindings
        // run sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so the include
        // gets the root's context. After only an include change the flags are 0x1, and this step
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            landControlBinding.setContext(getRoot().getContext());
        }
        // Runs unconditionally, so the include's own pending bindings are applied in this pass.
        executeBindingsOn(landControlBinding);
    }
    // dirty flags: 0x1L land control changed, 0x2L invalidate all (context taken from the root view)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
