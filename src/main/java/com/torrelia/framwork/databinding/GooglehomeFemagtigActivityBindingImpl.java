/*
 * Concrete binding for googlehome_femagtig_activity with no variables or observable fields, so its
 * job is to pull the six views out of the inflated hierarchy and track whether bindings are
 * pending. The short constructor maps the views into an array, and the long one casts each slot to
 * its field. The dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package com.torrelia.framwork.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;

public class GooglehomeFemagtigActivityBindingImpl extends GooglehomeFemagtigActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, with slot 0 left for the root. For
        // example, care_logo goes to slot 1, which the constructor below casts to
        // AppCompatImageView for careLogo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.care_logo, 1);
        sViewsWithIds.put(R.id.account_bind_prompt, 2);
        sViewsWithIds.put(R.id.obtain_skills_after, 3);
        sViewsWithIds.put(R.id.obtain_skills_after_permission, 4);
        sViewsWithIds.put(R.id.refusal_of_authorization, 5);
        sViewsWithIds.put(R.id.confirm_authorization, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public GooglehomeFemagtigActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GooglehomeFemagtigActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag. setRootTag then marks root so that later bind calls can
        // find this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set; with no variables, one bit stands for the whole binding.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing just clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
