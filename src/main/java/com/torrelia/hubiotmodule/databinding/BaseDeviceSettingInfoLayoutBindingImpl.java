/*
 * Concrete binding for base_device_setting_info_layout: a static table assigns each view id a
 * slot, mapBindings fills a 15-entry array with slot 0 as the root ConstraintLayout, and the
 * private constructor casts those slots into the base class fields. After construction it only
 * keeps a dirty-flag long under the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. The context
 * variable is accepted by setVariable and setContext, but no view is updated from it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class BaseDeviceSettingInfoLayoutBindingImpl extends BaseDeviceSettingInfoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 1 to 14; slot 0 is kept for the root, which is why mapBindings is
     * asked for 15 entries. Adding another id-bearing view needs a new slot here and a larger
     * count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_camera_clayout, 1);
        sViewsWithIds.put(R.id.setting_camera_type_iv, 2);
        sViewsWithIds.put(R.id.device_edit_info, 3);
        // R.id.setting_device_name fills slot 4, which becomes the settingDeviceNameTv field.
        sViewsWithIds.put(R.id.setting_device_name, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.device_info_layout, 6);
        sViewsWithIds.put(R.id.device_id_tv, 7);
        sViewsWithIds.put(R.id.ic_copy_icon, 8);
        // Slot 9, from R.id.llllll, is the value passed as infoLabel.
        sViewsWithIds.put(R.id.llllll, 9);
        sViewsWithIds.put(R.id.firmware_version_tv, 10);
        sViewsWithIds.put(R.id.sdk_version_tv, 11);
        sViewsWithIds.put(R.id.update_btn, 12);
        sViewsWithIds.put(R.id.checked_update_arrow, 13);
        sViewsWithIds.put(R.id.update_device_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BaseDeviceSettingInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots must line up with the table and with the base constructor's parameter order; for
     * example slot 13 (R.id.checked_update_arrow) comes first as checkedUpdateArrow. A view of the
     * wrong class in any slot fails here with ClassCastException.
     */
    private BaseDeviceSettingInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so the
        // binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit 0x2L.
                mDirtyFlags = 0x2L;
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
        // BR.context is the only variable id accepted; any other id returns false so the caller
        // learns the variable does not belong to this layout.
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
        // Only stores the value; mDirtyFlags is left unchanged and no rebind is requested.
        this.context = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the constructor passed a local field count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is written from context.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
