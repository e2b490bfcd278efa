/*
 * Connects a preset-screen layout and its nested NoCruiseSupportLayoutBinding to two variables, a
 * PresetFragment and a PresetPositionViewModle, and keeps the views in step with three observables
 * taken from the view model. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates just the views whose masks match. A tap on the add button goes through mCallback1 to
 * _internalCallbackOnClick, which reads the fragment at click time. The nested binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class PresetFragmentBindingImpl extends PresetFragmentBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    /**
     * Declares that view slot 1 hosts an included layout whose own binding fills slot 5;
     * mapBindings uses this to create the nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"no_cruise_support_layout"},
            new int[] {5},
            new int[] {com.torrelia.care.viewer.R.layout.no_cruise_support_layout});
        // Maps view ids to fixed slots (4, 6, 7, 8 and 9) in the bindings array so the private
        // constructor can cast each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.not_preset_layout, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.roor_layout, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_text_tv, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_img_recycler, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_fragment_group, 9);
    }
    /**
     * Bits are 0x1 for the getCruiseSupportObservable value, 0x2 for the nested binding, 0x4 for
     * loading, 0x8 for the getEmptyVisible value, 0x10 for the fragment, 0x20 for the view model
     * and 0x40 for full invalidation; starting at -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PresetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array, indexes 0 to 9,
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PresetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.torrelia.care.viewer.databinding.NoCruiseSupportLayoutBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            );
        // Clears the tag that mapBindings used to find this view.
        this.presetListView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the parent of the included binding, so a rebind requested by the
        // child is routed through this one.
        setContainedBinding(this.noCruiseSupport);
        this.addButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        noCruiseSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noCruiseSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setFragment((com.torrelia.care.viewer.preset.PresetFragment) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrelia.care.viewer.preset.PresetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noCruiseSupport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSetSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoCruiseSupport((com.torrelia.care.viewer.databinding.NoCruiseSupportLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowEmptyView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change an ObservableBoolean reports, marks bit 0x1;
     * returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModelIsSetSelected(androidx.databinding.ObservableBoolean ViewModelIsSetSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a change reported by the nested binding registered in slot 1.
     */
    private boolean onChangeNoCruiseSupport(com.torrelia.care.viewer.databinding.NoCruiseSupportLayoutBinding NoCruiseSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmptyView(androidx.databinding.ObservableBoolean ViewModelIsShowEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        int viewModelIsSetSelectedViewVISIBLEViewGONE = 0;
        com.torrelia.care.viewer.preset.PresetFragment fragment = mFragment;
        int viewModelIsShowEmptyViewViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsSetSelected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsShowEmptyView = null;
        com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle viewModel = mViewModel;
        boolean viewModelIsShowEmptyViewGet = false;
        boolean viewModelIsSetSelectedGet = false;

        // 0x6d is the union of the three observable masks; if only 0x10 (fragment) is dirty, none
        // of the view-model reads run.
        if ((dirtyFlags & 0x6dL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSetSelected
                        viewModelIsSetSelected = viewModel.getCruiseSupportObservable();
                    }
                    // Moves the slot-0 listener onto the current observable; passing null removes
                    // it, so an old view model's observable stops triggering rebinds.
                    updateRegistration(0, viewModelIsSetSelected);

                    // With a null view model or observable the value stays false, giving GONE for
                    // the list and add button; true gives VISIBLE.
                    if(viewModelIsSetSelected != null) {
                        // read viewModel.isSetSelected.get()
                        viewModelIsSetSelectedGet = viewModelIsSetSelected.get();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsSetSelectedGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isSetSelected.get() ? View.VISIBLE : View.GONE
                        viewModelIsSetSelectedViewVISIBLEViewGONE = ((viewModelIsSetSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // safeUnbox below turns a null Boolean, or a missing observable, into false
                    // before it becomes the clickable flag.
                    updateRegistration(2, viewModelLoading);

                    // read safeUnbox(viewModel.loading.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowEmptyView
                        viewModelIsShowEmptyView = viewModel.getEmptyVisible();
                    }
                    updateRegistration(3, viewModelIsShowEmptyView);

                    // The mapping is inverted here: true from getEmptyVisible hides the nested
                    // layout with GONE, while false or null shows it as VISIBLE.
                    if(viewModelIsShowEmptyView != null) {
                        // read viewModel.isShowEmptyView.get()
                        viewModelIsShowEmptyViewGet = viewModelIsShowEmptyView.get();
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelIsShowEmptyViewGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.isShowEmptyView.get() ? View.GONE : View.VISIBLE
                        viewModelIsShowEmptyViewViewGONEViewVISIBLE = ((viewModelIsShowEmptyViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Both views share one value, so they always appear and disappear together.
            this.presetListView.setVisibility(viewModelIsSetSelectedViewVISIBLEViewGONE);
            this.addButton.setVisibility(viewModelIsSetSelectedViewVISIBLEViewGONE);
        }
        // Handed over only on a fragment change or a full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            this.noCruiseSupport.setPresetFragment(fragment);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.noCruiseSupport.setPresetPositionViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.noCruiseSupport.getRoot().setVisibility(viewModelIsShowEmptyViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // setOnClick attaches mCallback1 and sets the button's clickable state to the unboxed
            // loading value; it reruns only when loading, the view model or a full invalidation is
            // dirty.
            ViewBindingAdapter.setOnClick(this.addButton, mCallback1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        // Runs the nested binding's pending work inside this pass, so its views update together
        // with these.
        executeBindingsOn(noCruiseSupport);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fragment at click time rather than bind time, so a later setFragment takes
        // effect without a rebind; with no fragment set the tap is dropped.
        com.torrelia.care.viewer.preset.PresetFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onClick(callbackArg_0);
        }
    }
}
