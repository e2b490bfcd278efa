/*
 * Binds the option-row layout to typed view references, with no data variables. A static table
 * gives each view id a slot, and the two-argument constructor has mapBindings fill a 42-slot array
 * from the root. The three-argument constructor casts those slots and passes them to the
 * superclass constructor, then tags the root and schedules a first rebind. Because there are no
 * expressions or observed fields, the remaining methods only manage one dirty flag. invalidateAll
 * sets that flag and executeBindings clears it, both under the instance lock.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class ActivityCustomFrameSettingBindingImpl extends ActivityCustomFrameSettingBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Slots 1 to 41 are listed here; slot 0
     * has no entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_custom_frame_auto_cl, 1);
        sViewsWithIds.put(R.id.action_custom_frame_auto_title_tv, 2);
        sViewsWithIds.put(R.id.action_custom_frame_auto_desc_tv, 3);
        sViewsWithIds.put(R.id.action_custom_frame_auto_selector_iv, 4);
        sViewsWithIds.put(R.id.action_custom_frame_auto_line_v, 5);
        sViewsWithIds.put(R.id.action_custom_frame_title_tv, 6);
        sViewsWithIds.put(R.id.action_custom_frame_first_cl, 7);
        sViewsWithIds.put(R.id.action_custom_frame_first_title_tv, 8);
        sViewsWithIds.put(R.id.action_custom_frame_first_desc_tv, 9);
        // Placement is decided by the slot number, not the order of the put calls. Here the line
        // view takes slot 11 and the selector slot 10, and rows two to six repeat that swap.
        sViewsWithIds.put(R.id.action_custom_frame_first_line_v, 11);
        sViewsWithIds.put(R.id.action_custom_frame_first_selector_iv, 10);
        sViewsWithIds.put(R.id.action_custom_frame_second_cl, 12);
        sViewsWithIds.put(R.id.action_custom_frame_second_title_tv, 13);
        sViewsWithIds.put(R.id.action_custom_frame_second_desc_tv, 14);
        sViewsWithIds.put(R.id.action_custom_frame_second_line_v, 16);
        sViewsWithIds.put(R.id.action_custom_frame_second_selector_iv, 15);
        sViewsWithIds.put(R.id.action_custom_frame_third_cl, 17);
        sViewsWithIds.put(R.id.action_custom_frame_third_title_tv, 18);
        sViewsWithIds.put(R.id.action_custom_frame_third_desc_tv, 19);
        sViewsWithIds.put(R.id.action_custom_frame_third_line_v, 21);
        sViewsWithIds.put(R.id.action_custom_frame_third_selector_iv, 20);
        sViewsWithIds.put(R.id.action_custom_frame_four_cl, 22);
        sViewsWithIds.put(R.id.action_custom_frame_four_title_tv, 23);
        sViewsWithIds.put(R.id.action_custom_frame_four_desc_tv, 24);
        sViewsWithIds.put(R.id.action_custom_frame_four_line_v, 26);
        sViewsWithIds.put(R.id.action_custom_frame_four_selector_iv, 25);
        sViewsWithIds.put(R.id.action_custom_frame_five_cl, 27);
        sViewsWithIds.put(R.id.action_custom_frame_five_title_tv, 28);
        sViewsWithIds.put(R.id.action_custom_frame_five_desc_tv, 29);
        sViewsWithIds.put(R.id.action_custom_frame_five_line_v, 31);
        sViewsWithIds.put(R.id.action_custom_frame_five_selector_iv, 30);
        sViewsWithIds.put(R.id.action_custom_frame_six_cl, 32);
        sViewsWithIds.put(R.id.action_custom_frame_six_title_tv, 33);
        sViewsWithIds.put(R.id.action_custom_frame_six_desc_tv, 34);
        sViewsWithIds.put(R.id.action_custom_frame_six_line_v, 36);
        sViewsWithIds.put(R.id.action_custom_frame_six_selector_iv, 35);
        sViewsWithIds.put(R.id.action_custom_frame_seven_cl, 37);
        sViewsWithIds.put(R.id.action_custom_frame_seven_title_tv, 38);
        sViewsWithIds.put(R.id.action_custom_frame_seven_desc_tv, 39);
        // The seventh row has no line view, so it uses only four slots, 37 to 40, and space_v
        // takes the last slot, 41.
        sViewsWithIds.put(R.id.action_custom_frame_seven_selector_iv, 40);
        sViewsWithIds.put(R.id.space_v, 41);
    }

    /**
     * The 42 passed to mapBindings is the array size, one more than the highest slot, 41, in
     * sViewsWithIds.
     */
    public ActivityCustomFrameSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the matching superclass parameter expects. If the layout puts
     * a different view type under one of these ids, the cast fails here with a ClassCastException.
     * The count 0 means the base class tracks no observable fields.
     */
    public ActivityCustomFrameSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the fifth
        // row's slots 27 to 31 come right after the first row, and bindings[0] sits between the
        // fourth and second rows.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[41]
            );
        // Clears the tag on the superclass field rowLayout5 once the views have been mapped,
        // before setRootTag ties this binding to root.
        this.rowLayout5.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 dirty bits, so this call narrows the flags
        // to the single bit 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, executing the bindings only resets the flags. The lock keeps
        // this reset from interleaving with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is released before the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, such as the 0x1 left by invalidateAll, until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet every variableId is reported as set. The passed value is
        // simply dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so a field change never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * Starts with all bits set. Java runs this initializer after the superclass constructor
     * returns and before the rest of this class's constructor body, so invalidateAll then lowers
     * it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
