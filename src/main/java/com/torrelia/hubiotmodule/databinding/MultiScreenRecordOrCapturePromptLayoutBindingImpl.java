/*
 * Concrete binding for the record-or-capture prompt layout. It locates the root LinearLayout and
 * four child views by id, hands the children to the abstract parent, and keeps a dirty-flag word
 * guarded by its own monitor. The only variable is context, accepted through setVariable or
 * setContext. It is stored without marking anything dirty or requesting a rebind, so a binding
 * pass only clears the flags.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class MultiScreenRecordOrCapturePromptLayoutBindingImpl extends MultiScreenRecordOrCapturePromptLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // labelText lands in 1 and closeLayout in 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_capture_prompt_label, 1);
        sViewsWithIds.put(R.id.record_capture_prompt_look, 2);
        sViewsWithIds.put(R.id.record_capture_prompt_share, 3);
        sViewsWithIds.put(R.id.record_capture_prompt_close, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MultiScreenRecordOrCapturePromptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MultiScreenRecordOrCapturePromptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones at this point,
        // and invalidateAll replaces it with the single bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.context == variableId) {
            // An object that is not a Context throws ClassCastException here.
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
