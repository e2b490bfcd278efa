/*
 * Concrete binding for no_cruise_support_layout that keeps the click handling of the recovery and
 * correction areas in step with the view model's loading observable. Setting either variable ORs a
 * bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later swaps
 * the flags to zero, reads loading, registers for its changes as local field 0 and reapplies both
 * click listeners. Clicks go through two numbered callbacks into _internalCallbackOnClick, which
 * forwards them to the current fragment. The bits are 0x1 for loading changed, 0x2 for fragment
 * set, 0x4 for view model set and 0x8 for full invalidate.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModle;

public class NoCruiseSupportLayoutBindingImpl extends NoCruiseSupportLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 are not listed here; those
     * three views have their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.direction_recovery_iv, 3);
        sViewsWithIds.put(R.id.position_correction_tv, 4);
        sViewsWithIds.put(R.id.edit_preset_iv, 5);
        sViewsWithIds.put(R.id.preset_edit_tv, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Callback ids 1 and 2 identify the recovery and correction areas in _internalCallbackOnClick.
     * Both are created once and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NoCruiseSupportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two clickable areas and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoCruiseSupportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the loading observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.recoveryArea.setTag(null);
        this.correctionArea.setTag(null);
        // Ties the root view back to this binding after the tags used to find the views are
        // cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        // Runs last, so both callbacks exist before the first binding pass uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but it lies inside the 0xd mask, so the next pass rereads
                // loading and reapplies both listeners.
                mDirtyFlags = 0x8L;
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
        // Id 39 goes to the fragment setter and 40 to the view model setter. Any other id returns
        // false, so callers know this layout has no such variable.
        if (39 == variableId) {
            setPresetFragment((com.torrelia.care.viewer.preset.PresetFragment) variable);
        }
        else if (40 == variableId) {
            setPresetPositionViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresetPositionViewModel(@Nullable com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle PresetPositionViewModel) {
        this.mPresetPositionViewModel = PresetPositionViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so a new view model causes its loading field to be
            // reread and re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPresetFragment(@Nullable com.torrelia.care.viewer.preset.PresetFragment PresetFragment) {
        this.mPresetFragment = PresetFragment;
        synchronized(this) {
            // 0x2 is outside the 0xd mask, so a new fragment alone does not reapply the listeners.
            // It still takes effect because the callbacks read mPresetFragment at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading observable registered in executeBindings, is handled.
        // Returning false for any other id means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresetPositionViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresetPositionViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> PresetPositionViewModelLoading, int fieldId) {
        // Marking 0x1 and returning true lets the base class schedule a pass that rereads
        // loading.get().
        if (fieldId == 0) {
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
        // Flags are read and cleared in one locked step, so bits set by a setter during this pass
        // start another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePresetPositionViewModle presetPositionViewModel = mPresetPositionViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> presetPositionViewModelLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresetPositionViewModelLoadingBoolean = false;

        // 0xd covers 0x1, 0x4 and 0x8. Example: after setPresetFragment alone, dirtyFlags is 0x2,
        // 0x2 & 0xd is 0, and nothing is touched. After a loading change it is 0x1, and both
        // listeners are reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
                if (presetPositionViewModel != null) {
                    // read presetPositionViewModel.loading
                    presetPositionViewModelLoading = presetPositionViewModel.getLoading();
                }
                // Runs even when the view model is null, so a registration on an earlier loading
                // field is replaced by one on null.
                updateRegistration(0, presetPositionViewModelLoading);

                // safeUnbox turns a null Boolean into false. A missing view model, a missing field
                // and a missing value all leave the flag false.
                if (presetPositionViewModelLoading != null) {
                    // read presetPositionViewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxPresetPositionViewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(presetPositionViewModelLoading.get());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The third argument sets whether the area is clickable, and it comes from the loading
            // value.
            ViewBindingAdapter.setOnClick(this.recoveryArea, mCallback1, androidxDatabindingViewDataBindingSafeUnboxPresetPositionViewModelLoadingBoolean);
            ViewBindingAdapter.setOnClick(this.correctionArea, mCallback2, androidxDatabindingViewDataBindingSafeUnboxPresetPositionViewModelLoadingBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 is the recovery area and case 2 the correction area. Both pass the clicked
            // view to the same fragment handler, which has to tell them apart by that view.
            case 1: {
                // localize variables for thread safety
                com.torrelia.care.viewer.preset.PresetFragment presetFragment = mPresetFragment;
                boolean presetFragmentJavaLangObjectNull = false;

                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    // When the fragment is null, the click is dropped without error.
                    presetFragment.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.torrelia.care.viewer.preset.PresetFragment presetFragment = mPresetFragment;
                boolean presetFragmentJavaLangObjectNull = false;

                presetFragmentJavaLangObjectNull = (presetFragment) != (null);
                if (presetFragmentJavaLangObjectNull) {
                    presetFragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
