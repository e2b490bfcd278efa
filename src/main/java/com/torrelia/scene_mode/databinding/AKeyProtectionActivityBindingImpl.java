/*
 * Holds the views of the key protection screen, whose layout has no variables. The static table
 * maps each id to a slot of the bindings array that mapBindings fills, and the private constructor
 * passes those slots in order to the parent's view fields. The dirty flag is set by invalidateAll
 * and cleared by executeBindings, and hasPendingBindings reports it. Every access to the flag is
 * synchronized on the binding.
 */
package com.torrelia.scene_mode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.R;

public class AKeyProtectionActivityBindingImpl extends AKeyProtectionActivityBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot of the bindings array, and slot n becomes the n-th view argument of
        // the parent constructor, so title_bar goes to slot 1 and then to bindings[1]. An id and
        // its argument must move together.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.protection_switch, 2);
        sViewsWithIds.put(R.id.mode_container, 3);
        sViewsWithIds.put(R.id.home_layout, 4);
        sViewsWithIds.put(R.id.home_radio, 5);
        sViewsWithIds.put(R.id.home_setting, 6);
        sViewsWithIds.put(R.id.away_layout, 7);
        sViewsWithIds.put(R.id.away_radio, 8);
        sViewsWithIds.put(R.id.away_setting, 9);
        sViewsWithIds.put(R.id.removal_layout, 10);
        sViewsWithIds.put(R.id.removal_radio, 11);
        sViewsWithIds.put(R.id.dac_list, 12);
    }

    public AKeyProtectionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root in slot 0 plus the twelve ids above, so adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AKeyProtectionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange has nothing
        // to react to. Slot 2 must be a CompoundButton and slot 12 a RecyclerView, or the casts
        // throw.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.CompoundButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root view, after the root's own tag has been cleared.
        setRootTag(root);
        // Marks everything dirty so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, since no variable can be set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no expression is bound.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
