/*
 * Wires the doorbell setting screen's clickable rows to a DoorbellSettingFragment. setFragment
 * stores the fragment and flags a rebind. executeBindings then makes this binding the click
 * listener of topLayout, settingLayout and settingLayoutTwo. onClick forwards each click to
 * whichever fragment is stored at that moment. The thirteen views arrive from mapBindings and are
 * passed to the base constructor in slot order 1 to 13.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment.DoorbellSettingFragment;

public class DoorbellSettingFragmentBindingImpl extends DoorbellSettingFragmentBinding implements View.OnClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The thirteen views are found by their "binding_1" to "binding_13" tags, in the field order.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DoorbellSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 14 slots: slot 0 for the root and one for each of the 13 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DoorbellSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the matched tags on slots 1 to 13 only. The root at slot 0 is left for
        // setRootTag, which puts this binding on it next.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The fragment is set through setFragment; no BR id names it.
        return false;
    }

    @Override
    public void setFragment(@Nullable DoorbellSettingFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps a rebind marked as pending even when one is already flagged,
            // so executeBindings sets the listeners again.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The rows' clicks reach the bound fragment's onClick, as the layout's onClick binding does. */
    @Override
    public void onClick(View view) {
        // Read once into a local so that a setFragment(null) between the check and the call cannot
        // cause a null dereference. With no fragment bound, the click is dropped.
        DoorbellSettingFragment fragment = mFragment;
        if (fragment != null) {
            fragment.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Listeners are set only when a flag was pending. onClick looks up the fragment at click
        // time, so the listeners need no change when the fragment changes, and setting them again
        // does no harm.
        if (flags != 0) {
            topLayout.setOnClickListener(this);
            settingLayout.setOnClickListener(this);
            settingLayoutTwo.setOnClickListener(this);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
