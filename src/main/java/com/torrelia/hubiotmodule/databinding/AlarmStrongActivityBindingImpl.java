/*
 * Connects the strong-alarm screen layout to typed view fields and drives its one nested binding.
 * The static tables tell mapBindings which of the 23 slots each view fills: slot 2 is the included
 * play-status layout under the view at slot 1, and slots 3 to 22 are views found by id. The
 * private constructor hands the slots to the parent and registers the nested binding, whose
 * whole-object changes set dirty bit 0, while invalidateAll sets bit 1. executeBindings clears
 * both bits and writes nothing to its own views; it only runs the nested binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.BR;

public class AlarmStrongActivityBindingImpl extends AlarmStrongActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the slot count passed to mapBindings; an index at or above 23 would
        // not fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The included layout sits under the view in slot 1, and its binding lands in slot 2,
        // which the constructor passes on as doorbellPlayStatus.
        sIncludes.setIncludes(1, 
            new String[] {"doorbell_alarm_video_play_status_layout"},
            new int[] {2},
            new int[] {R.layout.doorbell_alarm_video_play_status_layout});
        // Each id maps to a fixed slot that the constructor reads back by number, so changing a
        // slot here means changing the matching bindings[...] cast too; for example, video_layout
        // goes to slot 3, which becomes the ZJMediaRenderView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 3);
        sViewsWithIds.put(R.id.video_time_tv, 4);
        sViewsWithIds.put(R.id.video_group, 5);
        sViewsWithIds.put(R.id.event_gif_img, 6);
        sViewsWithIds.put(R.id.event_create_time_tv, 7);
        sViewsWithIds.put(R.id.electricity_remaining_layout, 8);
        sViewsWithIds.put(R.id.batteryView3, 9);
        sViewsWithIds.put(R.id.electricity_remaining, 10);
        sViewsWithIds.put(R.id.please_charge_soon_possible, 11);
        sViewsWithIds.put(R.id.gif_img_group, 12);
        sViewsWithIds.put(R.id.hang_up_bell, 13);
        sViewsWithIds.put(R.id.hang_up_bell_iv, 14);
        sViewsWithIds.put(R.id.hang_up_text, 15);
        sViewsWithIds.put(R.id.bell_alarm_reply_layout, 16);
        sViewsWithIds.put(R.id.bell_alarm_reply_iv, 17);
        sViewsWithIds.put(R.id.bell_alarm_reply_tv, 18);
        sViewsWithIds.put(R.id.bell_reply_group, 19);
        sViewsWithIds.put(R.id.answer_doorbell_video_layout, 20);
        sViewsWithIds.put(R.id.answer_doorbell_video_iv, 21);
        sViewsWithIds.put(R.id.answer_doorbell_video_tv, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlarmStrongActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AlarmStrongActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the nested binding at local
        // field 0; the arguments are positional and must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.torrelia.framwork.view.BatteryView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.torrelia.hubiotmodule.databinding.DoorbellAlarmVideoPlayStatusLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.torrelia.framwork.widget.RCImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view, leaving it unset.
        this.playStatusLayout.setTag(null);
        // Registers the nested binding so that its change notifications come back through
        // onFieldChange with local field 0.
        setContainedBinding(this.doorbellPlayStatus);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later binding lookups on the same root
        // return it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; this narrows the flags
        // to bit 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; the nested binding is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so invalidating it makes its next pass rebuild
        // everything.
        doorbellPlayStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, even when this binding's flags are zero.
        if (doorbellPlayStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id, so a caller cannot tell an unknown
        // variable from a set one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested layout observes the same owner as this one.
        doorbellPlayStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding registered in the constructor; any other id
                // falls through to false.
                return onChangeIncludedBinding((com.torrelia.hubiotmodule.databinding.DoorbellAlarmVideoPlayStatusLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(com.torrelia.hubiotmodule.databinding.DoorbellAlarmVideoPlayStatusLayoutBinding IncludedBinding, int fieldId) {
        // Only a whole-object change marks bit 0 and returns true, which asks for a rebind; a
        // single-property change returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the pass sets new bits and leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the nested layout immediately, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(doorbellPlayStatus);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doorbellPlayStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
