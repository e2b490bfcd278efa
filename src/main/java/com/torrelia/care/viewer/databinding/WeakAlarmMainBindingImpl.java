/*
 * Concrete binding for weak_alarm_main that maps the five views and stores the activity variable
 * but binds no expression: onFieldChange always returns false, setActivity only stores the field,
 * and executeBindings only clears the dirty flags. As a result no view is ever changed by this
 * binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public class WeakAlarmMainBindingImpl extends WeakAlarmMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each of these four views gets a fixed slot from 1 to 4; slot 0 holds the remaining view,
        // passed on as rootLayout, so mapBindings is sized 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_type_iv, 1);
        sViewsWithIds.put(R.id.message_type_tv, 2);
        sViewsWithIds.put(R.id.message_info_tv, 3);
        sViewsWithIds.put(R.id.weak_close_btn, 4);
    }

    private long mDirtyFlags = -1L;

    public WeakAlarmMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeakAlarmMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so nothing here is registered with updateRegistration.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[4]
        );
        // Only rootLayout's binding tag is cleared; the other four views are found by id through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this class sets; it keeps hasPendingBindings true until the
            // next executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 51 is the only variable this binding accepts; a value of another type makes the cast
        // throw ClassCastException.
        if (51 == variableId) {
            setActivity((GroupLiveVideoActivity1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable GroupLiveVideoActivity1 Activity) {
        // No dirty bit, notification or rebind follows, so setting the activity changes no view.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags so hasPendingBindings turns false; no view is written.
            mDirtyFlags = 0;
        }
    }
}
