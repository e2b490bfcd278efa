/*
 * Concrete binding for the recording time setting layout, with no bound variables or expressions.
 * A static table gives each child id a slot, mapBindings fills a 21-slot array from the view tree,
 * and the constructor hands slots 1 to 20 to the base fields while keeping slot 0 as the root. The
 * dirty flags follow ViewDataBinding's protocol, but executeBindings only clears them, because
 * nothing is written into the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class ActivityRecordingTimeSettingBindingImpl extends ActivityRecordingTimeSettingBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // As an example trace, action_record_time_interval_cl gets slot 1, and bindings[1] becomes
        // the intervalLayout argument. Likewise action_record_time_first_cl gets slot 2, which
        // feeds firstLayout.
        sViewsWithIds.put(R.id.action_record_time_interval_cl, 1);
        sViewsWithIds.put(R.id.action_record_time_first_cl, 2);
        sViewsWithIds.put(R.id.action_record_time_first_title_tv, 3);
        sViewsWithIds.put(R.id.action_record_time_first_desc_tv, 4);
        sViewsWithIds.put(R.id.action_record_time_first_selector_iv, 5);
        sViewsWithIds.put(R.id.action_record_time_first_line_v, 6);
        sViewsWithIds.put(R.id.action_record_time_second_cl, 7);
        sViewsWithIds.put(R.id.action_record_time_second_title_tv, 8);
        sViewsWithIds.put(R.id.action_record_time_second_desc_tv, 9);
        sViewsWithIds.put(R.id.action_record_time_second_selector_iv, 10);
        sViewsWithIds.put(R.id.action_record_time_second_line_v, 11);
        sViewsWithIds.put(R.id.action_record_time_third_cl, 12);
        sViewsWithIds.put(R.id.action_record_time_third_title_tv, 13);
        sViewsWithIds.put(R.id.action_record_time_third_desc_tv, 14);
        sViewsWithIds.put(R.id.action_record_time_third_selector_iv, 15);
        sViewsWithIds.put(R.id.action_record_time_third_line_v, 16);
        sViewsWithIds.put(R.id.action_record_time_four_cl, 17);
        sViewsWithIds.put(R.id.action_record_time_four_title_tv, 18);
        sViewsWithIds.put(R.id.action_record_time_four_desc_tv, 19);
        sViewsWithIds.put(R.id.action_record_time_four_selector_iv, 20);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so the binding counts as pending from construction until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ActivityRecordingTimeSettingBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots hold the root in slot 0 plus the 20 ids in sViewsWithIds, which use slots 1 to
        // 20.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityRecordingTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 passed to super means no observable fields are tracked. The slot order here must
        // match the base constructor's parameters, or a view lands in the wrong field or fails its
        // cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (View) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view itself, which mapBindings places there.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the layout root during mapping, so the tag is free after
        // binding.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the binding can be looked up later from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this object's lock, in this method,
        // hasPendingBindings and executeBindings; any new flag access must take the same lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the flag set above.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the only work done, and it makes hasPendingBindings
            // report false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
