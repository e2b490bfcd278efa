/*
 * Implements the device settings screen binding. It maps the 47 slots of the layout, one of which
 * holds the included device info layout, and at bind time its only job is to push the bindable
 * Context down into that nested binding. setContext, invalidateAll and changes reported by the
 * nested binding set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, forwards
 * the context when needed and always runs the nested binding's pending work. The lifecycle owner,
 * invalidation and the pending check are all mirrored onto deviceInfoLayout, so the pair behaves
 * as one binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class BaseDeviceSettingActivityBindingImpl extends BaseDeviceSettingActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 47 binding slots. setIncludes says that the view in
        // slot 1 holds one include of base_device_setting_info_layout whose binding goes into slot
        // 2, which is why slot 2 is cast to a binding and not a view below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, new String[]{"base_device_setting_info_layout" }, new int[]{2},
           new int[]{com.torrelia.hubiotmodule.R.layout.base_device_setting_info_layout});
        // Slots 3 to 46 are views found only by id; slot 0 is the ScrollView root and slot 1 its
        // ConstraintLayout child, and both have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line11, 3);
        sViewsWithIds.put(R.id.setting_device_share_layout, 4);
        sViewsWithIds.put(R.id.setting_4g_icon_iv, 5);
        sViewsWithIds.put(R.id.four_g_network_tv, 6);
        sViewsWithIds.put(R.id.arrow1, 7);
        sViewsWithIds.put(R.id.setting_device_setting, 8);
        sViewsWithIds.put(R.id.setting_device_setting_iv, 9);
        sViewsWithIds.put(R.id.setting_device_setting_tv, 10);
        sViewsWithIds.put(R.id.device_setting_content, 11);
        sViewsWithIds.put(R.id.setting_device_setting_arrow, 12);
        sViewsWithIds.put(R.id.device_setting_line, 13);
        sViewsWithIds.put(R.id.channel_configuration, 14);
        sViewsWithIds.put(R.id.ic_channel_icon, 15);
        sViewsWithIds.put(R.id.ic_channel_tv, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.setting_alarm_setting_layout, 18);
        sViewsWithIds.put(R.id.setting_alarm_setting_iv, 19);
        sViewsWithIds.put(R.id.setting_alarm_setting_tv, 20);
        sViewsWithIds.put(R.id.alarm_setting_status, 21);
        sViewsWithIds.put(R.id.setting_alarm_setting_arrow, 22);
        sViewsWithIds.put(R.id.alarm_setting_endLine, 23);
        sViewsWithIds.put(R.id.setting_notice_setting_layout, 24);
        sViewsWithIds.put(R.id.setting_notice_setting_iv, 25);
        sViewsWithIds.put(R.id.setting_notice_setting_tv, 26);
        sViewsWithIds.put(R.id.notice_setting_status, 27);
        sViewsWithIds.put(R.id.setting_notice_setting_arrow, 28);
        sViewsWithIds.put(R.id.setting_alarm_notice_endLine, 29);
        sViewsWithIds.put(R.id.line2, 30);
        sViewsWithIds.put(R.id.local_storage_layout, 31);
        sViewsWithIds.put(R.id.setting_ic_storage_tv, 32);
        sViewsWithIds.put(R.id.setting_timing_recording_layout, 33);
        sViewsWithIds.put(R.id.setting_timing_recording_iv, 34);
        sViewsWithIds.put(R.id.menu_scheduled_recording_tv, 35);
        sViewsWithIds.put(R.id.scheduled_recording_status, 36);
        sViewsWithIds.put(R.id.scheduled_recording_arrow, 37);
        sViewsWithIds.put(R.id.line3, 38);
        sViewsWithIds.put(R.id.setting_other_layout, 39);
        sViewsWithIds.put(R.id.setting_other_iv, 40);
        sViewsWithIds.put(R.id.setting_other_tv, 41);
        sViewsWithIds.put(R.id.setting_other_arrow, 42);
        sViewsWithIds.put(R.id.restart_device_tv, 43);
        sViewsWithIds.put(R.id.line5, 44);
        sViewsWithIds.put(R.id.restart_device_group, 45);
        sViewsWithIds.put(R.id.remove_device, 46);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BaseDeviceSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 equals the include table size, which is the highest slot index, 46, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private BaseDeviceSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the included binding, the one that
        // onFieldChange case 0 handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.torrelia.hubiotmodule.databinding.BaseDeviceSettingInfoLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[44]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Linking the included binding to this one sends its rebind requests through this binding,
        // so both are executed in the same pass.
        setContainedBinding(this.deviceInfoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nested binding is invalidated as well, so that its own expressions are
                // recomputed on the next pass and not just the context this binding forwards.
                mDirtyFlags = 0x4L;
        }
        deviceInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (deviceInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted: any other id returns false, and a value that is not a
        // Context throws ClassCastException.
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
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x2 marks a new context, so the next executeBindings forwards it to
            // deviceInfoLayout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that anything observed inside the included layout uses the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        deviceInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfoLayout((com.torrelia.hubiotmodule.databinding.BaseDeviceSettingInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceInfoLayout(com.torrelia.hubiotmodule.databinding.BaseDeviceSettingInfoLayoutBinding DeviceInfoLayout, int fieldId) {
        // Only a change to all of the nested binding's properties (BR._all) is acted on. It sets
        // bit 0x1 and returns true so a rebind is scheduled; a change to a single property returns
        // false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // --- fields ---
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        android.content.Context context = mContext;
        // 0x6 covers bit 0x2 (new context) and bit 0x4 (invalidate all). Example: after setContext
        // the flags are 0x2 and the context is pushed down; after only a nested change the flags
        // are 0x1, 0x1 & 0x6 is 0, and the context is not sent again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.deviceInfoLayout.setContext(context);
        }
        // This runs no matter which bits were set, so the nested binding's own pending work
        // finishes in the same pass.
        executeBindingsOn(deviceInfoLayout);
    }
}
