/*
 * Concrete binding for three_video_layout that copies VideoStatus properties onto the views and
 * forwards taps to a VideoUIHelp. Setters and property-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock, re-reads only the status properties whose bits are set, and updates only the views tied to
 * them. Bit 0x1 stands for the whole status object, 0x2 for the ui helper, 0x4 to 0x800 for single
 * status properties, and 0x1000 for a full refresh.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public class ThreeVideoLayoutBindingImpl extends ThreeVideoLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression take slots 11 to 13; the root and the ten
        // bound views fill slots 0 to 10.
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
        sViewsWithIds.put(R.id.video_bg_iv, 13);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ThreeVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root, the ten bound views and the three views that have only an
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ThreeVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the status, which setStatus registers under
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that were used to find the bound views; setRootTag then tags the root
        // with this binding.
        this.leftActionLayout.setTag(null);
        this.rightActionLayout.setTag(null);
        this.actionImage.setTag(null);
        this.titleText.setTag(null);
        this.loadingBar.setTag(null);
        this.recordingLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.statusText.setTag(null);
        this.signalBar.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Each listener's number comes back as sourceId in _internalCallbackOnClick. On a full
        // refresh, executeBindings attaches listener 3 to leftActionLayout, 1 to rightActionLayout
        // and 2 to actionImage.
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        // The first pass starts from 0x1000, a bit that every mask in executeBindings includes, so
        // it reads every status property and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing, because 0x1000 on its own already
                // makes every block run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or property change until the next executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 51 routes to setUiHelper and 16 to setStatus; any other id returns false. A value of
        // the wrong type fails the cast with ClassCastException.
        if (51 == variableId) {
            setUiHelper((com.torrelia.grouping.uihelp.VideoUIHelp) variable);
        }
        else if (16 == variableId) {
            setStatus((com.torrelia.grouping.status.VideoStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiHelper(@Nullable com.torrelia.grouping.uihelp.VideoUIHelp UiHelper) {
        this.mUiHelper = UiHelper;
        synchronized(this) {
            // Bit 0x2 appears in none of the masks in executeBindings, so a new helper redraws
            // nothing; the helper is read only when a view is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.torrelia.grouping.status.VideoStatus Status) {
        // Moves the property listener from the previous status to this one, so changes on an
        // object that is no longer bound stop reaching onFieldChange; passing null simply removes
        // the listener.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 is part of every status mask, so binding a new status re-reads every
            // property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only local field, the one that setStatus registers.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.torrelia.grouping.status.VideoStatus) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the status to one dirty bit; returning true lets the base
     * class schedule a rebind. For example, fieldId 11 sets 0x4, which only the 0x1005 mask tests,
     * so the next pass re-reads status.connected and resets offlineLayout alone. fieldId 0 sets
     * 0x1 and so refreshes everything. An id that is not listed returns false, and nothing is
     * redrawn.
     */
    private boolean onChangeStatus(com.torrelia.grouping.status.VideoStatus Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults never reach a view unused, because each view update tests the same mask
        // as the block that computes its value. With a null status, the flags stay false, so the
        // views become GONE, and the two strings stay null.
        boolean statusConnected = false;
        int statusRecordEnabledViewVISIBLEViewGONE = 0;
        int statusNightModeViewVISIBLEViewGONE = 0;
        boolean statusPlaying = false;
        java.lang.String statusStreamUrl = null;
        int statusPlayingViewVISIBLEViewGONE = 0;
        int statusAlarmEnabledViewVISIBLEViewGONE = 0;
        java.lang.String statusDeviceName = null;
        int statusSelectedViewVISIBLEViewGONE = 0;
        int statusMutedViewVISIBLEViewGONE = 0;
        boolean statusMuted = false;
        int statusConnectedViewVISIBLEViewGONE = 0;
        int statusMicEnabledViewVISIBLEViewGONE = 0;
        boolean statusMicEnabled = false;
        // Read once into a local, so the whole pass works from a single status object.
        com.torrelia.grouping.status.VideoStatus status = mStatus;
        boolean statusAlarmEnabled = false;
        boolean statusRecordEnabled = false;
        boolean statusSelected = false;
        boolean statusNightMode = false;

        // 0x1ffd covers every status bit plus 0x1000 but not 0x2, so a pass triggered only by
        // setUiHelper reads no status property.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Each block tests 0x1 for a new status, 0x1000 for a full refresh, and its own
            // property bit. Here the own bit is 0x4, so a change to fieldId 11 runs this block and
            // no other.
            if ((dirtyFlags & 0x1005L) != 0) {
                    if (status != null) {
                        // read status.connected
                        statusConnected = status.isConnected();
                    }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(statusConnected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read status.connected ? View.VISIBLE : View.GONE
                    statusConnectedViewVISIBLEViewGONE = ((statusConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // streamUrl feeds statusText below; it stays null when status is null.
            if ((dirtyFlags & 0x1801L) != 0) {


                    if (status != null) {
                        // read status.streamUrl
                        statusStreamUrl = status.getStreamUrl();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (status != null) {
                        // read status.playing
                        statusPlaying = status.isPlaying();
                    }
                if((dirtyFlags & 0x1201L) != 0) {
                    if(statusPlaying) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read status.playing ? View.VISIBLE : View.GONE
                    statusPlayingViewVISIBLEViewGONE = ((statusPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (status != null) {
                        // read status.muted
                        statusMuted = status.isMuted();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(statusMuted) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read status.muted ? View.VISIBLE : View.GONE
                    statusMutedViewVISIBLEViewGONE = ((statusMuted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // deviceName feeds titleText; it stays null when status is null.
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (status != null) {
                        // read status.deviceName
                        statusDeviceName = status.getDeviceName();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (status != null) {
                        // read status.selected
                        statusSelected = status.isSelected();
                    }
                if((dirtyFlags & 0x1021L) != 0) {
                    if(statusSelected) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read status.selected ? View.VISIBLE : View.GONE
                    statusSelectedViewVISIBLEViewGONE = ((statusSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (status != null) {
                        // read status.nightMode
                        statusNightMode = status.isNightMode();
                    }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(statusNightMode) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read status.nightMode ? View.VISIBLE : View.GONE
                    statusNightModeViewVISIBLEViewGONE = ((statusNightMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (status != null) {
                        // read status.micEnabled
                        statusMicEnabled = status.isMicEnabled();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(statusMicEnabled) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read status.micEnabled ? View.VISIBLE : View.GONE
                    statusMicEnabledViewVISIBLEViewGONE = ((statusMicEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (status != null) {
                        // read status.alarmEnabled
                        statusAlarmEnabled = status.isAlarmEnabled();
                    }
                if((dirtyFlags & 0x1081L) != 0) {
                    if(statusAlarmEnabled) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read status.alarmEnabled ? View.VISIBLE : View.GONE
                    statusAlarmEnabledViewVISIBLEViewGONE = ((statusAlarmEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (status != null) {
                        // read status.recordEnabled
                        statusRecordEnabled = status.isRecordEnabled();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(statusRecordEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read status.recordEnabled ? View.VISIBLE : View.GONE
                    statusRecordEnabledViewVISIBLEViewGONE = ((statusRecordEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is updated under the same mask as the value it needs, so a value is never
        // applied unless it was computed in this pass.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.leftActionLayout.setVisibility(statusPlayingViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. They stay in place afterwards and need no
        // rebind, because they look up mUiHelper when clicked.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.leftActionLayout.setOnClickListener(mCallback3);
            this.rightActionLayout.setOnClickListener(mCallback1);
            this.actionImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.rightActionLayout.setVisibility(statusNightModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.actionImage.setVisibility(statusRecordEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statusDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.loadingBar.setVisibility(statusSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.recordingLayout.setVisibility(statusAlarmEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.offlineLayout.setVisibility(statusConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.bottomLayout.setVisibility(statusMutedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusStreamUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.signalBar.setVisibility(statusMicEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives the number given to each listener in the constructor as sourceId. All three cases
     * pass the clicked view, the helper's deviceId and the constant 3 to handleViewClick, so the
     * helper can tell the taps apart only by the view it receives. A click made while no helper is
     * set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // uiHelper != null
        boolean uiHelperJavaLangObjectNull = false;
        // Read at click time, so the helper set most recently handles the tap even if no rebind
        // has run since setUiHelper.
        com.torrelia.grouping.uihelp.VideoUIHelp uiHelper = mUiHelper;



        switch(sourceId) {
            case 1: {
                // uiHelper != null
                uiHelperJavaLangObjectNull = (uiHelper) != (null);
                if (uiHelperJavaLangObjectNull) {


                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 3);
                }
                break;
            }
            case 2: {
                // uiHelper != null
                uiHelperJavaLangObjectNull = (uiHelper) != (null);
                if (uiHelperJavaLangObjectNull) {


                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 3);
                }
                break;
            }
            case 3: {
                // uiHelper != null
                uiHelperJavaLangObjectNull = (uiHelper) != (null);
                if (uiHelperJavaLangObjectNull) {


                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 3);
                }
                break;
            }
        }
    }
    /**
     * Although declared last, this is still initialised to all ones before any constructor body
     * runs; the constructor's invalidateAll then replaces that value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
