/*
 * Binds the live video screen layout: two static tables place each included sub-layout and each
 * view with an id at a fixed slot of a 59-entry array, and the constructor hands those slots to
 * the parent binding and adopts the eight nested bindings as children. The screen has no
 * expressions of its own, so its dirty bits only record that a nested binding changed or that a
 * full refresh is due. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each fan out to all eight children, and onFieldChange turns a child's change notice into one bit
 * of mDirtyFlags.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Completes the abstract LiveVideoMainBinding: the parent holds the view fields, and this class
 * finds those views and passes binding work on to the nested layouts.
 */
public class LiveVideoMainBindingImpl extends LiveVideoMainBinding  {

    /**
     * Shared by every instance and only read after the static block has filled it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 59 is the slot count and must equal the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // Include tags under the view in slot 0 land in slots 8, 11, 12, 13 and 14, paired by
        // position with the layout names and layout resources, so all three arrays must keep the
        // same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"live_video_middle_ctrl_panel", "landscapelivevideocontrol", "infrared_setting", "light_setting", "weak_alarm_main"},
            new int[] {8, 11, 12, 13, 14},
            new int[] {com.torrelia.care.viewer.R.layout.live_video_middle_ctrl_panel, com.torrelia.care.viewer.R.layout.landscapelivevideocontrol, com.torrelia.care.viewer.R.layout.infrared_setting, com.torrelia.care.viewer.R.layout.light_setting, com.torrelia.care.viewer.R.layout.weak_alarm_main});
        // The single include under slot 1 fills slot 7, the prompt binding.
        sIncludes.setIncludes(1, 
            new String[] {"record_or_capture_prompt_live_layout"},
            new int[] {7},
            new int[] {com.torrelia.care.viewer.R.layout.record_or_capture_prompt_live_layout});
        // The two bottom panels included under slot 2 fill slots 9 and 10.
        sIncludes.setIncludes(2, 
            new String[] {"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"},
            new int[] {9, 10},
            new int[] {com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel, com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel});
        // Maps each view id to its slot; ids take slots 3 to 6 and 15 to 58, which leaves 0 to 2
        // for the three tagged container views and 7 to 14 for the includes, so a new id needs a
        // free slot and a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vertical_device_status, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_traffic_tips, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_record_capture_prompt_layout, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.dac_layout, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.video_bg_rl, 15);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.electronic_zoom_icon, 16);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.recording_rl, 17);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.recording_red_iv, 18);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.recording_time_tv, 19);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.vertical_land_network_speed, 20);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.live_video_len_text, 21);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.last_image_iv, 22);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.quality_btn_ll, 23);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.current_quality_tv, 24);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.sound_progress, 25);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.loading_progressbar, 26);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.awaken_device_tv, 27);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_close_rl, 28);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_device_tv, 29);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_switch, 30);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.decoder_tv, 31);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.connect_fail_view, 32);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.title_rl, 33);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_ll, 34);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_icon_iv, 35);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.setting_rl, 36);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.play_mode_select, 37);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.live_video_setting_iv, 38);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.camera_name, 39);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_title_rl, 40);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_back_ll, 41);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_back_icon_iv, 42);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_setting_rl, 43);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.video_paly_mode_iv, 44);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_live_video_setting_iv, 45);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.double_screen_camera_name, 46);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.control_content_layout, 47);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ptz_ability_layout, 48);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.electronic_cruise_icon, 49);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bottom_view, 50);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bottom_ll, 51);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.ptz_imgBtn, 52);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.mic_imgBtn, 53);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_imgBtn, 54);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.dac_imgBtn, 55);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.disable_view, 56);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.new_light_setting, 57);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.change_video_zoom, 58);
    }
    // views
    @Nullable
    private final com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding landscapeControlId;
    /**
     * Holds the view from slot 2, whose tag the constructor clears; it is not passed to the
     * parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills a 59-slot array using the two static
     * tables, and the private constructor consumes that array.
     */
    public LiveVideoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private LiveVideoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching the seven cases in
        // onFieldChange and the dirty bits 0x1 to 0x40. Each cast reads one slot, so a slot number
        // edited here must agree with sIncludes and sViewsWithIds, and an object of the wrong type
        // fails with a ClassCastException during construction.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[51]
            , (android.view.View) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (com.torrelia.care.view.zoom.ChangeVideoZoomView) bindings[58]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[55]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[56]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[16]
            , (com.torrelia.care.viewer.databinding.InfraredSettingBinding) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (com.torrelia.care.viewer.databinding.LightSettingBinding) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ImageButton) bindings[53]
            , (com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) bindings[9]
            , (com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding) bindings[8]
            , (com.torrelia.framwork.view.MultiLightTimeView) bindings[57]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageButton) bindings[54]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[48]
            , (android.widget.ImageButton) bindings[52]
            , (com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) bindings[14]
            );
        // Registers each nested binding as contained by this one, so a rebind requested by the
        // child goes through this parent.
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.lightSetting);
        // The landscape control binding is not a parent constructor argument, so it is read from
        // slot 11 here and also published through includeLayout.
        this.landscapeControlId = (com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding) bindings[11];
        setContainedBinding(this.landscapeControlId);
        this.includeLayout = this.landscapeControlId;
        // Clears the tag that let mapBindings find the view in slot 2.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        setContainedBinding(this.bottomMediaPanel);
        setContainedBinding(this.middlePanel);
        setContainedBinding(this.bottomPtzPanel);
        setContainedBinding(this.promptLayout);
        setContainedBinding(this.weakAlarmPanel);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Must run last: invalidateAll dereferences every nested binding, and landscapeControlId
        // is assigned only just above, so an earlier call would throw a NullPointerException.
        // mDirtyFlags holds all ones once the parent constructor returns, and this call replaces
        // that with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending child bits 0x1 to 0x40 are dropped and only the
        // full-refresh bit 0x80 remains; each child is then invalidated directly, and one rebind
        // is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        this.promptLayout.invalidateAll();
        this.middlePanel.invalidateAll();
        this.bottomMediaPanel.invalidateAll();
        this.bottomPtzPanel.invalidateAll();
        this.landscapeControlId.invalidateAll();
        this.infraredSetting.invalidateAll();
        this.lightSetting.invalidateAll();
        this.weakAlarmPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the children are asked afterwards, outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order as in invalidateAll, and the scan stops at the
        // first one that has pending work.
        if (promptLayout.hasPendingBindings()) {
            return true;
        }
        if (middlePanel.hasPendingBindings()) {
            return true;
        }
        if (bottomMediaPanel.hasPendingBindings()) {
            return true;
        }
        if (bottomPtzPanel.hasPendingBindings()) {
            return true;
        }
        if (landscapeControlId.hasPendingBindings()) {
            return true;
        }
        if (infraredSetting.hasPendingBindings()) {
            return true;
        }
        if (lightSetting.hasPendingBindings()) {
            return true;
        }
        if (weakAlarmPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the owner to the parent first, then to each nested binding, so LiveData observed
        // inside the included layouts follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.promptLayout.setLifecycleOwner(lifecycleOwner);
        this.middlePanel.setLifecycleOwner(lifecycleOwner);
        this.bottomMediaPanel.setLifecycleOwner(lifecycleOwner);
        this.bottomPtzPanel.setLifecycleOwner(lifecycleOwner);
        this.landscapeControlId.setLifecycleOwner(lifecycleOwner);
        this.infraredSetting.setLifecycleOwner(lifecycleOwner);
        this.lightSetting.setLifecycleOwner(lifecycleOwner);
        this.weakAlarmPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change notice to the handler for that child by local field id; an id outside 0
        // to 6 reports no change and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeLightSettingId((com.torrelia.care.viewer.databinding.LightSettingBinding) object, fieldId);
            case 1 :
                return onChangeRecordPrompt((com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMiddleControl((com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding) object, fieldId);
            case 3 :
                return onChangeMediaControl((com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 4 :
                return onChangeWeakAlarmSetting((com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) object, fieldId);
            case 5 :
                return onChangeInfraredSetting((com.torrelia.care.viewer.databinding.InfraredSettingBinding) object, fieldId);
            case 6 :
                return onChangePtzControl((com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeLightSettingId(com.torrelia.care.viewer.databinding.LightSettingBinding LightSettingId, int fieldId) {
        // A notice with fieldId 0 sets bit 0x1 and returns true, which makes the base class
        // request a rebind; any other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordPrompt(com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding RecordPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleControl(com.torrelia.care.viewer.databinding.LiveVideoMiddleCtrlPanelBinding MiddleControl, int fieldId) {
        // Worked case: a middle panel notice arrives as local id 2 with fieldId 0, so flags of
        // 0x80 become 0x84.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaControl(com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding MediaControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeakAlarmSetting(com.torrelia.care.viewer.databinding.WeakAlarmMainBinding WeakAlarmSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfraredSetting(com.torrelia.care.viewer.databinding.InfraredSettingBinding InfraredSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePtzControl(com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding PtzControl, int fieldId) {
        // Local id 6 owns bit 0x40, the highest child bit; the 0x80 bit above it is set only by
        // invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the children run, so a change that arrives
        // during the pass sets a fresh bit and is not lost. Each child then runs its pending
        // bindings at once, in the same order as in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(promptLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(middlePanel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomMediaPanel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomPtzPanel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(landscapeControlId);
        androidx.databinding.ViewDataBinding.executeBindingsOn(infraredSetting);
        androidx.databinding.ViewDataBinding.executeBindingsOn(lightSetting);
        androidx.databinding.ViewDataBinding.executeBindingsOn(weakAlarmPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lightSetting
        flag 1 (0x2L): promptLayout
        flag 2 (0x4L): middlePanel
        flag 3 (0x8L): bottomMediaPanel
        flag 4 (0x10L): weakAlarmPanel
        flag 5 (0x20L): infraredSetting
        flag 6 (0x40L): bottomPtzPanel
        flag 7 (0x80L): null
    flag mapping end*/
}
