/*
 * Concrete binding for the other_device_config_main layout, which has no variables or expressions.
 * The constructor maps the layout into a 29-slot array and passes the id-based views to the parent
 * in the parent's parameter order. It keeps only the root RelativeLayout for itself. Since nothing
 * is bound, executeBindings only clears the pending flag that invalidateAll set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class OtherDeviceConfigMainBindingImpl extends OtherDeviceConfigMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 28 are found by view id; slot 0 is left for the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_position_select_layout, 1);
        sViewsWithIds.put(R.id.device_switch_layout, 2);
        sViewsWithIds.put(R.id.device_switch, 3);
        sViewsWithIds.put(R.id.double_screen_settings, 4);
        sViewsWithIds.put(R.id.double_screen_tips, 5);
        sViewsWithIds.put(R.id.double_screen_switch, 6);
        sViewsWithIds.put(R.id.double_screen_arrow_iv, 7);
        sViewsWithIds.put(R.id.double_screen_mode_tv, 8);
        sViewsWithIds.put(R.id.voice_rl, 9);
        sViewsWithIds.put(R.id.sound_acquisition_tv, 10);
        sViewsWithIds.put(R.id.audio_switch, 11);
        sViewsWithIds.put(R.id.device_position_rl, 12);
        sViewsWithIds.put(R.id.arrow_iv, 13);
        sViewsWithIds.put(R.id.device_position_tv, 14);
        sViewsWithIds.put(R.id.line5, 15);
        sViewsWithIds.put(R.id.infrared_light_mode_layout, 16);
        sViewsWithIds.put(R.id.infrared_light_mode_arrow, 17);
        sViewsWithIds.put(R.id.infrared_light_status, 18);
        sViewsWithIds.put(R.id.multi_light_rl, 19);
        sViewsWithIds.put(R.id.end_view, 20);
        sViewsWithIds.put(R.id.multi_light_iv, 21);
        sViewsWithIds.put(R.id.multi_light_tv, 22);
        sViewsWithIds.put(R.id.multi_light_title, 23);
        sViewsWithIds.put(R.id.line6, 24);
        sViewsWithIds.put(R.id.setting_time_view, 25);
        sViewsWithIds.put(R.id.operating_light_layout, 26);
        sViewsWithIds.put(R.id.operating_light_switch, 27);
        sViewsWithIds.put(R.id.device_position_select_bg, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public OtherDeviceConfigMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 29 slots: slot 0 for the root plus one slot per id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private OtherDeviceConfigMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing. The arguments follow the
        // parent's parameter order, not slot order; for example, arrowIv comes from slot 13 and
        // audioSwitch from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (com.torrelia.framwork.view.WhiteLightTimeView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no per-field state exists; it keeps hasPendingBindings
                // true until the next executeBindings.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so no change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only resets the flags, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
