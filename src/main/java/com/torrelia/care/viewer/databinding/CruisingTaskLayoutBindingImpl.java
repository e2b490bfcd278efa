/*
 * Binds a one-view layout whose root radio button is enabled or disabled from the model's open
 * flag. Setting the model marks bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock, then reapplies the enabled state when bit 0x1 or the
 * full-refresh bit 0x4 is set. The view model is only stored.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;

public class CruisingTaskLayoutBindingImpl extends CruisingTaskLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because the only bound view is the root, which mapBindings puts in slot 0
        // of a one-slot array.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public CruisingTaskLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CruisingTaskLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[0]
            );
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the first pass after construction applies the
                // enabled state.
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
        // Ids 35 and 58 pick the two variables, and any other id returns false.
        if (35 == variableId) {
            setModel((IntelligentCruiseModel) variable);
        }
        else if (58 == variableId) {
            setViewModel((CruisingTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable IntelligentCruiseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CruisingTaskViewModel ViewModel) {
        // Unlike setModel, this sets no dirty bit and calls neither notifyPropertyChanged nor
        // requestRebind. No binding in executeBindings reads it.
        this.mViewModel = ViewModel;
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
        IntelligentCruiseModel model = mModel;

        // For dirty 0x4 the mask gives 0x4, so the button is updated. For 0x2 or 0 it gives 0, and
        // the button is left alone.
        long flag0Getter = (dirtyFlags) & 0x5L;
        boolean modelOpenFlag = false;
        // model.openFlag
        if (flag0Getter != 0 && model != null) {
            // A null model keeps modelOpenFlag false, so the button is disabled.
            modelOpenFlag = model.getOpenFlag();
        }
        if ((flag0Getter) != 0) {
            this.radioButton.setEnabled(modelOpenFlag);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
