/*
 * Connects the notice-time layout to a SettingTimeSelectActivity. The constructor maps the
 * inflated view tree into a 13-slot array, passes the views to the superclass and creates three
 * click callbacks with source ids 1, 2 and 3. invalidateAll sets bit 0x2, and the next
 * executeBindings attaches those callbacks to the week, repeat and end-time layouts. Each click
 * then reaches _internalCallbackOnClick, which forwards the view to whatever activity is set at
 * that moment. mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings
 * and executeBindings, and each of them reads or writes it inside synchronized(this).
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class ActivityNoticeTimeLayoutBindingImpl extends ActivityNoticeTimeLayoutBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to the slot of the bindings array that mapBindings fills, here slots 4 to
        // 12. The root in slot 0 and the clickable layouts in slots 1 to 3 are not listed and are
        // found through their binding tags instead.
        sViewsWithIds.put(R.id.tv_daily, 4);
        sViewsWithIds.put(R.id.lin_picker, 5);
        sViewsWithIds.put(R.id.picker_time, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.next_grey1, 8);
        sViewsWithIds.put(R.id.end_lin_picker, 9);
        sViewsWithIds.put(R.id.picker_time_end, 10);
        sViewsWithIds.put(R.id.end_tv_start_time, 11);
        sViewsWithIds.put(R.id.end_next_grey1, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener endTimeClickListener;
    @Nullable
    private final View.OnClickListener weekClickListener;
    @Nullable
    private final View.OnClickListener repeatClickListener;

    public ActivityNoticeTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array size: slot 0 for the root plus slots 1 to 12, and it must cover the
        // highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false. Each cast must match the view type in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[6]
            , (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to find these views leaves setTag free for the
        // app's own use.
        this.endTimeLayout.setTag(null);
        this.weekLayout.setTag(null);
        this.repeatLayout.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        endTimeClickListener = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 3);
        weekClickListener = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        repeatClickListener = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings, so the listeners are attached on the rebind rather
        // than in the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value and any pending 0x1 bit with
                // 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 left by setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the timeSelectActivity id is accepted. Other ids return false, telling the caller
        // the variable does not belong to this layout.
        if (BR.timeSelectActivity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity Activity) {
        // Listeners never need re-attaching here, because the callbacks read mActivity when a
        // click happens rather than when they are bound.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeSelectActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setActivity alone, dirtyFlags is 0x1, so this block is skipped and the
        // bit is simply cleared. After invalidateAll it is 0x2, and all three listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.endTimeLayout.setOnClickListener(endTimeClickListener);
            this.weekLayout.setOnClickListener(weekClickListener);
            this.repeatLayout.setOnClickListener(repeatClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // only the three click listeners created above are handled
        if (sourceId == 1 || sourceId == 2 || sourceId == 3) {
            // Copying the field into a local makes the null check and the call use the same
            // reference. While no activity is set, a click does nothing.
            com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity activity = mActivity;
            if (activity != null) {
                activity.onClick(view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
