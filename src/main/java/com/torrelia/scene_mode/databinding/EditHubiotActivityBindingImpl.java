/*
 * Binds the edit hub IoT screen. A view model set through setVariable or setViewModel raises bits
 * in mDirtyFlags and requests a rebind, and so does a change in the view model's items list.
 * executeBindings then reads the flags once, watches the current list and hands it to
 * EditHubIotActivity.setAdapterForRv. All reads and writes of the flags happen under the instance
 * lock, so a setter may run on a different thread from the one that executes bindings.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.BR;

/**
 * Keeps the RecyclerView's adapter in step with viewModel.items. The other views in the edit hub
 * IoT layout are only exposed as fields and get no bound values.
 */
public class EditHubiotActivityBindingImpl extends EditHubiotActivityBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array. Slot 0 is the root and
        // slot 1 is the RecyclerView, which is found by its binding tag rather than by an id, so
        // neither of them appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.hub_iot_prompt, 3);
        sViewsWithIds.put(R.id.hubiot_list_group, 4);
        sViewsWithIds.put(R.id.not_hubiot_img, 5);
        sViewsWithIds.put(R.id.not_hubiot_text, 6);
        sViewsWithIds.put(R.id.not_hubiot_group, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditHubiotActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each view that the private constructor reads from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditHubiotActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, which holds viewModel.items.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Clears the tag the layout used to locate this view during mapping.
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Queues a first full bind, so the adapter setter runs even if no view model is ever
        // supplied; in that case it receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-flag, and it lies inside the 0x7 mask in executeBindings, so
                // every binding runs again.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.viewModel is refused with false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.torrelia.scene_mode.viewModel.EditHubIoTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.EditHubIoTViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2. For example, flags of 0x0 become 0x2, and 0x2 & 0x7 is non-zero, so
            // the next executeBindings reads items again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.EditHubIotModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.EditHubIotModel> List, int fieldId) {
        // Only a whole-object notice (BR._all) marks the list dirty. Returning true lets the base
        // class request a rebind; any other field id is ignored.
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
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.torrelia.scene_mode.model.EditHubIotModel> list = null;
        com.torrelia.scene_mode.viewModel.EditHubIoTViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, list stays null and the adapter setter below is called with
                // null.
                if (viewModel != null) {
                    // read viewModel.items
                    list = viewModel.items;
                }
                // Watches the current list under local field 0 so its changes reach onFieldChange;
                // passing null drops the watch on any earlier list.
                updateRegistration(0, list);
        }
        // Uses the same mask as above, so the adapter is refreshed whenever the list was read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {

            com.torrelia.scene_mode.EditHubIotActivity.setAdapterForRv(this.recyclerView, list);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
