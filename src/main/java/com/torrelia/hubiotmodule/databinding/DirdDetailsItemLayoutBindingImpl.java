/*
 * Builds the dird details item binding: seven view IDs map to slots 1 to 7, mapBindings fills an
 * 8-slot array from the inflated tree, and the slots go to the parent constructor in its parameter
 * order. mDirtyFlags, guarded by a lock on this, is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings. setDirdDetails only stores the data, and
 * executeBindings writes nothing into the views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.BR;

import dirddetails.DirdDetailsData;

public class DirdDetailsItemLayoutBindingImpl extends DirdDetailsItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are indexes in the bindings array; slot 0 is kept for the root, which has no ID
        // entry.
        sViewsWithIds.put(R.id.dird_name, 1);
        sViewsWithIds.put(R.id.similarity_tv, 2);
        sViewsWithIds.put(R.id.details_tv, 3);
        sViewsWithIds.put(R.id.item_group, 4);
        sViewsWithIds.put(R.id.warning_im, 5);
        sViewsWithIds.put(R.id.error_correction, 6);
        sViewsWithIds.put(R.id.warning_group, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DirdDetailsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DirdDetailsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (0); each cast has to match the widget at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // The root ConstraintLayout occupies slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding invalid; after this, hasPendingBindings returns
                // true until executeBindings resets the value to 0.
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
        // Only BR.dirdDetails is recognised; any other ID returns false and leaves the state as it
        // was.
        if (BR.dirdDetails == variableId) {
            setDirdDetails((DirdDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDirdDetails(@Nullable DirdDetailsData DirdDetails) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so the views
        // are not refreshed by this call.
        this.mDirdDetails = DirdDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written into the views; the rebind only clears all pending bits.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
