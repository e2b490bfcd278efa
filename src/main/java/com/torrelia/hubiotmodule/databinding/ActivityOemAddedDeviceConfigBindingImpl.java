/*
 * Connects the OEM added-device configuration layout to an AddedOemDeviceConfigActivity. It maps
 * the layout's views into the fields of ActivityOemAddedDeviceConfigBinding and routes clicks from
 * four of them to the activity. Construction locates the views, builds one OnClickListener
 * per clickable view and marks everything dirty, and the first executeBindings pass then attaches
 * those listeners. Clicks come back through handleClick, which reads the activity current at that
 * moment, so setting or replacing the activity later needs no new listener binding. mDirtyFlags is
 * shared by the setters, hasPendingBindings and executeBindings, and is only touched under the
 * instance lock.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedOemDeviceConfigActivity;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.generated.callback.OnClickListener;

public class ActivityOemAddedDeviceConfigBindingImpl extends ActivityOemAddedDeviceConfigBinding implements OnClickListener.Listener {

    /**
     * No include tags are mapped for this layout, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array passed to the second constructor.
        // Slots 5 to 24 come from this table, while slot 0 and slots 1 to 4 are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_cl, 5);
        sViewsWithIds.put(R.id.device_config_sv, 6);
        sViewsWithIds.put(R.id.device_config_cl, 7);
        sViewsWithIds.put(R.id.device_used_look_house, 8);
        sViewsWithIds.put(R.id.openCloudLayout, 9);
        sViewsWithIds.put(R.id.openCloudSwitch, 10);
        sViewsWithIds.put(R.id.llTime, 11);
        sViewsWithIds.put(R.id.time_tv, 12);
        sViewsWithIds.put(R.id.week_tv, 13);
        sViewsWithIds.put(R.id.right_arrow_img, 14);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 15);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 16);
        sViewsWithIds.put(R.id.device_alarm_config_cl, 17);
        sViewsWithIds.put(R.id.motion_detect_layout, 18);
        sViewsWithIds.put(R.id.rlMotion, 19);
        sViewsWithIds.put(R.id.motion_detect_switch, 20);
        sViewsWithIds.put(R.id.motion_detect_instructions, 21);
        sViewsWithIds.put(R.id.clCloudStorage, 22);
        sViewsWithIds.put(R.id.iv_cloud_storage, 23);
        sViewsWithIds.put(R.id.not_support_motion_and_cloud, 24);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback reports its own source id to handleClick, matching the digit in the field
     * name; for example, mCallback3 passes 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a changed activity variable and bit 0x2 a full invalidation that attaches the
     * click listeners. Starting at -1L sets every bit until the constructor's invalidateAll
     * overwrites it.
     */
    public long mDirtyFlags = -1L;

    public ActivityOemAddedDeviceConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, one slot per mapped view: index 0 for the root and
        // 1 to 24 for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewsWithIds));
    }

    public ActivityOemAddedDeviceConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts place each slot into the superclass's parameter order, which differs from slot
        // order; for example, slot 16 fills the first view parameter. A slot holding another view
        // type would throw ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ScrollView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.ImageView) bindings[23]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.appcompat.widget.SwitchCompat) bindings[20]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
        // These views and the root below were located through their tags, which are cleared once
        // the views are captured.
        this.titleLayout.setTag(null);
        this.statusText.setTag(null);
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerButton.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing, so a pending 0x1 is dropped. 0x1 causes no view work
            // in executeBindings, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the activity variable is accepted, and any other id returns false. An object that
        // is not an AddedOemDeviceConfigActivity throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((AddedOemDeviceConfigActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public void setActivity(@Nullable AddedOemDeviceConfigActivity Activity) {
        // Stored before the flag is set, so the rebind requested below already sees the new
        // activity. Null is allowed and makes handleClick ignore clicks.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during this pass sets new
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. A pass with only 0x1 set, for example after
        // setActivity, changes no view, because clicks read mActivity when they happen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleLayout.setOnClickListener(mCallback3);
            this.statusText.setOnClickListener(mCallback2);
            this.saveButton.setOnClickListener(mCallback4);
            this.footerButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // only the four bound click callbacks are forwarded
        switch (sourceId) {
            // All four sources share one path and pass the clicked view on, so the activity tells
            // them apart by view; for example, sourceId 4 comes from saveButton. Any other id does
            // nothing.
            case 1:
            case 2:
            case 3:
            case 4: {
                // Activity != null
                boolean MActivityJavaLangObjectNull = false;
                // Read once into a local so the null check and the call use the same reference
                // even if setActivity runs in between.
                AddedOemDeviceConfigActivity Activity = mActivity;
                MActivityJavaLangObjectNull = (Activity) != (null);
                if (MActivityJavaLangObjectNull) {
                    Activity.onClick(callbackArg_0);

                }
                break;
            }
        }
    }
}
