/*
 * Connects the NVR local storage layout to an NVRLocalStorageActivity. The constructor maps an
 * 11-slot view array, passes slots 1 to 10 to the superclass, keeps slot 0 as the ConstraintLayout
 * root and creates two click callbacks with source ids 1 and 2. invalidateAll sets bit 0x2, and
 * executeBindings answers that bit by attaching the callbacks to the storage-device and
 * storage-type layouts. A click reaches _internalCallbackOnClick, which passes the view to the
 * activity current at that moment. mDirtyFlags, guarded by synchronized(this), links setActivity,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class ActivityNvrLocalStorageBindingImpl extends ActivityNvrLocalStorageBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 3 to 10. The root in slot 0 and the two clickable layouts in slots
        // 1 and 2 are found through their binding tags.
        sViewsWithIds.put(R.id.storage_device_type, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.storage_type, 5);
        sViewsWithIds.put(R.id.arrow1, 6);
        sViewsWithIds.put(R.id.storage_info_tv, 7);
        sViewsWithIds.put(R.id.storage_info_list, 8);
        sViewsWithIds.put(R.id.empty_store_layout, 9);
        sViewsWithIds.put(R.id.empty_storequip, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener storageTypeClickListener;
    @Nullable
    private final View.OnClickListener storageDeviceClickListener;

    public ActivityNvrLocalStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 for the root, 1 and 2 for the clickable layouts, and 3 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNvrLocalStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, arrowIcon comes from slot
        // 4 and storageDeviceLayout from slot 1, and a wrong order swaps views or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings relied on, freeing them for other uses.
        this.rootLayout.setTag(null);
        this.storageDeviceLayout.setTag(null);
        this.storageTypeLayout.setTag(null);
        setRootTag(root);
        // listeners
        storageTypeClickListener = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        storageDeviceClickListener = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the all-ones start value and any pending 0x1 bit, leaving
                // only the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 from setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted. Any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity Activity) {
        // Clicks read this field at the moment they happen, so replacing the activity redirects
        // later clicks without re-attaching listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable activity property.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setActivity leaves dirtyFlags at 0x1, so this block is skipped. After
        // invalidateAll the value is 0x2 and both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.storageDeviceLayout.setOnClickListener(storageDeviceClickListener);
            this.storageTypeLayout.setOnClickListener(storageTypeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // only the two click listeners created above are handled
        if (sourceId == 1 || sourceId == 2) {
            // The local copy keeps the null check and the call on the same reference. With no
            // activity set, a click is ignored.
            com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity activity = mActivity;
            if (activity != null) {
                activity.onClick(view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
