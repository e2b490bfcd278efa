/*
 * Concrete data binding for the multi-area setting layout. Construction maps the view tree once
 * through mapBindings into an array whose slots follow sViewsWithIds. It then casts each slot to
 * the parent class's field type and binds the included prompt layout. The layout has no variables
 * or observed fields, so the dirtyFlags bookkeeping only records that a rebind was requested, and
 * executeBindings clears it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ActivityMultAreaSettingBindingImpl extends ActivityMultAreaSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
     * slots 1 to 14 and the array needs 15 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_area_setting_prompt_layout, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.device_name_tv, 4);
        sViewsWithIds.put(R.id.save_tv, 5);
        sViewsWithIds.put(R.id.ptz_view_switch, 6);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 7);
        sViewsWithIds.put(R.id.land_left_rocker, 8);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 10);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 11);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 12);
        sViewsWithIds.put(R.id.add_area, 13);
        sViewsWithIds.put(R.id.delete_area, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with bit 0, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityMultAreaSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must match sViewsWithIds: for example back_layout maps to 3, so
     * bindings[3] becomes backLayout. The included prompt layout is bound only when slot 1 holds a
     * view, otherwise null is passed, and the local field count of 0 matches onFieldChange
     * tracking nothing.
     */
    public ActivityMultAreaSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.torrelia.hubiotmodule.view.RockerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (bindings[1] != null) ? com.torrelia.hubiotmodule.databinding.MultAreaSettingPromptLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Slot 0 holds the root view itself, kept as rootLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, so the library can later find the
        // binding from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing to bind, this only leads to
        // executeBindings clearing the flag.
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
        // Accepts any variable id and returns true, though nothing is stored or rebound.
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
            // Only clears the flags under the lock, since there are no expressions to evaluate;
            // hasPendingBindings then reports false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
