/*
 * Concrete binding for one_live_video_bottom_ptz_ctrl_panel that only resolves views. It maps
 * eleven ids to array slots, passes the resulting views to the base constructor and then has
 * nothing to bind. With no variables and no observed fields, the dirty flag cycle still runs, but
 * executeBindings only clears the flag.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class OneLiveVideoBottomPtzCtrlPanelBindingImpl extends OneLiveVideoBottomPtzCtrlPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are found by id. Slot 0 is the root layout, which is located separately.
        sViewsWithIds.put(R.id.rocker_view, 1);
        sViewsWithIds.put(R.id.control_up_pressed_iv, 2);
        sViewsWithIds.put(R.id.control_left_pressed_iv, 3);
        sViewsWithIds.put(R.id.control_down_pressed_iv, 4);
        sViewsWithIds.put(R.id.control_right_pressed_iv, 5);
        sViewsWithIds.put(R.id.fish_zoom_layout, 6);
        // imageView23 goes to slot 7, which the constructor passes on as zoomImage.
        sViewsWithIds.put(R.id.imageView23, 7);
        sViewsWithIds.put(R.id.direction_up_imgBtn, 8);
        sViewsWithIds.put(R.id.direction_down_imgBtn, 9);
        sViewsWithIds.put(R.id.lens_button, 10);
        // camre_double_device_line goes to slot 11, which the constructor passes on as
        // cameraDoubleDeviceLine.
        sViewsWithIds.put(R.id.camre_double_device_line, 11);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public OneLiveVideoBottomPtzCtrlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OneLiveVideoBottomPtzCtrlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.torrelia.hubiotmodule.view.RockerView) bindings[1]
            );
        // The root's tag is cleared once the root has been found, and setRootTag then ties the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. It just makes hasPendingBindings report
                // true until the next pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass needs to do, since there is no view state to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
