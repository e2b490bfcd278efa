/*
 * Concrete binding for the added-device configuration screen: it maps the inflated views into an
 * array, keeps a bit set of pending changes, and on each rebind attaches the action button's click
 * callback and passes the activity down to the three nested section bindings. setActivity and
 * change reports from nested bindings only set bits and request a rebind. executeBindings later
 * reads and clears the bits under the lock and applies them. Clicks on the button arrive through
 * onCallbackClick and are forwarded to the activity's onClick.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;

import com.torrelia.hubiotmodule.generated.callback.OnClickListener;
import com.torrelia.hubiotmodule.BR;

public class ActivityAddedDeviceConfigBindingImpl extends ActivityAddedDeviceConfigBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 the action button, 2 to 4 the section layouts
        // included inside the root, and 5 the content layout found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"activity_cloud_supported_config", "activity_cloud_not_supported_config", "activity_not_support_motion_supported_config"},
                new int[] {2, 3, 4},
                new int[] {R.layout.activity_cloud_supported_config,
                        R.layout.activity_cloud_not_supported_config,
                        R.layout.activity_not_support_motion_supported_config});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_support_motion_and_cloud, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityAddedDeviceConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAddedDeviceConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each included binding; their ids 0 to 2 are the cases
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[1]
            , (ActivityNotSupportMotionSupportedConfigBinding) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (ActivityCloudNotSupportedConfigBinding) bindings[3]
            , (ActivityCloudSupportedConfigBinding) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the three section bindings as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.notSupportMotionConfig);
        setContainedBinding(this.cloudNotSupportedConfig);
        setContainedBinding(this.cloudSupportedConfig);
        setRootTag(root);
        // Source id 1 is the only callback created, so onCallbackClick does not need to check
        // sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit. For example, right after construction the flags
                // are 0x10, so both checks in executeBindings pass: the listener is attached and
                // the sections receive the activity, which is null if setActivity was never
                // called.
                mDirtyFlags = 0x10L;
        }
        cloudSupportedConfig.invalidateAll();
        cloudNotSupportedConfig.invalidateAll();
        notSupportMotionConfig.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding or any nested section binding still has changes that have
            // not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cloudSupportedConfig.hasPendingBindings()) {
            return true;
        }
        if (cloudNotSupportedConfig.hasPendingBindings()) {
            return true;
        }
        if (notSupportMotionConfig.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((AddedDeviceConfigActivity) variable);
        }
        else {
            // Unknown variable ids are left alone and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable AddedDeviceConfigActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only the activity bit is set: 0x8 passes the 0x18 check in executeBindings but not
            // the 0x10 one, so the click listener is not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested section binding gets the same owner, so observers inside them follow this
        // screen's lifecycle.
        cloudSupportedConfig.setLifecycleOwner(lifecycleOwner);
        cloudNotSupportedConfig.setLifecycleOwner(lifecycleOwner);
        notSupportMotionConfig.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotSupportMotionConfig((ActivityNotSupportMotionSupportedConfigBinding) object, fieldId);
            case 1 :
                return onChangeCloudSupportedConfig((ActivityCloudSupportedConfigBinding) object, fieldId);
            case 2 :
                return onChangeCloudNotSupportedConfig((ActivityCloudNotSupportedConfigBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNotSupportMotionConfig(ActivityNotSupportMotionSupportedConfigBinding NotSupportMotionConfig, int fieldId) {
        // Only a whole-object change of the nested binding marks it dirty; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCloudSupportedConfig(ActivityCloudSupportedConfigBinding CloudSupportedConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCloudNotSupportedConfig(ActivityCloudNotSupportedConfigBinding CloudNotSupportedConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // while bindings are applied sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddedDeviceConfigActivity activity = mActivity;
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // 0x18 covers both the activity bit and the initial bit, so the sections get the current
        // activity on the first bind and after each setActivity.
        if ((dirtyFlags & 0x18L) != 0) {
            this.notSupportMotionConfig.setActivity(activity);
            this.cloudNotSupportedConfig.setActivity(activity);
            this.cloudSupportedConfig.setActivity(activity);
        }
        // Nested bindings are flushed here, so their own pending changes are applied in the same
        // pass as this binding's.
        executeBindingsOn(cloudSupportedConfig);
        executeBindingsOn(cloudNotSupportedConfig);
        executeBindingsOn(notSupportMotionConfig);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AddedDeviceConfigActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // With no activity set, the click is dropped without effect.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onClick(callbackArg_0);
        }
    }

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x10
     * straight away.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notSupportMotionConfig
        flag 1 (0x2L): cloudSupportedConfig
        flag 2 (0x4L): cloudNotSupportedConfig
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
