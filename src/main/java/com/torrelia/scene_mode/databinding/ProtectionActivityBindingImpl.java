/*
 * Keeps the protection screen's RecyclerView adapter in step with the view model's items list.
 * setViewModel and change notices from the list set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, watches the current list as local
 * field 0 and calls ProtectionActivity.setAdapterForRv. The activity variable is stored but drives
 * no binding.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.BR;

public class ProtectionActivityBindingImpl extends ProtectionActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root LinearLayout is slot 0 and the RecyclerView is slot 1, found by its tag, so
        // neither appears here.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.mode_title_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProtectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the RecyclerView and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProtectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the adapter setter runs once even with no view model,
        // receiving null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-flag and lies inside the 0xd mask, so every binding runs again.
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
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.scene_mode.ProtectionActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrelia.scene_mode.viewModel.ProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.scene_mode.ProtectionActivity Activity) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads the activity.
        this.mActivity = Activity;
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x4, which lies inside the 0xd mask, so the list is read again on the next
            // bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.ProtectionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.ProtectionModel> List, int fieldId) {
        // Only BR._all marks the list dirty; returning true lets the base class schedule a rebind.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps any change that arrives
            // mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.ProtectionModel> list = null;
        com.torrelia.scene_mode.viewModel.ProtectionViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, which leaves out 0x2. For example, flags of 0x2 alone give 0x2 &
        // 0xd = 0, so nothing is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model, list stays null and the adapter setter receives null.
                if (viewModel != null) {
                    // read viewModel.items
                    list = viewModel.items;
                }
                // Watches the current list under local field 0 so its changes reach onFieldChange;
                // passing null drops the watch on any earlier list.
                updateRegistration(0, list);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the adapter is refreshed whenever the list
            // was read again.
            com.torrelia.scene_mode.ProtectionActivity.setAdapterForRv(this.recyclerView, list);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.list
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
