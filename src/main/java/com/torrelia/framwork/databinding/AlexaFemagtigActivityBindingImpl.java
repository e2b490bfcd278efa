/*
 * Concrete binding for the same layout, which declares no variables or observed fields, so its
 * dirty-flag machinery has nothing to push into views. Construction works in four steps: it maps
 * the seven views of the tree into an array, with slot 0 for the root ConstraintLayout and slots
 * 1–6 taken from sViewsWithIds, hands the six children to the abstract parent, tags the root, and
 * calls invalidateAll. invalidateAll sets one dirty bit and requests a rebind. executeBindings
 * only clears the flags, and hasPendingBindings reports true until that happens.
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

public class AlexaFemagtigActivityBindingImpl extends AlexaFemagtigActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these indices start at 1 and must agree with the casts in the three-argument
        // constructor.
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

    public AlexaFemagtigActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AlexaFemagtigActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches a layout with no observed fields. The slots are passed
        // as 2, 1, 6, 3, 4, 5 to follow the parent constructor's parameter order, not the slot
        // order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout tag on the root is cleared before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Stores nothing and returns true for every variable id.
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
            // Nothing is bound, so running the bindings only marks the state clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
