/*
 * Maps the eight views of the rename dialog layout into the fields of its parent binding and keeps
 * the bookkeeping a binding needs, but binds no data. With no variables or observables,
 * executeBindings only clears the single dirty bit.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PresetRenameDialogLayoutBindingImpl extends PresetRenameDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id map fills slots 1 to 7; slot 0 is the root ConstraintLayout, found by its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.edit_name_et, 1);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.rename_tv, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.rename_determine_tv, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.line1, 4);
        sViewsWithIds.put(com.torrelia.care.R.id.line, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.clear_name, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.rename_cancel_tv, 7);
    }
    /**
     * Only bit 0x1 is ever set, by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PresetRenameDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PresetRenameDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag is the whole pass, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
