/*
 * Implements the save prompt binding. A static table maps view ids to slots in an array.
 * mapBindings fills that array from the root, and the slots feed the base class's final fields. No
 * view takes a value from a variable, so executeBindings only clears the dirty flags. The Context
 * passed to setContext is stored but never applied to any view.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

import com.torrelia.hubiotmodule.BR;

public class VideoSavePromptV2LayoutBindingImpl extends VideoSavePromptV2LayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root itself, and each listed id takes slots 1 to 5, six slots in all,
        // which matches the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.land_record_capture_prompt, 1);
        sViewsWithIds.put(R.id.view_file, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.share_file, 4);
        sViewsWithIds.put(R.id.close_prompt, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoSavePromptV2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and places each view found in the slot its id maps to; there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public VideoSavePromptV2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts reorder slots into constructor order: 5 is
        // closePrompt, 1 is landRecordCapturePrompt, 3 is line2, 4 is shareFile and 2 is viewFile.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, then requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 left by invalidateAll until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // context is the only variable recognised; any other id leaves it untouched and returns
        // false so the caller can tell it was ignored.
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Neither sets a dirty bit nor requests a rebind, since no view reads this value.
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions there is nothing to push to the views.
            mDirtyFlags = 0;
        }
    }
    // Pending binding flags; non-zero means a rebind is due.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
