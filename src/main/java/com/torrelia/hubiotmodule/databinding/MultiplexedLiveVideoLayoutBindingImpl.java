/*
 * Concrete binding for the multiplexed live video layout. A static table gives each of sixteen
 * view ids a slot, and mapBindings fills a 17-entry array from the inflated tree. The private
 * constructor then casts each slot to the matching parent field. The root ConstraintLayout sits in
 * slot 0 and is kept privately. With no variables and no observed fields, the dirty-flag word only
 * records that a full invalidation is pending, and executeBindings just clears it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class MultiplexedLiveVideoLayoutBindingImpl extends MultiplexedLiveVideoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 16; for example R.id.pause_and_play_icon maps to 16, which the
        // constructor casts to CheckBox and passes as pauseAndPlayIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_render_view, 1);
        sViewsWithIds.put(R.id.last_image_iv, 2);
        sViewsWithIds.put(R.id.quality_btn_ll, 3);
        sViewsWithIds.put(R.id.current_quality_tv, 4);
        sViewsWithIds.put(R.id.loading_progressbar, 5);
        sViewsWithIds.put(R.id.load_video_fail, 6);
        sViewsWithIds.put(R.id.device_close_layout, 7);
        sViewsWithIds.put(R.id.device_switch, 8);
        sViewsWithIds.put(R.id.device_offline_layout, 9);
        sViewsWithIds.put(R.id.video_timer_layout, 10);
        sViewsWithIds.put(R.id.recording_red_iv, 11);
        sViewsWithIds.put(R.id.recording_time_tv, 12);
        sViewsWithIds.put(R.id.not_video, 13);
        sViewsWithIds.put(R.id.added_layout, 14);
        sViewsWithIds.put(R.id.pause_play_layout, 15);
        sViewsWithIds.put(R.id.pause_and_play_icon, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultiplexedLiveVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MultiplexedLiveVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // addedLayout is taken first from slot 14.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer, which runs after super returns;
        // invalidateAll narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores both id and value and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
