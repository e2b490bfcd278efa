/*
 * Builds the device list item binding by mapping each view ID to a slot number, letting
 * mapBindings walk the inflated tree into a 23-slot array and handing the slots to the parent
 * constructor in its parameter order. One long, mDirtyFlags, read and written under a lock on
 * this, records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. The activity
 * variable is stored but no view content is written from it, so a rebind only clears the flag.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.BR;

public class DeviceListItemLayoutBindingImpl extends DeviceListItemLayoutBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index in the bindings array where mapBindings puts the view with that
        // ID; index 0 is left for the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visual_doorbell_status, 1);
        // The view with this ID lands in slot 2 and becomes the deviceState field, typed only as
        // View.
        sViewsWithIds.put(R.id.device_state_ll, 2);
        sViewsWithIds.put(R.id.device_status_icon, 3);
        sViewsWithIds.put(R.id.device_name_layout_llc, 4);
        sViewsWithIds.put(R.id.device_name, 5);
        sViewsWithIds.put(R.id.share_device_prompt, 6);
        sViewsWithIds.put(R.id.device_ai_cloud_service_icon, 7);
        sViewsWithIds.put(R.id.open_cloud_icon, 8);
        sViewsWithIds.put(R.id.device_screenshot, 9);
        sViewsWithIds.put(R.id.power_mode, 10);
        sViewsWithIds.put(R.id.wifi_force_du_signal, 11);
        sViewsWithIds.put(R.id.screenshot_Update_Time, 12);
        sViewsWithIds.put(R.id.back_see_layout, 13);
        sViewsWithIds.put(R.id.alarm_message_layout, 14);
        sViewsWithIds.put(R.id.device_message_icon, 15);
        sViewsWithIds.put(R.id.red_icon, 16);
        sViewsWithIds.put(R.id.share_device_layout, 17);
        sViewsWithIds.put(R.id.lamplight_layout, 18);
        sViewsWithIds.put(R.id.lamplight_status_view, 19);
        sViewsWithIds.put(R.id.device_move_settign, 20);
        sViewsWithIds.put(R.id.setting_layout, 21);
        sViewsWithIds.put(R.id.below_line, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeviceListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: 22 mapped IDs in slots 1 to 22 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DeviceListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must match the real widget class
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            );
        // Slot 0 holds the layout root, which here is a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag stores this binding on root, so a
        // later lookup of the binding finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction so the first rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; for example, right after construction mDirtyFlags is 2,
                // hasPendingBindings returns true, and executeBindings sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock keeps this read consistent with writes from
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other ID returns false, so a caller can tell the
        // layout has no variable with that ID.
        if (BR.activity == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so changing
        // the activity does not trigger executeBindings.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view content to update, the rebind consists of clearing every dirty bit.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
