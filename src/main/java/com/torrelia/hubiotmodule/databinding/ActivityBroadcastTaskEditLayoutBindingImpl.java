/*
 * Concrete binding for activity_broadcast_task_edit_layout. The public constructor maps the
 * inflated tree into an array holding the root and sixteen id-bearing views, and the private
 * constructor passes those views to the parent by index. No variables or observable fields exist,
 * so the binding cycle reduces to one dirty flag. invalidateAll sets the flag, hasPendingBindings
 * reads it and executeBindings clears it, each under synchronized(this).
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ActivityBroadcastTaskEditLayoutBindingImpl extends ActivityBroadcastTaskEditLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. Slots 1 through 16 go to ids and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selector_timer_layout, 1);
        sViewsWithIds.put(R.id.start_time_layout, 2);
        sViewsWithIds.put(R.id.start_time_value, 3);
        sViewsWithIds.put(R.id.start_time_arrow, 4);
        sViewsWithIds.put(R.id.end_time_layout, 5);
        sViewsWithIds.put(R.id.end_time_value, 6);
        sViewsWithIds.put(R.id.end_time_arrow, 7);
        sViewsWithIds.put(R.id.repeat_layout, 8);
        sViewsWithIds.put(R.id.repeat_value, 9);
        sViewsWithIds.put(R.id.repeat_arrow, 10);
        sViewsWithIds.put(R.id.broadcast_content_layout, 11);
        sViewsWithIds.put(R.id.broadcast_content_value, 12);
        sViewsWithIds.put(R.id.broadcast_content_arrow, 13);
        sViewsWithIds.put(R.id.broadcast_interval_layout, 14);
        sViewsWithIds.put(R.id.broadcast_interval_type, 15);
        sViewsWithIds.put(R.id.broadcast_interval_arrow, 16);
    }

    public ActivityBroadcastTaskEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are needed: the root plus sixteen ids. The count and the map must grow together
        // when a view id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityBroadcastTaskEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from sViewsWithIds: for example bindings[15] is broadcast_interval_type and
        // becomes broadcastIntervalType. A layout change that alters a view's class makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag records this binding there, so
        // the binding can later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because nothing but the whole layout can be invalidated.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views. Resetting the flag is the only effect, and it makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
