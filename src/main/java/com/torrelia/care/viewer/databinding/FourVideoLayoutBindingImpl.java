/*
 * Keeps the four-cell video views in step with a VideoStatus object and sends clicks on three of
 * those views to a VideoUIHelp. Setters and property-change callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. Later, executeBindings takes and clears
 * those bits in one step, re-reads only the VideoStatus properties whose bits are set, and pushes
 * visibility and text to the matching views. Bit 0x1000 means rebind everything, bit 0x1 means the
 * status object itself changed, and bits 0x4 through 0x800 each stand for one status property.
 * Clicks reach _internalCallbackOnClick through OnClickListener wrappers that each carry a source
 * id.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.VideoUIHelp;

/**
 * Implements OnClickListener.Listener so the three click wrappers can call back into
 * _internalCallbackOnClick with their own ids.
 */
public class FourVideoLayoutBindingImpl extends FourVideoLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound expression, so they get fixed slots 11 to 13 in the
        // array that mapBindings fills; those slots become cellImage1, recordingIcon and
        // videoBgIcon in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_image_bg, 11);
        sViewsWithIds.put(R.id.recording_red_iv, 12);
        sViewsWithIds.put(R.id.video_bg_iv, 13);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 is attached to layoutCell2, mCallback2 to cellIcon1 and mCallback3 to
     * layoutCell1; because the wrapper objects never change, they are attached only during a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 14-entry array: slots 0 to 10 are the views whose
     * tags the private constructor clears, and slots 11 to 13 come from sViewsWithIds.
     */
    public FourVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FourVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 matches the single observable slot, slot 0, which setStatus fills
        // with the current VideoStatus.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[3]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags the eleven bound views carried so mapBindings could locate them, leaving
        // getTag free for other code.
        this.layoutCell1.setTag(null);
        this.layoutCell2.setTag(null);
        this.cellIcon1.setTag(null);
        this.cellTitle1.setTag(null);
        this.cellProgress1.setTag(null);
        this.cellOverlay1.setTag(null);
        this.cellPanel.setTag(null);
        this.recordingLayer.setTag(null);
        this.bottomText.setTag(null);
        this.loadingBar.setTag(null);
        this.rootLayer.setTag(null);
        // Stores this binding on the root so that a later bind or DataBindingUtil.getBinding on
        // the same view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1000, so the first
        // executeBindings reads every property and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every view mask in executeBindings includes
                // 0x1000, so any bits already pending are covered anyway.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the pass, so several invalidations before the next frame collapse into
        // one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bit was set after the last executeBindings cleared them;
            // the -1 starting value makes this true right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 and 16 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller that this layout has no such variable, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (51 == variableId) {
            setUiHelp((VideoUIHelp) variable);
        }
        else if (16 == variableId) {
            setStatus((VideoStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiHelp(@Nullable VideoUIHelp UiHelp) {
        this.mUiHelp = UiHelp;
        synchronized(this) {
            // Bit 0x2 appears in none of the masks in executeBindings, so a new uiHelp refreshes
            // no view; the click handlers read mUiHelp at the moment they fire instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable VideoStatus Status) {
        // Moves the slot-0 listener from the old status object to the new one, so changes on the
        // old object stop reaching onFieldChange; passing null just removes the listener.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            // Every property mask contains 0x1, so swapping the object re-reads all ten
            // properties; it does not reattach the click listeners, which need 0x1000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((VideoStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(VideoStatus Status, int fieldId) {
        // Id 0 is how data binding reports that every property may have changed, so it sets 0x1,
        // the same bit as replacing the object.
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
        // Ids that this layout never reads return false, so they schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside one lock, so a change that lands while the views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String streamUrlStatusStreamUrl = null;
        int statusSelectedViewVISIBLEViewGONE = 0;
        int statusPrimaryViewVISIBLEViewGONE = 0;
        int statusPlayingViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass uses one object; when it is null every flag
        // below stays false and both strings stay null, so the guarded views go GONE and the texts
        // are set to null.
        VideoStatus status = mStatus;
        int statusMicEnabledViewVISIBLEViewGONE = 0;
        boolean statusPrimary = false;
        boolean statusPlaying = false;
        boolean statusRecording = false;
        boolean statusSelected = false;
        boolean statusNightMode = false;
        boolean statusRecordEnabled = false;
        boolean statusPtzEnabled = false;
        boolean statusMicEnabled = false;
        String statusDeviceName = null;
        int statusRecordingViewVISIBLEViewGONE = 0;
        int statusPtzEnabledViewVISIBLEViewGONE = 0;
        int statusNightModeViewVISIBLEViewGONE = 0;
        int statusRecordEnabledViewVISIBLEViewGONE = 0;

        // 0x1005 is set by a full rebind, an object swap or id 11, and the isConnected result
        // decides cellPanel's visibility.
        if ((dirtyFlags & 0x1005L) != 0) {

                if (status != null) {
                    // read status.primary
                    statusPrimary = status.isConnected();
                }
            if((dirtyFlags & 0x1005L) != 0) {
                if(statusPrimary) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // For example, isConnected() returning true gives VISIBLE, while false or a null
                // status gives GONE, which also removes the view from layout.
                statusPrimaryViewVISIBLEViewGONE = ((statusPrimary) ? (View.VISIBLE) : (View.GONE));
        }
        // Id 56 sets 0x800, so only this read and the bottomText update further down run for it.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (status != null) {
                    // read status.streamUrl
                    streamUrlStatusStreamUrl = status.getStreamUrl();
                }
        }
        // The isPlaying result drives layoutCell1's visibility, and id 4 (bit 0x200) selects this
        // block.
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

                statusPlayingViewVISIBLEViewGONE = ((statusPlaying) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1401L) != 0) {

                if (status != null) {
                    // read status.muted (the recording flag setRecordingState sets)
                    statusRecording = status.isMuted();
                }
            if((dirtyFlags & 0x1401L) != 0) {
                if(statusRecording) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                statusRecordingViewVISIBLEViewGONE = ((statusRecording) ? (View.VISIBLE) : (View.GONE));
        }
        // Id 10 (bit 0x8) selects this block; the name goes to cellTitle1.
        if ((dirtyFlags & 0x1009L) != 0) {

                if (status != null) {
                    // read status.deviceName
                    statusDeviceName = status.getDeviceName();
                }
        }
        // isSelected controls cellProgress1, isNightMode controls layoutCell2, isRecordEnabled
        // controls cellIcon1, isAlarmEnabled controls cellOverlay1 and isMicEnabled controls
        // loadingBar, each in the block whose mask carries that property's bit.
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

                statusSelectedViewVISIBLEViewGONE = ((statusSelected) ? (View.VISIBLE) : (View.GONE));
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

                statusNightModeViewVISIBLEViewGONE = ((statusNightMode) ? (View.VISIBLE) : (View.GONE));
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

                statusRecordEnabledViewVISIBLEViewGONE = ((statusRecordEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1081L) != 0) {

                if (status != null) {
                    // read status.ptzEnabled
                    statusPtzEnabled = status.isAlarmEnabled();
                }
            if((dirtyFlags & 0x1081L) != 0) {
                if(statusPtzEnabled) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                statusPtzEnabledViewVISIBLEViewGONE = ((statusPtzEnabled) ? (View.VISIBLE) : (View.GONE));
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

                statusMicEnabledViewVISIBLEViewGONE = ((statusMicEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // recomputed; without that guard the local default 0, which equals View.VISIBLE, would
        // force the view visible.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.layoutCell1.setVisibility(statusPlayingViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind, which the constructor's invalidateAll guarantees at least
        // once.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.layoutCell1.setOnClickListener(mCallback3);
            this.layoutCell2.setOnClickListener(mCallback1);
            this.cellIcon1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.layoutCell2.setVisibility(statusNightModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.cellIcon1.setVisibility(statusRecordEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.cellTitle1, statusDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.cellProgress1.setVisibility(statusSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.cellOverlay1.setVisibility(statusPtzEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.cellPanel.setVisibility(statusPrimaryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.recordingLayer.setVisibility(statusRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.bottomText, streamUrlStatusStreamUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.loadingBar.setVisibility(statusMicEnabledViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 3 come from clicks on layoutCell2, cellIcon1 and layoutCell1; all three
        // pass the clicked view, uiHelp.deviceId and 4 to handleViewClick, so only the view
        // argument differs.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                VideoUIHelp uiHelp = mUiHelp;
                // A click that arrives before setUiHelp, or after uiHelp is set to null, does
                // nothing.
                if (uiHelp != null) {
                    uiHelp.handleViewClick(callbackArg_0, uiHelp.deviceId, 4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VideoUIHelp uiHelp = mUiHelp;
                if (uiHelp != null) {
                    uiHelp.handleViewClick(callbackArg_0, uiHelp.deviceId, 4);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                VideoUIHelp uiHelp = mUiHelp;
                if (uiHelp != null) {
                    uiHelp.handleViewClick(callbackArg_0, uiHelp.deviceId, 4);
                }
                break;
            }
        }
    }
}
