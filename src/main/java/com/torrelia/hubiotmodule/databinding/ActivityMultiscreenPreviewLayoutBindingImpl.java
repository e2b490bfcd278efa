/*
 * Concrete binding for the multiscreen preview layout. The static tables place two included
 * layouts, the record-or-capture prompt and the landscape control, in slots 1 and 2 of an 18-slot
 * array, and the id-bearing views in slots 3 to 17. The constructor casts those slots into the
 * superclass fields. One dirty-flag word, guarded by the object's lock, records include changes, a
 * new Context and full invalidation. executeBindings uses it to decide whether to pass the stored
 * Context into both includes before running each include's own bindings.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;

public class ActivityMultiscreenPreviewLayoutBindingImpl extends ActivityMultiscreenPreviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots must match the count given to mapBindings: 0 is the root, 1 and 2 the
        // includes, and 3 to 17 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Both includes sit directly in the root (slot 0). Their names, slots and layout ids are
        // paired by array position, so all three arrays must be reordered together.
        sIncludes.setIncludes(0, 
            new String[] {"multi_screen_record_or_capture_prompt_layout", "multiscreen_land_video_control"},
            new int[] {1, 2},
            new int[] {com.torrelia.hubiotmodule.R.layout.multi_screen_record_or_capture_prompt_layout, com.torrelia.hubiotmodule.R.layout.multiscreen_land_video_control});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.title_layout, 3);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.back_iv, 4);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.device_name_tv, 5);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.gesture_navigation, 6);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.sub_device_name, 7);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.view_pager2, 8);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.sound_progress, 9);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.channel_indicator, 10);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.landscape_screen_btn, 11);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.speaker_btn, 12);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.screenshots_btn, 13);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.intercom_btn, 14);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.recording_btn, 15);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.lighton_btn, 16);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.new_light_setting, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMultiscreenPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMultiscreenPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the record prompt and id 1 the landscape control,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.torrelia.hubiotmodule.view.ChannelSelectIndicator) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.torrelia.framwork.view.MultiLightTimeView) bindings[17]
            , (com.torrelia.hubiotmodule.databinding.MultiScreenRecordOrCapturePromptLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        setContainedBinding(this.landVideoControl);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.recordOrCapturePrompt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8 alone, which executeBindings treats the same
                // as a new Context because its mask 0xc covers both bits.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated, so the executeBindingsOn calls later find work in each.
        recordOrCapturePrompt.invalidateAll();
        landVideoControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every bit is set at construction, so this is true until the first pass clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordOrCapturePrompt.hasPendingBindings()) {
            return true;
        }
        if (landVideoControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted, and any other id returns false; a value that is not a
        // Context makes the cast throw ClassCastException.
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Stored before the flag is raised, so the pass that the flag triggers reads the new
        // value.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of BR.context, then schedules a rebind; the includes see the Context
        // only when that pass runs.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recordOrCapturePrompt.setLifecycleOwner(lifecycleOwner);
        landVideoControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the super constructor's count of two; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onRecordPromptChanged((com.torrelia.hubiotmodule.databinding.MultiScreenRecordOrCapturePromptLayoutBinding) object, fieldId);
            case 1 :
                return onLandControlChanged((com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRecordPromptChanged(com.torrelia.hubiotmodule.databinding.MultiScreenRecordOrCapturePromptLayoutBinding RecordPrompt, int fieldId) {
        // Only a whole-binding change (BR._all) marks the record prompt dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLandControlChanged(com.torrelia.hubiotmodule.databinding.MultiscreenLandVideoControlBinding LandControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setContext during this pass raises 0x4 again, and
        // the next pass reapplies the value.
        android.content.Context context = mContext;

        // Example: after setContext the flags hold 0x4, and 0x4 & 0xc = 0x4, so both includes get
        // the Context. If only the record prompt changed, 0x1 & 0xc = 0, and only the two calls
        // below run.
        if ((dirtyFlags & 0xcL) != 0) {
            landVideoControl.setContext(context);
            recordOrCapturePrompt.setContext(context);
        }
        // Each include runs its pending bindings after it has received the Context, the prompt
        // first and then the landscape control.
        executeBindingsOn(recordOrCapturePrompt);
        executeBindingsOn(landVideoControl);
    }
    // dirty flags: 0x1L record prompt changed, 0x2L land control changed, 0x4L context set, 0x8L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
