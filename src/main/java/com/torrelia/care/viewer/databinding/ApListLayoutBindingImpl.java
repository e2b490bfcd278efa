/*
 * Concrete binding that pushes its Activity into the included device list binding and keeps that
 * child in step with itself. invalidateAll, hasPendingBindings and setLifecycleOwner each also act
 * on devicesLayout. setActivity sets bit 0x2 and requests a rebind. executeBindings snapshots and
 * clears the bits, passes the activity down when 0x2 or 0x4 is set, and always runs the child's
 * pending bindings. Changes reported by the child arrive through onFieldChange as local field 0.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApListLayoutBindingImpl extends ApListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. The view in slot 1 contains one include,
        // device_list_item_layout, whose binding takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"device_list_item_layout"},
            new int[] {2},
            new int[] {com.torrelia.care.viewer.R.layout.device_list_item_layout});
        // Each id maps to the slot its view fills. For example, ap_disconnect maps to slot 6,
        // which the constructor casts to apDisconnect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ap_title, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_img, 4);
        // This id resolves from the com.torrelia.pay R class. Slot 5 is cast to titleText.
        sViewsWithIds.put(com.torrelia.pay.R.id.title_content, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ap_disconnect, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ap_link_ssid, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.switch_device_btn, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.config_setting_wifi_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ApListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ApListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, devicesLayout, so its change reports arrive in
        // onFieldChange with id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBinding) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // This registers the child as local field 0, so changes it reports reach
        // onChangeDevicesLayout and mark this binding dirty.
        setContainedBinding(this.devicesLayout);
        this.linkSsidLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It lies inside the 0x6 mask, so the activity is
                // re-sent to the child on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so both layouts rebind fully.
        devicesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding has no bits of
        // its own set.
        if (devicesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, as the activity. Any other id returns false.
        if (2 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout observes with the same lifecycle as this
        // binding.
        devicesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevicesLayout((com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevicesLayout(com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBinding DevicesLayout, int fieldId) {
        // Field id 0 is the data-binding id for all properties. Only that id sets bit 0x1, and any
        // other field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Activity activity = mActivity;
        // The 0x6 mask covers a new activity (0x2) and a full refresh (0x4). For example, after
        // setActivity the flags are 0x2, and 0x2 & 0x6 is nonzero, so the child gets the activity.
        // A child change alone (0x1) does not resend it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.devicesLayout.setActivity(activity);
        }
        // This runs outside the mask, so the child's own pending updates are applied on every pass
        // of this binding.
        executeBindingsOn(devicesLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devicesLayout
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
