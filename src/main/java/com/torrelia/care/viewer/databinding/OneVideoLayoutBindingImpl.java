/*
 * Binds a VideoStatus to the visibility and text of one video tile, and sends taps on three of its
 * views to a VideoUIHelp. Setters and property-change callbacks record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, calls
 * only the VideoStatus getters whose bits are set, and writes the results to the matching views.
 * The helper is not observed: it is read when a click arrives, so replacing it changes no view.
 * Every read and write of mDirtyFlags holds the instance lock, so taking the snapshot and clearing
 * the flags happen as one step.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.VideoUIHelp;

/**
 * Implements the generated callback Listener, so each OnClickListener created in the constructor
 * forwards its source id to _internalCallbackOnClick.
 */
public class OneVideoLayoutBindingImpl extends OneVideoLayoutBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These three views have an id but no binding expression; mapBindings finds them by id and
        // stores them at slots 13 to 15 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_image_bg, 13);
        sViewsWithIds.put(R.id.recording_red_iv, 14);
        sViewsWithIds.put(R.id.video_bg_iv, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Each listener carries the source id (1, 2 or 3) that _internalCallbackOnClick switches on; the field
     * names do not match those ids.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces it with 0x1000.
     * Bit 0x1 tracks the VideoStatus object, bits 0x4 to 0x800 track single VideoStatus
     * properties, 0x2 tracks the helper and 0x1000 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public OneVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 16 slots; tagged bound views fill their own indices and the ids in
        // sViewsWithIds fill 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OneVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the VideoStatus that
        // setVideoStatus registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.controlContainer.setTag(null);
        this.videoContainer.setTag(null);
        this.coverImage.setTag(null);
        this.statusText.setTag(null);
        this.loadingProgress.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.offlineLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.errorLayout.setTag(null);
        this.errorText.setTag(null);
        this.bufferProgress.setTag(null);
        this.overlayLayout.setTag(null);
        // Stores this binding in the root view's tag.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the full-refresh bit remains; executeBindings
                // treats that bit as covering every view and listener.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 49 and 51 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        boolean variableSet = true;
        if (49 == variableId) {
            setVideoStatus((com.torrelia.grouping.status.VideoStatus) variable);
        }
        else if (51 == variableId) {
            setVideoUIHelper((com.torrelia.grouping.uihelp.VideoUIHelp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoStatus(@Nullable com.torrelia.grouping.status.VideoStatus VideoStatus) {
        // Moves change observation to this VideoStatus at local slot 0, so its later property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, VideoStatus);
        this.mVideoStatus = VideoStatus;
        synchronized(this) {
            // Every value mask in executeBindings includes 0x1, so a new VideoStatus object
            // refreshes every view's value; it does not re-attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setVideoUIHelper(@Nullable com.torrelia.grouping.uihelp.VideoUIHelp VideoUIHelper) {
        // There is no updateRegistration here, so changes inside the helper are not observed. Bit
        // 0x2 also lies outside the 0x1ffd mask, so setting a helper updates no view; clicks read
        // this field when they happen.
        this.mVideoUIHelper = VideoUIHelper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoStatus((com.torrelia.grouping.status.VideoStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoStatus(com.torrelia.grouping.status.VideoStatus VideoStatus, int fieldId) {
        // Each property id sets one bit, which executeBindings tests together with 0x1 and 0x1000.
        // For example, fieldId 4 sets 0x200; mask 0x1201 then calls isPlaying again and updates
        // loadingContainer only. fieldId 0 sets 0x1 and refreshes every view value.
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
        // An unlisted property id leaves the flags untouched and returns false, so the base class
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A change that arrives during this pass
        // therefore sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. When it is null, every boolean below stays false, so each view is GONE, and
        // both strings stay null.
        VideoStatus videoStatus = this.mVideoStatus;
        String videoStatusDeviceName = null;
        String videoStatusStreamUrl = null;
        // These locals start at 0, which equals View.VISIBLE. Each one is written to its view only
        // under the same mask that computed it, so the default never reaches a view.
        int videoStatusMutedVISIBLEGONE = 0;
        int videoStatusStatusVisibleVISIBLEGONE = 0;
        int videoStatusRecordEnabledVISIBLEGONE = 0;
        int videoStatusMicEnabledVISIBLEGONE = 0;
        int videoStatusAlarmEnabledVISIBLEGONE = 0;
        int videoStatusNightModeVISIBLEGONE = 0;
        int videoStatusLoadingVISIBLEGONE = 0;
        int videoStatusSelectedVISIBLEGONE = 0;

        // bit 0x1000 is set by invalidateAll and refreshes every binding
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // Each block tests 0x1, 0x1000 and its own property bit, so a single property change
            // costs exactly one getter call.
            if ((dirtyFlags & 0x1081L) != 0) {
                boolean videoStatusMuted = false;
                if (videoStatus != null) {
                    videoStatusMuted = videoStatus.isAlarmEnabled();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    // Marks only the local copy; mDirtyFlags was already cleared above.
                    dirtyFlags |= videoStatusMuted ? 0x400000L : 0x200000L;
                }
                videoStatusMutedVISIBLEGONE = videoStatusMuted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                boolean videoStatusStatusVisible = false;
                if (videoStatus != null) {
                    videoStatusStatusVisible = videoStatus.isNightMode();
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    dirtyFlags |= videoStatusStatusVisible ? 0x1000000L : 0x800000L;
                }
                videoStatusStatusVisibleVISIBLEGONE = videoStatusStatusVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                boolean videoStatusRecordEnabled = false;
                if (videoStatus != null) {
                    videoStatusRecordEnabled = videoStatus.isRecordEnabled();
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    dirtyFlags |= videoStatusRecordEnabled ? 0x100000L : 0x80000L;
                }
                videoStatusRecordEnabledVISIBLEGONE = videoStatusRecordEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1801L) != 0 && videoStatus != null) {
                videoStatusStreamUrl = videoStatus.getStreamUrl();
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                boolean videoStatusMicEnabled = false;
                if (videoStatus != null) {
                    videoStatusMicEnabled = videoStatus.isMicEnabled();
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    dirtyFlags |= videoStatusMicEnabled ? 0x4000L : 0x2000L;
                }
                videoStatusMicEnabledVISIBLEGONE = videoStatusMicEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                boolean videoStatusAlarmEnabled = false;
                if (videoStatus != null) {
                    videoStatusAlarmEnabled = videoStatus.isPlaying();
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    dirtyFlags |= videoStatusAlarmEnabled ? 0x4000000L : 0x2000000L;
                }
                videoStatusAlarmEnabledVISIBLEGONE = videoStatusAlarmEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                boolean videoStatusNightMode = false;
                if (videoStatus != null) {
                    videoStatusNightMode = videoStatus.isSelected();
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    dirtyFlags |= videoStatusNightMode ? 0x10000000L : 0x8000000L;
                }
                videoStatusNightModeVISIBLEGONE = videoStatusNightMode ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1009L) != 0 && videoStatus != null) {
                videoStatusDeviceName = videoStatus.getDeviceName();
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                boolean videoStatusLoading = false;
                if (videoStatus != null) {
                    videoStatusLoading = videoStatus.isMuted();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    dirtyFlags |= videoStatusLoading ? 0x40000L : 0x20000L;
                }
                videoStatusLoadingVISIBLEGONE = videoStatusLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                boolean videoStatusSelected = false;
                if (videoStatus != null) {
                    // Trace: isConnected turns true, so fieldId 11 sets 0x4. The 0x1005 block then
                    // reads true, and below, controlContainer becomes VISIBLE while no other view
                    // is touched.
                    videoStatusSelected = videoStatus.isConnected();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    dirtyFlags |= videoStatusSelected ? 0x10000L : 0x8000L;
                }
                videoStatusSelectedVISIBLEGONE = videoStatusSelected ? View.VISIBLE : View.GONE;
            }
        }
        // This second phase writes the computed values. Its masks mirror the first phase, so a
        // view changes only when its value was computed in this pass.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.loadingContainer.setVisibility(videoStatusAlarmEnabledVISIBLEGONE);
        }
        // Listeners are attached only on a full refresh and then never change, because the helper
        // is looked up when the click happens.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.loadingContainer.setOnClickListener(mCallback4);
            this.videoContainer.setOnClickListener(mCallback1);
            this.coverImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // The result of isNightMode controls both videoContainer and mboundView6.
            this.videoContainer.setVisibility(videoStatusStatusVisibleVISIBLEGONE);
            this.mboundView6.setVisibility(videoStatusStatusVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.coverImage.setVisibility(videoStatusRecordEnabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // Text from getDeviceName goes to statusText; text from getStreamUrl goes to errorText
            // further down.
            TextViewBindingAdapter.setText(this.statusText, videoStatusDeviceName);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.loadingProgress.setVisibility(videoStatusNightModeVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // The result of isAlarmEnabled controls both mboundView8 and offlineLayout.
            this.mboundView8.setVisibility(videoStatusMutedVISIBLEGONE);
            this.offlineLayout.setVisibility(videoStatusMutedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.controlContainer.setVisibility(videoStatusSelectedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.errorLayout.setVisibility(videoStatusLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, videoStatusStreamUrl);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.bufferProgress.setVisibility(videoStatusMicEnabledVISIBLEGONE);
        }
    }

    /**
     * Each OnClickListener calls this with its source id. The helper is copied to a local first,
     * so the null check and the call use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torrelia.grouping.uihelp.VideoUIHelp videoUIHelper = this.mVideoUIHelper;
        // videoUIHelper != null
        boolean videoUIHelperJavaLangObjectNull = false;

        // Source 1 is the video container, 2 the cover image and 3 the loading container. All
        // three pass the same last argument to onViewClick.
        switch(sourceId) {
            // With no helper set, a tap on any of the three sources does nothing.
            case 1: {
                videoUIHelperJavaLangObjectNull = (videoUIHelper) != (null);
                if (videoUIHelperJavaLangObjectNull) {
                    videoUIHelper.handleViewClick(callbackArg_0, videoUIHelper.deviceId, 1);
                }
                break;
            }
            case 2: {
                videoUIHelperJavaLangObjectNull = (videoUIHelper) != (null);
                if (videoUIHelperJavaLangObjectNull) {
                    videoUIHelper.handleViewClick(callbackArg_0, videoUIHelper.deviceId, 1);
                }
                break;
            }
            case 3: {
                videoUIHelperJavaLangObjectNull = (videoUIHelper) != (null);
                if (videoUIHelperJavaLangObjectNull) {
                    videoUIHelper.handleViewClick(callbackArg_0, videoUIHelper.deviceId, 1);
                }
                break;
            }
        }
    }
}
