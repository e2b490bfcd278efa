/*
 * Binds a VideoStatus to the visibility of eight views and the text of two TextViews, and routes
 * three click sources to a VideoUIHelp. Setters and observed status property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * touches only the views whose mask matches. The status object is observed at local slot 0, so
 * onFieldChange maps each of its property ids to one bit. The ui helper is never bound to a view
 * and is read only when a click arrives.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.VideoUIHelp;

/**
 * Implements the generated click Listener so the three OnClickListener wrappers built in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class TwoVideoLayoutBindingImpl extends TwoVideoLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three views listed here are located by their resource id, and mapBindings puts each
        // into the array slot given (11-13); the other slots hold the remaining bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
        sViewsWithIds.put(R.id.video_bg_iv, 13);
    }

    // bit 0: status, bit 1: uiHelper, bits 2-11: observed status fields, bit 12: full rebind
    private long mDirtyFlags = -1L;

    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each wrapper carries a fixed source id (1, 2 or 3) that _internalCallbackOnClick switches
     * on; they are created once and attached to views only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    public TwoVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array, which the private constructor casts
        // slot by slot to the view types the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TwoVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the one setStatus registers
        // the status object in.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[0]
                );
        // Clears the binding tags that mapBindings used to find these views, so they are not left
        // on the views.
        this.leftActionLayout.setTag(null);
        this.rightActionLayout.setTag(null);
        this.actionImage.setTag(null);
        this.titleText.setTag(null);
        this.loadingBar.setTag(null);
        this.recordingLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.statusText.setTag(null);
        this.signalBar.setTag(null);
        this.bottomLayout.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 3);
        // Replaces the -1 start value with the full-rebind bit and schedules the first
        // executeBindings, which is also when the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 is in every mask in executeBindings, so this one
                // bit refreshes every view and reattaches listeners, covering any narrower bits
                // pending.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x2 ui helper bit that refreshes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 goes to setStatus and 51 to setUiHelper; the casts throw ClassCastException on an
        // object of another type, and any other id returns false so the caller knows nothing was
        // set.
        if (49 == variableId) {
            setStatus((com.torrelia.grouping.status.VideoStatus) variable);
        }
        else if (51 == variableId) {
            setUiHelper((com.torrelia.grouping.uihelp.VideoUIHelp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.torrelia.grouping.status.VideoStatus Status) {
        // Drops the observer on the previous status and registers the new one at slot 0, so later
        // property changes of this object arrive in onFieldChange; a null status only unregisters.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // 0x1 is part of every view mask, so replacing the status refreshes all ten bound
            // views, but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself; the views are updated only by the rebind
        // requested next.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setUiHelper(@Nullable com.torrelia.grouping.uihelp.VideoUIHelp UiHelper) {
        // Not registered as an observable, so changes made inside the helper raise no flag.
        this.mUiHelper = UiHelper;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so this rebind touches no view; the new helper
            // takes effect at the next click, which reads mUiHelper then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; returning true makes the base class request a rebind, false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.torrelia.grouping.status.VideoStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.torrelia.grouping.status.VideoStatus Status, int fieldId) {
        // Property id 0 means the whole object changed, so it gets 0x1, which every view mask
        // contains.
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
        // Unlisted property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block below works on the same object.
        VideoStatus status = mStatus;
        String statusDeviceName = null;
        String statusUrl = null;
        // These start at 0 (View.VISIBLE) but are applied only when their block below has
        // recomputed them, because each setter uses the same mask as its block.
        int recordingLayoutVisibility = 0;
        int rightActionLayoutVisibility = 0;
        int actionImageVisibility = 0;
        int signalBarVisibility = 0;
        int leftActionLayoutVisibility = 0;
        int loadingBarVisibility = 0;
        int mboundView1Visibility = 0;
        int offlineLayoutVisibility = 0;

        // 0x1ffd is every bit from 0 to 12 except 0x2, so a ui helper change alone skips all reads
        // of status.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            // Each mask combines 0x1 (status replaced), 0x1000 (full rebind) and one property bit,
            // here 0x80.
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean statusAlarmEnabled = false;
                // With a null status the boolean stays false, so the view resolves to GONE; the
                // same holds in every block below.
                if (status != null) {
                    // read status.isAlarmEnabled()
                    statusAlarmEnabled = status.isAlarmEnabled();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (statusAlarmEnabled) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read status.isAlarmEnabled() ? View.VISIBLE : View.GONE
                recordingLayoutVisibility = ((statusAlarmEnabled) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1041L) != 0) {
                boolean statusNightMode = false;
                if (status != null) {
                    // read status.isNightMode()
                    statusNightMode = status.isNightMode();
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (statusNightMode) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // read status.isNightMode() ? View.VISIBLE : View.GONE
                rightActionLayoutVisibility = ((statusNightMode) ? (View.VISIBLE) : (View.GONE));
            }

            // The boolean here comes from isRecordEnabled(); true shows actionImage and false sets
            // it GONE.
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean statusOnline = false;
                if (status != null) {
                    // read status.isRecordEnabled()
                    statusOnline = status.isRecordEnabled();
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (statusOnline) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read status.isRecordEnabled() ? View.VISIBLE : View.GONE
                actionImageVisibility = ((statusOnline) ? (View.VISIBLE) : (View.GONE));
            }

            // The null check sits in the condition, so with no status statusUrl stays null and
            // statusText is cleared.
            if ((dirtyFlags & 0x1801L) != 0 && status != null) {
                // read status.getStreamUrl()
                statusUrl = status.getStreamUrl();
            }

            if ((dirtyFlags & 0x1011L) != 0) {
                boolean statusMicEnabled = false;
                if (status != null) {
                    // read status.isMicEnabled()
                    statusMicEnabled = status.isMicEnabled();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (statusMicEnabled) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read status.isMicEnabled() ? View.VISIBLE : View.GONE
                signalBarVisibility = ((statusMicEnabled) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1201L) != 0) {
                boolean statusPlaying = false;
                if (status != null) {
                    // read status.isPlaying()
                    statusPlaying = status.isPlaying();
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (statusPlaying) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read status.isPlaying() ? View.VISIBLE : View.GONE
                leftActionLayoutVisibility = ((statusPlaying) ? (View.VISIBLE) : (View.GONE));
            }

            // loadingBar's visibility follows isSelected().
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean statusLoading = false;
                if (status != null) {
                    // read status.isSelected()
                    statusLoading = status.isSelected();
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (statusLoading) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // read status.isSelected() ? View.VISIBLE : View.GONE
                loadingBarVisibility = ((statusLoading) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x1009L) != 0 && status != null) {
                // read status.getDeviceName()
                statusDeviceName = status.getDeviceName();
            }

            // isMuted() decides the visibility later applied to bottomLayout through
            // mboundView1Visibility.
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean statusSwitchOn = false;
                if (status != null) {
                    // read status.isMuted()
                    statusSwitchOn = status.isMuted();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (statusSwitchOn) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read status.isMuted() ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((statusSwitchOn) ? (View.VISIBLE) : (View.GONE));
            }

            // Worked case: after a 0x4 change with isConnected() true, only this block runs and
            // offlineLayout becomes VISIBLE; every other view keeps its current state.
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean statusConnected = false;
                if (status != null) {
                    // read status.isConnected()
                    statusConnected = status.isConnected();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (statusConnected) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // read status.isConnected() ? View.VISIBLE : View.GONE
                offlineLayoutVisibility = ((statusConnected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each setter repeats the mask of the block that computed its value, so a view is written
        // only when that value was recomputed.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.leftActionLayout.setVisibility(leftActionLayoutVisibility);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // triggers; status changes never reattach them.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.leftActionLayout.setOnClickListener(mCallback3);
            this.rightActionLayout.setOnClickListener(mCallback1);
            this.actionImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.rightActionLayout.setVisibility(rightActionLayoutVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.actionImage.setVisibility(actionImageVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged; a null
            // value leaves the view empty.
            TextViewBindingAdapter.setText(this.titleText, statusDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.recordingLayout.setVisibility(recordingLayoutVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.offlineLayout.setVisibility(offlineLayoutVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.bottomLayout.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.signalBar.setVisibility(signalBarVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 1 for rightActionLayout, 2
        // for actionImage, 3 for leftActionLayout.
        switch(sourceId) {
            case 1: {
                // read uiHelper != null
                VideoUIHelp uiHelper = mUiHelper;
                boolean uiHelperNotNull = (uiHelper) != (null);
                if (uiHelperNotNull) {
                    // All three sources pass the clicked view, the helper's deviceId and the
                    // constant 2; only the view argument differs between them.
                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 2);
                }
                break;
            }
            case 2: {
                // read uiHelper != null
                VideoUIHelp uiHelper = mUiHelper;
                boolean uiHelperNotNull = (uiHelper) != (null);
                if (uiHelperNotNull) {
                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 2);
                }
                break;
            }
            case 3: {
                // read uiHelper != null
                VideoUIHelp uiHelper = mUiHelper;
                boolean uiHelperNotNull = (uiHelper) != (null);
                if (uiHelperNotNull) {
                    uiHelper.handleViewClick(callbackArg_0, uiHelper.deviceId, 2);
                }
                break;
            }
        }
    }
}
