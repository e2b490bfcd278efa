/*
 * Binds the group live-video screen's layout. It fills a 41-slot array with views and twelve
 * included child bindings, holds three variables (video state, activity, view model), and pushes
 * them into the children on each rebind. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, runs only the branches whose masks match, then
 * runs each child's pending bindings. Five click listeners, created once in the constructor, all
 * lead to _internalCallbackOnClick, which forwards the click to whatever activity is set at that
 * moment. After construction, every read and write of mDirtyFlags happens in a block synchronized
 * on this binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements the click Listener so the five OnClickListener instances can call back into this
 * object with their numeric source id.
 */
public class GroupLiveVideoMainBindingImpl extends GroupLiveVideoMainBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    /**
     * Says which included layouts sit inside which slot: slot 0 holds four (slots 15, 16, 21, 22),
     * slot 2 holds the four video layouts (11–14), slot 4 holds two (17, 20) and slot 5 holds two
     * (18, 19). The name, slot and layout arrays in each call must stay aligned by position.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9, 10 and 23–40, the views found by id. Slots 1–8 and the include
     * slots are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit field of pending work: 0x1–0x800 mark one child each, 0x1000 the video state, 0x2000 the
     * activity, 0x4000 the view model and 0x8000 a full rebind. It starts with every bit set, but
     * the constructor's invalidateAll replaces that with 0x8000 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root and the slot-5 container are kept only so their tags can be cleared; slot 5 is
     * where the media and PTZ panels are included.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Each callback carries a source id (mCallback3–7 use ids 1–5) that comes back to
     * _internalCallbackOnClick; the id, not the field name, decides the branch there.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"landscapelivevideocontrol", "record_or_capture_prompt_live_layout", "weak_alarm_main", "light_setting"},
            new int[] {15, 16, 21, 22},
            new int[] {com.torrelia.care.viewer.R.layout.landscapelivevideocontrol, com.torrelia.care.viewer.R.layout.record_or_capture_prompt_live_layout, com.torrelia.care.viewer.R.layout.weak_alarm_main, com.torrelia.care.viewer.R.layout.light_setting});
        sIncludes.setIncludes(2, 
            new String[] {"one_video_layout", "two_video_layout", "three_video_layout", "four_video_layout"},
            new int[] {11, 12, 13, 14},
            new int[] {com.torrelia.care.viewer.R.layout.one_video_layout, com.torrelia.care.viewer.R.layout.two_video_layout, com.torrelia.care.viewer.R.layout.three_video_layout, com.torrelia.care.viewer.R.layout.four_video_layout});
        sIncludes.setIncludes(4, 
            new String[] {"group_live_video_middle_ctrl_panel", "infrared_setting"},
            new int[] {17, 20},
            new int[] {com.torrelia.care.viewer.R.layout.group_live_video_middle_ctrl_panel, com.torrelia.care.viewer.R.layout.infrared_setting});
        sIncludes.setIncludes(5, 
            new String[] {"live_video_bottom_media_ctrl_panel", "live_video_bottom_ptz_ctrl_panel"},
            new int[] {18, 19},
            new int[] {com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel, com.torrelia.care.viewer.R.layout.live_video_bottom_ptz_ctrl_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.land_record_capture_prompt_layout, 9);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.dac_layout, 10);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.title_rl, 23);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.back_ll, 24);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.camera_name, 25);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.quality_btn_ll, 26);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.current_quality_tv, 27);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.group_name_layout, 28);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.group_name, 29);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.share_text, 30);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.control_content_layout, 31);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.added_preset_icon, 32);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bottom_ll, 33);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.preset_imgBtn, 34);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.disable_view, 35);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_close_rl, 36);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.open_device_tv, 37);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_switch, 38);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_list_fragment, 39);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.new_light_setting, 40);
    }

    public GroupLiveVideoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 41-entry array. The private constructor
        // then casts each slot to the type its position requires, so slot numbers here and in the
        // static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private GroupLiveVideoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, one per included child binding, matching the twelve cases
        // in onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageButton) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (android.view.View) bindings[35]
            , (com.torrelia.care.viewer.databinding.FourVideoLayoutBinding) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.torrelia.care.viewer.databinding.InfraredSettingBinding) bindings[20]
            , (android.view.View) bindings[9]
            , (com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding) bindings[15]
            , (com.torrelia.care.viewer.databinding.LightSettingBinding) bindings[22]
            , (android.widget.ImageButton) bindings[7]
            , (com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) bindings[18]
            , (com.torrelia.care.viewer.databinding.GroupLiveVideoMiddleCtrlPanelBinding) bindings[17]
            , (com.torrelia.framwork.view.MultiLightTimeView) bindings[40]
            , (com.torrelia.care.viewer.databinding.OneVideoLayoutBinding) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[6]
            , (com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (com.torrelia.care.viewer.databinding.ThreeVideoLayoutBinding) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.torrelia.care.viewer.databinding.TwoVideoLayoutBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) bindings[21]
            );
        // These views are located through their tags during mapping, and resetting each tag to
        // null afterward leaves the tag free for other use.
        this.backButton.setTag(null);
        // Links each included binding to this one as its container, so a rebind requested by the
        // child runs through this binding.
        setContainedBinding(this.fourVideoLayout);
        this.headerLayout.setTag(null);
        setContainedBinding(this.infraredSetting);
        setContainedBinding(this.landscapeControl);
        setContainedBinding(this.lightSetting);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.snapshotButton.setTag(null);
        setContainedBinding(this.mediaCtrlPanel);
        setContainedBinding(this.middleCtrlPanel);
        setContainedBinding(this.oneVideoLayout);
        this.captureButton.setTag(null);
        setContainedBinding(this.ptzCtrlPanel);
        setContainedBinding(this.recordPrompt);
        this.promptIcon.setTag(null);
        this.rightPanel.setTag(null);
        setContainedBinding(this.threeVideoLayout);
        setContainedBinding(this.twoVideoLayout);
        setContainedBinding(this.weakAlarmMain);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 3);
        // Must come last, after every child and callback exists. It calls into each child and
        // schedules the first executeBindings, which is the pass that attaches these callbacks.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8000, which every mask in executeBindings includes, so the
     * next pass reapplies everything. Every child is also invalidated before the single rebind
     * request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        oneVideoLayout.invalidateAll();
        twoVideoLayout.invalidateAll();
        threeVideoLayout.invalidateAll();
        fourVideoLayout.invalidateAll();
        landscapeControl.invalidateAll();
        recordPrompt.invalidateAll();
        middleCtrlPanel.invalidateAll();
        mediaCtrlPanel.invalidateAll();
        ptzCtrlPanel.invalidateAll();
        infraredSetting.invalidateAll();
        weakAlarmMain.invalidateAll();
        lightSetting.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first sign of work, checking its own bits under the lock and then each
     * child in a fixed order. It returns false only when this binding and all twelve children are
     * clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (oneVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (twoVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (threeVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (fourVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (landscapeControl.hasPendingBindings()) {
            return true;
        }
        if (recordPrompt.hasPendingBindings()) {
            return true;
        }
        if (middleCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (mediaCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (ptzCtrlPanel.hasPendingBindings()) {
            return true;
        }
        if (infraredSetting.hasPendingBindings()) {
            return true;
        }
        if (weakAlarmMain.hasPendingBindings()) {
            return true;
        }
        if (lightSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 53 to setVideoState, 51 to setActivity and 58 to
     * setViewModel. Any other id returns false and changes nothing. A value of the wrong type
     * fails at the cast, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setVideoState((com.torrelia.grouping.data.bean.VideoStateBean) variable);
        }
        else if (51 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.torrelia.grouping.ui.GroupVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit into mDirtyFlags under the lock, notifies
     * listeners of that variable id and asks for a rebind. The value reaches the child views only
     * when executeBindings runs.
     */
    @Override
    public void setVideoState(@Nullable com.torrelia.grouping.data.bean.VideoStateBean VideoState) {
        this.mVideoState = VideoState;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrelia.grouping.ui.GroupVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every child, so observed values inside the included layouts follow
     * the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        oneVideoLayout.setLifecycleOwner(lifecycleOwner);
        twoVideoLayout.setLifecycleOwner(lifecycleOwner);
        threeVideoLayout.setLifecycleOwner(lifecycleOwner);
        fourVideoLayout.setLifecycleOwner(lifecycleOwner);
        landscapeControl.setLifecycleOwner(lifecycleOwner);
        recordPrompt.setLifecycleOwner(lifecycleOwner);
        middleCtrlPanel.setLifecycleOwner(lifecycleOwner);
        mediaCtrlPanel.setLifecycleOwner(lifecycleOwner);
        ptzCtrlPanel.setLifecycleOwner(lifecycleOwner);
        infraredSetting.setLifecycleOwner(lifecycleOwner);
        weakAlarmMain.setLifecycleOwner(lifecycleOwner);
        lightSetting.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the child, from 0 (light setting) to 11 (PTZ panel); any id outside 0–11
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightSetting((com.torrelia.care.viewer.databinding.LightSettingBinding) object, fieldId);
            case 1 :
                return onChangeRecordPrompt((com.torrelia.care.viewer.databinding.RecordOrCapturePromptLiveLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOneVideoLayout((com.torrelia.care.viewer.databinding.OneVideoLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTwoVideoLayout((com.torrelia.care.viewer.databinding.TwoVideoLayoutBinding) object, fieldId);
            case 4 :
                return onChangeMiddleCtrlPanel((com.torrelia.care.viewer.databinding.GroupLiveVideoMiddleCtrlPanelBinding) object, fieldId);
            case 5 :
                return onChangeThreeVideoLayout((com.torrelia.care.viewer.databinding.ThreeVideoLayoutBinding) object, fieldId);
            case 6 :
                return onChangeFourVideoLayout((com.torrelia.care.viewer.databinding.FourVideoLayoutBinding) object, fieldId);
            case 7 :
                return onChangeLandscapeControl((com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding) object, fieldId);
            case 8 :
                return onChangeMediaCtrlPanel((com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding) object, fieldId);
            case 9 :
                return onChangeWeakAlarmMain((com.torrelia.care.viewer.databinding.WeakAlarmMainBinding) object, fieldId);
            case 10 :
                return onChangeInfraredSetting((com.torrelia.care.viewer.databinding.InfraredSettingBinding) object, fieldId);
            case 11 :
                return onChangePtzCtrlPanel((com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its child's bit and returns true only for fieldId 0; any other
     * field id returns false without marking anything. Bits 0x1–0x800 keep hasPendingBindings true
     * until the next executeBindings resets mDirtyFlags.
     */
    private boolean onChangeLightSetting(com.torrelia.care.viewer.databinding.LightSettingBinding LightSetting, int fieldId) {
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
    private boolean onChangeOneVideoLayout(com.torrelia.care.viewer.databinding.OneVideoLayoutBinding OneVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTwoVideoLayout(com.torrelia.care.viewer.databinding.TwoVideoLayoutBinding TwoVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleCtrlPanel(com.torrelia.care.viewer.databinding.GroupLiveVideoMiddleCtrlPanelBinding MiddleCtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeVideoLayout(com.torrelia.care.viewer.databinding.ThreeVideoLayoutBinding ThreeVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourVideoLayout(com.torrelia.care.viewer.databinding.FourVideoLayoutBinding FourVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandscapeControl(com.torrelia.care.viewer.databinding.LandscapelivevideocontrolBinding LandscapeControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaCtrlPanel(com.torrelia.care.viewer.databinding.LiveVideoBottomMediaCtrlPanelBinding MediaCtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeakAlarmMain(com.torrelia.care.viewer.databinding.WeakAlarmMainBinding WeakAlarmMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfraredSetting(com.torrelia.care.viewer.databinding.InfraredSettingBinding InfraredSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest child bit; the next bit up, 0x1000, belongs to the video state.
     */
    private boolean onChangePtzCtrlPanel(com.torrelia.care.viewer.databinding.LiveVideoBottomPtzCtrlPanelBinding PtzCtrlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a setter called while this pass runs sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.framwork.bean.Device videoStateDevice = mVideoState;
        java.lang.String videoStateDeviceGroupId = null;
        // Fields are read once into locals so every branch of this pass uses the same values.
        com.torrelia.care.viewer.main.GroupLiveVideoActivity1 activity = mActivity;
        com.torrelia.grouping.ui.GroupVideoViewModel viewModel = mViewModel;

        // 0x9000 is the video-state bit plus the full-rebind bit. The group id is read only then
        // and stays null when no video state is set, so null is what the media panel receives in
        // that case.
        if ((dirtyFlags & 0x9000L) != 0) {



                if (videoStateDevice != null) {
                    // read videoState.groupId
                    videoStateDeviceGroupId = videoStateDevice.getGroupId();
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // Listeners are attached only on a full rebind, because the callbacks look up
            // mActivity at click time and a new activity needs no reattach. Source ids: back
            // button 5, snapshot 4, capture 3, prompt icon 2, right panel 1.
            this.backButton.setOnClickListener(mCallback7);
            this.snapshotButton.setOnClickListener(mCallback6);
            this.captureButton.setOnClickListener(mCallback5);
            this.promptIcon.setOnClickListener(mCallback4);
            this.rightPanel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            this.mediaCtrlPanel.setDeviceUid(videoStateDeviceGroupId);
        }
        // 0xc000 covers the view-model bit and the full-rebind bit. Example: after only
        // setViewModel, dirtyFlags is 0x4000. 0x4000 & 0xc000 is nonzero, while 0x4000 & 0x9000
        // and 0x4000 & 0xa000 are both zero, so only this branch runs.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.mediaCtrlPanel.setViewModel(viewModel);
        }
        // 0xa000 is the activity bit 0x2000 plus 0x8000; the same activity goes to both the middle
        // panel and the record prompt.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.middleCtrlPanel.setActivity(activity);
            this.recordPrompt.setActivity(activity);
        }
        // Children run after their variables are set above, so the media panel, middle panel and
        // record prompt apply the new values in this same pass rather than a later one.
        executeBindingsOn(oneVideoLayout);
        executeBindingsOn(twoVideoLayout);
        executeBindingsOn(threeVideoLayout);
        executeBindingsOn(fourVideoLayout);
        executeBindingsOn(landscapeControl);
        executeBindingsOn(recordPrompt);
        executeBindingsOn(middleCtrlPanel);
        executeBindingsOn(mediaCtrlPanel);
        executeBindingsOn(ptzCtrlPanel);
        executeBindingsOn(infraredSetting);
        executeBindingsOn(weakAlarmMain);
        executeBindingsOn(lightSetting);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five source ids share one branch, so every button here ends in the same activity
        // onClick, which receives the clicked view as its argument. Any other id is ignored.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // localize variables for thread safety
                com.torrelia.care.viewer.main.GroupLiveVideoActivity1 component6 = mActivity;
                // component6 != null
                boolean component6JavaLangObjectNull = false;



                component6JavaLangObjectNull = (component6) != (null);
                // With no activity set, the click is dropped without effect.
                if (component6JavaLangObjectNull) {



                    component6.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
