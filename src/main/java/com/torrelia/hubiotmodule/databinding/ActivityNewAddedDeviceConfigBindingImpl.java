/*
 * Concrete binding for the new-device configuration screen: it locates the layout's 32 views,
 * wires five click listeners and forwards every click to the bound activity's onClick.
 * Construction maps the views into a bindings array, clears the tags on the six tagged views,
 * creates the listeners and calls invalidateAll, which marks a full rebind. executeBindings, run
 * later by the data binding framework, attaches the listeners only when that full-rebind bit is
 * set. The dirty bits are shared between the setter, invalidation and binding, and are always read
 * or written under a lock on this instance.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that one method serves all five listeners, which are told
 * apart only by the id each was created with.
 */
public class ActivityNewAddedDeviceConfigBindingImpl extends ActivityNewAddedDeviceConfigBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Indices 0 to 5 are absent because those
        // views are found by their layout tags, which is why the constructor clears exactly those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_cl, 6);
        sViewsWithIds.put(R.id.device_config_sv, 7);
        sViewsWithIds.put(R.id.device_config_cl, 8);
        sViewsWithIds.put(R.id.device_used_look_house, 9);
        sViewsWithIds.put(R.id.add_device_motion_detect_prompt, 10);
        sViewsWithIds.put(R.id.device_alarm_config_cl, 11);
        sViewsWithIds.put(R.id.motion_detect_layout, 12);
        sViewsWithIds.put(R.id.rlMotion, 13);
        sViewsWithIds.put(R.id.motion_detect_switch, 14);
        sViewsWithIds.put(R.id.motion_detect_instructions, 15);
        sViewsWithIds.put(R.id.llTime, 16);
        sViewsWithIds.put(R.id.time_tv, 17);
        sViewsWithIds.put(R.id.week_tv, 18);
        sViewsWithIds.put(R.id.right_arrow_img, 19);
        sViewsWithIds.put(R.id.alarm_time_prompt_tv, 20);
        sViewsWithIds.put(R.id.clCloudStorage, 21);
        sViewsWithIds.put(R.id.iv_cloud_storage, 22);
        sViewsWithIds.put(R.id.cbCloudStorage, 23);
        sViewsWithIds.put(R.id.cbCloudStorage_tv, 24);
        sViewsWithIds.put(R.id.start_bg_guideline, 25);
        sViewsWithIds.put(R.id.start_check_guideline, 26);
        sViewsWithIds.put(R.id.start_tv_guideline, 27);
        sViewsWithIds.put(R.id.bottom_guideline, 28);
        sViewsWithIds.put(R.id.end_guideline, 29);
        sViewsWithIds.put(R.id.top_guideline, 30);
        sViewsWithIds.put(R.id.not_support_motion_and_cloud, 31);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll. Bit 0x1 marks a changed activity and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ActivityNewAddedDeviceConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 32-slot array, indices 0 to 31, using
        // sViewsWithIds for the views matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityNewAddedDeviceConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects; a layout change that
        // altered a view's type would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.CheckBox) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // These six views were found by tag. The tags are cleared only now because the superclass
        // constructor has just stored the references these lines use.
        this.motionDetectRow.setTag(null);
        this.actionText.setTag(null);
        this.clickableLayout.setTag(null);
        this.bottomButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 5);
        // Listener names and ids differ: mCallback1 gets id 5, mCallback4 id 3, mCallback2 id 1,
        // mCallback3 id 4 and mCallback5 id 2. All five ids take the same path in
        // _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        // Must follow listener creation, because the rebind it requests runs executeBindings,
        // which reads the mCallback fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, so a pending 0x1 from an earlier setActivity is
                // replaced; executeBindings acts only on 0x2 in any case.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.activity, so generic callers can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity Activity) {
        // Written before the lock is taken. The click path reads mActivity directly, so a new
        // activity takes effect on the next click even before any rebind runs.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change observers that the activity variable changed.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made while binding runs sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after construction dirtyFlags is 0x2, so all five listeners are set. After
            // only setActivity it is 0x1, 0x1 & 0x2 is 0, and no view is touched.
            this.motionDetectRow.setOnClickListener(mCallback4);
            this.actionText.setOnClickListener(mCallback5);
            this.clickableLayout.setOnClickListener(mCallback3);
            this.bottomButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is zero, so no field
        // change ever needs a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // each of the five click callbacks created in the constructor forwards to the activity
        switch (sourceId) {
            // Ids 1 to 5 share one body; any other id matches no case and is ignored.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // Read once into a local so the null check and the call use the same reference,
                // even if setActivity runs between them.
                com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedNewDeviceConfigActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // If no activity has been set, the click is dropped silently.
                if (activityJavaLangObjectNull) {



                    // The activity receives the clicked view itself, so it must tell the five
                    // sources apart by that view, not by sourceId.
                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
