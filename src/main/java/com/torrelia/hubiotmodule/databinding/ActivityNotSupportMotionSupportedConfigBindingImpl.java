/*
 * Connects the motion-config layout to an AddedDeviceConfigActivity. The constructor maps the
 * layout's 25 views into a slot array and passes them to the base class. It then builds six click
 * listeners, and each one sends its clicks to the activity's onClick. A dirty-flag word, guarded
 * by synchronizing on this, records what must be rebound. invalidateAll sets the bit that makes
 * executeBindings attach the listeners, while setActivity sets a separate bit. Clicks read
 * mActivity at the moment they happen, so a later setActivity takes effect without attaching the
 * listeners again.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;
import com.torrelia.hubiotmodule.view.UnderlineTextView;
import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.generated.callback.OnClickListener;

public class ActivityNotSupportMotionSupportedConfigBindingImpl extends ActivityNotSupportMotionSupportedConfigBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots here start at 7 because 0 to
        // 6 hold the root and the six click targets, and every slot must stay below the 25 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.line2, 23);
        sViewsWithIds.put(R.id.line4, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Each listener carries the source number given at construction, 1 to 6, which
     * _internalCallbackOnClick uses to tell the clicked view apart; the listeners are built once
     * and never replaced.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ActivityNotSupportMotionSupportedConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the length of the bindings array: slot 0 is the root, 1 to 6 are the clickable
        // views and 7 to 24 are the views in sViewsWithIds, so adding a mapped view means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityNotSupportMotionSupportedConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never asks for
        // a rebind. The casts must follow the base constructor's parameter order, and a slot
        // holding another view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (AppCompatTextView) bindings[15]
            , (View) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[20]
            , (ImageView) bindings[23]
            , (View) bindings[24]
            , (AppCompatTextView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (SwitchCompat) bindings[10]
            , (RadioButton) bindings[2]
            , (SwitchCompat) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (UnderlineTextView) bindings[6]
            , (ConstraintLayout) bindings[18]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[19]
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            );
        // Resets the tag to null on the root and the six click targets once they have been mapped.
        this.motionRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioOption.setTag(null);
        this.secondarySwitch.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.underlineText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with only the bit
                // that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x1 from setActivity, even though executeBindings
            // does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable belongs to this layout; any other id leaves state untouched
        // and returns false.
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
            // Marks the activity as changed and schedules a rebind. Clicks already read mActivity
            // each time, so the new value takes effect even before that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set by another thread during this
            // pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (0x2). setActivity alone sets 0x1 and
        // skips this, which is enough because each click looks up mActivity when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.motionRow.setOnClickListener(mCallback1);
            this.radioOption.setOnClickListener(mCallback2);
            this.secondarySwitch.setOnClickListener(mCallback3);
            this.firstButton.setOnClickListener(mCallback4);
            this.secondButton.setOnClickListener(mCallback5);
            this.underlineText.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the OnClickListener that fired; for example, a
        // click on the view holding mCallback4 arrives as 4. An id outside 1 to 6 matches no case
        // and is ignored.
        switch(sourceId) {
            // All six cases end in the same activity.onClick, so the activity tells the sources
            // apart only by the view passed in.
            case 1: {
                // activity
                AddedDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With no activity set, or after setActivity(null), the click is dropped instead
                // of throwing.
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
            case 6: {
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
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
