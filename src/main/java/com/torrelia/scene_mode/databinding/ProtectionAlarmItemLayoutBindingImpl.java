/*
 * Implements the protection alarm item binding. The constructor maps the switch and the two texts
 * by id, and the root ConstraintLayout also serves as rootLayout. setModel and setViewModel only
 * store their values, and executeBindings just clears mDirtyFlags, so this class never writes any
 * content to the views.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.BR;

public class ProtectionAlarmItemLayoutBindingImpl extends ProtectionAlarmItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fills slots 1 to 3 by id; slot 0 is the root.
        sViewsWithIds.put(R.id.open_type, 1);
        sViewsWithIds.put(R.id.iot_type_name, 2);
        sViewsWithIds.put(R.id.iot_name, 3);
    }

    public ProtectionAlarmItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProtectionAlarmItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, read as the model under slot 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is also rootLayout, so its tag is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-flag, so hasPendingBindings is true until the first
                // executeBindings.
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
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.model == variableId) {
            setModel((com.torrelia.scene_mode.model.ProtectionModel) variable);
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
    public void setModel(@Nullable com.torrelia.scene_mode.model.ProtectionModel Model) {
        // Neither setter sets a bit or calls requestRebind, so hasPendingBindings does not change
        // after them.
        this.mModel = Model;
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.scene_mode.viewModel.ProtectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Change notices for slot 0 are read as the model; only BR._all marks bit 0x1 and
                // returns true.
                return onChangeModel((com.torrelia.scene_mode.model.ProtectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torrelia.scene_mode.model.ProtectionModel Model, int fieldId) {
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
        synchronized(this) {
            // Clearing the flags is the whole bind; no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
