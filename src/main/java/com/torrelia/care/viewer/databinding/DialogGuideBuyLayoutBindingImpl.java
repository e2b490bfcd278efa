/*
 * A concrete binding for dialog_guide_buy_layout that holds no variables and no expressions; it
 * only gathers the layout's views and passes them to the parent's fields. sViewsWithIds gives each
 * view id a slot number, mapBindings fills an array by those slots, and the constructor hands each
 * slot to the matching parent parameter. The dirty-flag methods still follow the ViewDataBinding
 * rebind cycle, but executeBindings only clears the flags.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class DialogGuideBuyLayoutBindingImpl extends DialogGuideBuyLayoutBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is a position in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the nine ids take slots 1 to 9.
        sViewsWithIds.put(R.id.top_flag, 1);
        sViewsWithIds.put(R.id.bottom_flag, 2);
        sViewsWithIds.put(R.id.price_cl, 3);
        sViewsWithIds.put(R.id.sale_price_cl, 4);
        sViewsWithIds.put(R.id.symbol_tv, 5);
        sViewsWithIds.put(R.id.sale_price_tv, 6);
        sViewsWithIds.put(R.id.package_price_unit_tv, 7);
        sViewsWithIds.put(R.id.origin_price_tv, 8);
        sViewsWithIds.put(R.id.d_close_iv, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DialogGuideBuyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root in slot 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogGuideBuyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The arguments follow
        // the parent constructor's order, not slot order; for example bottomFlag comes from slot 2
        // and closeIv from slot 9.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Slot 0 holds the layout root, cast to LinearLayout, so the layout's root element must be
        // one.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, which Java applies as soon as the super
        // constructor returns, so the all-ones starting value becomes 0x1 and a rebind is
        // requested.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that executing does here, since no view values are bound.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which fits the zero local fields passed to the parent.
        return false;
    }

    /**
     * Any nonzero value makes hasPendingBindings return true; every read and write above happens
     * inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
