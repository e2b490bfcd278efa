/*
 * Connects the cloud-not-supported layout to its activity. The constructor resolves every view
 * into a slot of a 26-entry array, hands the slots to the parent class, and builds six click
 * listeners, each carrying a small number. executeBindings, which runs after invalidateAll
 * requests a rebind, installs those listeners on the six clickable views. A click then reaches
 * _internalCallbackOnClick with that number, which forwards the view to whatever activity is bound
 * at that moment. The dirty flags, guarded by synchronized(this), record what must be rebound
 * between a request and the next executeBindings.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.generated.callback.OnClickListener;

public class ActivityCloudNotSupportedConfigBindingImpl extends ActivityCloudNotSupportedConfigBinding implements OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expression to array slots 7 through 25. The
        // lower slots, 0 to 6, hold the root and the six views that get listeners, and this table
        // does not list them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_used_look_house, 7);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 8);
        sViewsWithIds.put(R.id.motion_detect_layout, 9);
        sViewsWithIds.put(R.id.motion_detect_switch, 10);
        sViewsWithIds.put(R.id.motion_detect_instructions, 11);
        sViewsWithIds.put(R.id.time_tv, 12);
        sViewsWithIds.put(R.id.week_tv, 13);
        sViewsWithIds.put(R.id.right_arrow_img, 14);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 15);
        sViewsWithIds.put(R.id.cloud_storage_layout_bg, 16);
        sViewsWithIds.put(R.id.storage_type_tv, 17);
        sViewsWithIds.put(R.id.open_cloud_lookback_cl, 18);
        sViewsWithIds.put(R.id.open_cloud_lookback_tv, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt1_tv, 21);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt2_tv, 22);
        sViewsWithIds.put(R.id.open_cloud_lookback_prompt3_tv, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.line4, 25);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback413;
    /**
     * Each listener is created once and keeps its number for life. The field names do not match
     * those numbers, so go by the constructor: for example, mCallback412 carries 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback411;
    @Nullable
    public final android.view.View.OnClickListener mCallback414;
    @Nullable
    public final android.view.View.OnClickListener mCallback410;
    @Nullable
    public final android.view.View.OnClickListener mCallback416;
    @Nullable
    public final android.view.View.OnClickListener mCallback412;

    public ActivityCloudNotSupportedConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot per view, indexes 0 to 25. Adding a view to the layout needs a larger
        // count and a matching index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityCloudNotSupportedConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order. For example,
        // bindings[8] is the first view, addDeviceMotionDetectPromptTv, and bindings[1] becomes
        // clickableLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.torrelia.hubiotmodule.view.UnderlineTextView) bindings[6]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clearing the tags after mapping leaves each view's tag free for other code. The root
        // instead gets setRootTag, so the binding can be found from it later.
        this.clickableLayout.setTag(null);
        this.underlineTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.primarySwitch.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback413 = new OnClickListener(this, 6);
        // These numbers are the sourceId values handled in _internalCallbackOnClick. A new
        // clickable view needs a new number and a matching case there.
        mCallback411 = new OnClickListener(this, 4);
        mCallback414 = new OnClickListener(this, 2);
        mCallback410 = new OnClickListener(this, 5);
        mCallback416 = new OnClickListener(this, 3);
        mCallback412 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which is the only place the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value becomes 0x2, the flag
                // that reinstalls every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x1 from setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known. Any other id leaves state untouched and returns
        // false, so the caller can tell the value was not applied.
        if (BR.activity == variableId) {
            setActivity((AddedDeviceConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable AddedDeviceConfigActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets flag 0x1 under the lock, then notifies observers of the activity property
            // before asking for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the parent received a local field count of 0, so no
        // field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set by another thread
            // while bindings run is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 attaches listeners. A setActivity call alone leaves dirtyFlags at 0x1, so this
        // test fails and nothing is rewired. That is enough, because the listeners read mActivity
        // when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickableLayout.setOnClickListener(mCallback412);
            this.underlineTextView.setOnClickListener(mCallback413);
            this.radioButton.setOnClickListener(mCallback414);
            this.primarySwitch.setOnClickListener(mCallback416);
            this.primaryButton.setOnClickListener(mCallback410);
            this.secondaryButton.setOnClickListener(mCallback411);
        }
    }
    // every clickable view forwards its click to the bound activity
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case does the same thing and only sourceId differs: for example, 6 comes from
        // underlineTextView and 3 from primarySwitch. An unknown number matches no case and is
        // ignored.
        switch(sourceId) {
            case 6: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // A click before setActivity runs, or after the activity is set to null, is
                // dropped without error.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
