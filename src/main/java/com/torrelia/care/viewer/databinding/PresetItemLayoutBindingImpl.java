/*
 * Binds one preset list item to a PresetModel, a selected flag, a view model, an adapter and a
 * position. The model drives two visibilities, the view model's loading observable drives the
 * root's clickable state, and the adapter and position are kept only for the click callback.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the
 * bits and updates only the views whose masks match. A tap on the root calls the adapter with the
 * current position and model.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrelia.hubiotmodule.camera_device.viewModel.BasePresetPositionViewModle;

public class PresetItemLayoutBindingImpl extends PresetItemLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; the id map fills slots 3 to 6, and the root, badge and background in
     * slots 0 to 2 are found by their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_imge, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_bottom_root, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_name, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.frame, 6);
    }
    /**
     * Bits are 0x1 for the loading observable, 0x2 presetModel, 0x4 position, 0x8 adapter, 0x10
     * selected, 0x20 viewModel and 0x40 full invalidation. 0x4 and 0x8 are in no mask of
     * executeBindings, so changing position or adapter alone redraws nothing.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public PresetItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PresetItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for the loading field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.background.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        // Every mask in executeBindings (0x42, 0x52, 0x61) contains 0x40, so this first pass
        // computes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (35 == variableId) {
            setPresetModel((com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel) variable);
        }
        else if (38 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setAdapter((com.torrelia.care.viewer.preset.adapter.PresetAdapter) variable);
        }
        else if (30 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.torrelia.care.viewer.preset.adapter.PresetAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPresetModel(@Nullable com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel PresetModel) {
        this.presetModel = PresetModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change, marks bit 0x1 and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presetModelIsBeingPerformed = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        int presetModelIsBeingPerformedViewVISIBLEViewGONE = 0;
        com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel presetModel = this.presetModel;
        java.lang.Boolean selected = this.selected;
        int presetModelIsWatchedAndSelectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        BasePresetPositionViewModle viewModel = this.viewModel;
        boolean presetModelIsWatched = false;
        boolean selectedBooleanValue = false;

        if ((dirtyFlags & 0x52L) != 0) {


                if ((dirtyFlags & 0x42L) != 0) {
                    // A null model leaves the flag false, so the background is GONE.
                    if (presetModel != null) {
                        // read presetModel.isBeingPerformed
                        presetModelIsBeingPerformed = presetModel.isBeingPerformed();
                    }
                    if((dirtyFlags & 0x42L) != 0) {
                        if(presetModelIsBeingPerformed) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read presetModel.isBeingPerformed ? View.VISIBLE : View.GONE
                    presetModelIsBeingPerformedViewVISIBLEViewGONE = ((presetModelIsBeingPerformed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isWatched is read whenever any 0x52 bit is dirty, even if only selected changed,
                // because the badge depends on both values.
                if (presetModel != null) {
                    // read presetModel.isWatched
                    presetModelIsWatched = presetModel.isWatched();
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(presetModelIsWatched) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(0, viewModelLoading);

                // read safeUnbox(viewModel.loading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
        }

        // Bit 0x100 is set above only when the preset is watched, so selected is unboxed (null
        // becoming false) only in that case.
        if ((dirtyFlags & 0x100L) != 0) {


                // read safeUnbox(selected), only needed while the preset is watched
                selectedBooleanValue = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // Example: watched false with selected true keeps the value false and the badge
                // GONE; watched true with selected null also gives GONE; only watched true with
                // selected true gives VISIBLE.
                if (!presetModelIsWatched) {
                    selectedBooleanValue = false;
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(selectedBooleanValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read presetModel.isWatched && selected ? View.VISIBLE : View.GONE
                presetModelIsWatchedAndSelectedViewVISIBLEViewGONE = ((selectedBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
            this.background.setVisibility(presetModelIsBeingPerformedViewVISIBLEViewGONE);
        }
        // setOnClick attaches mCallback28 to the root and sets its clickable state to the unboxed
        // loading value, false when the view model or observable is null.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback28, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.badge.setVisibility(presetModelIsWatchedAndSelectedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three values are read at tap time, so the latest setters apply without a rebind.
        com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel presetModel = this.presetModel;
        java.lang.Integer position = this.position;
        com.torrelia.care.viewer.preset.adapter.PresetAdapter adapter = this.adapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            // Skipped when no adapter is set; position may be null and is passed as is.
            adapter.onPresetClick(callbackArg_0, position, presetModel);
        }
    }
}
