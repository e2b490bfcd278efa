/*
 * Binds one row of the send-log list. It copies text and visibility from a SendLogListModel into
 * the row's views, and it sends clicks on the row, its check box and its download status text to a
 * SendLogActivity. The setters store the two variables, set bits in mDirtyFlags and request a
 * rebind. The model is also registered as observable, so its property changes come in through
 * onFieldChange and set narrower bits. executeBindings later takes and clears the bits under the
 * lock, then updates only the views whose masks those bits hit.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

/**
 * Extends the abstract row binding and is also the target of the three OnClickListener objects
 * built in the constructor, which call back into _internalCallbackOnClick with their source id.
 */
public class SendLogItemLayoutBindingImpl extends SendLogItemLayoutBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the view with id status in slot 7 of the bindings array, and the constructor casts
        // that slot to RelativeLayout; the other slots are filled by mapBindings from the views'
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 7);
    }

    // views
    @NonNull
    private final android.widget.TextView downloadStatusText;
    @NonNull
    private final android.widget.ProgressBar downloadProgress;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener2;
    @Nullable
    private final android.view.View.OnClickListener onClickListener3;
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;

    public SendLogItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots, indices 0 to 7, so the count must stay one above the
        // highest slot the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SendLogItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSendLogListModel
        // fills at id 0. Slot 0 is the root ConstraintLayout, and slots 2 and 3 are cast below
        // into private fields because the base class has no field for them.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings read so the tags are not treated as unbound
        // views later; setRootTag then tags root with this binding.
        this.sendTimeText.setTag(null);
        this.itemRootLayout.setTag(null);
        this.downloadStatusText = (android.widget.TextView) bindings[2];
        this.downloadStatusText.setTag(null);
        this.downloadProgress = (android.widget.ProgressBar) bindings[3];
        this.downloadProgress.setTag(null);
        this.sendStatusText.setTag(null);
        this.selectCheckBox.setTag(null);
        this.logNameText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener2 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        onClickListener3 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 3);
        onClickListener1 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners; it also replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies and zeroes the flags under the same lock
            // that the writers use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller learns the
        // value was not applied; a wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.sendLogListModel == variableId) {
            setSendLogListModel((com.torrelia.hubiotmodule.camera_device.model.SendLogListModel) variable);
        }
        else if (BR.sendLogActivity == variableId) {
            setSendLogActivity((com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendLogListModel(@Nullable com.torrelia.hubiotmodule.camera_device.model.SendLogListModel SendLogListModel) {
        // Registers the new model under local field 0 so its property-change notices reach
        // onFieldChange.
        updateRegistration(0, SendLogListModel);
        this.mSendLogListModel = SendLogListModel;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced. It is in every model-driven mask in
            // executeBindings, so each text and visibility is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendLogListModel);
        super.requestRebind();
    }
    @Override
    public void setSendLogActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity SendLogActivity) {
        // The activity is not registered for changes, and its bit 0x2 lies outside the 0xfd mask,
        // so setting it refreshes no view; the click cases read mSendLogActivity only when a click
        // arrives.
        this.mSendLogActivity = SendLogActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sendLogActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the model, is observed; any other id reports no change.
                return onChangeSendLogListModel((com.torrelia.hubiotmodule.camera_device.model.SendLogListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendLogListModel(com.torrelia.hubiotmodule.camera_device.model.SendLogListModel SendLogListModel, int fieldId) {
        // Gives each model property its own bit: 0x4 downloadStatus, 0x8 downloadStatusVisible,
        // 0x10 downloadVisible, 0x20 name and 0x40 firmwareVersion, while BR._all sets 0x1 like a
        // new model. Returning true makes the base class schedule a rebind, and an unknown
        // property returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.downloadStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.downloadStatusVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.downloadVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.firmwareVersion) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sendLogListModelDownloadStatus = null;
        boolean sendLogListModelIsDownloadVisible = false;
        java.lang.String sendLogListModelUiDeviceID = null;
        boolean sendLogListModelIsDownloadStatusVisible = false;
        java.lang.String sendLogListModelFirmwareVersion = null;
        com.torrelia.hubiotmodule.camera_device.model.SendLogListModel sendLogListModel = mSendLogListModel;
        int sendLogListModelIsDownloadVisibleViewVISIBLEViewGONE = 0;
        java.lang.String sendLogListModelName = null;
        int sendLogListModelIsDownloadStatusVisibleViewVISIBLEViewGONE = 0;

        // 0xfd is every bit except 0x2, so a change to the activity alone skips all model reads.
        // Each inner mask is 0x80 plus 0x1 plus at most one property bit. For example, a
        // downloadVisible notice gives 0x10, which hits 0x91 and updates only the progress bar; it
        // misses 0x85, 0xc1, 0xa1, 0x89 and 0x81, so no text is touched.
        if ((dirtyFlags & 0xfdL) != 0) {


            // A null model falls to false, which hides the progress bar with GONE, so it also
            // gives up its space in the layout.
            if ((dirtyFlags & 0x91L) != 0) {
                    // read sendLogListModel.isDownloadVisible()
                    sendLogListModelIsDownloadVisible = sendLogListModel != null ? sendLogListModel.isDownloadVisible() : false;
                if((dirtyFlags & 0x91L) != 0) {
                    if(sendLogListModelIsDownloadVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read sendLogListModel.isDownloadVisible() ? View.VISIBLE : View.GONE
                    sendLogListModelIsDownloadVisibleViewVISIBLEViewGONE = ((sendLogListModelIsDownloadVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model the status text becomes null, and TextViewBindingAdapter.setText
            // then leaves the TextView empty.
            if ((dirtyFlags & 0x85L) != 0) {


                    // read sendLogListModel.downloadStatus
                    sendLogListModelDownloadStatus = sendLogListModel != null ? sendLogListModel.getDownloadStatus() : null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read sendLogListModel.firmwareVersion
                    sendLogListModelFirmwareVersion = sendLogListModel != null ? sendLogListModel.getFirmwareVersion() : null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {


                    // read sendLogListModel.name
                    sendLogListModelName = sendLogListModel != null ? sendLogListModel.getName() : null;
            }
            // Follows the same rule as the progress bar: a null model or a false flag hides the
            // download status text with GONE.
            if ((dirtyFlags & 0x89L) != 0) {


                    // read sendLogListModel.isDownloadStatusVisible()
                    sendLogListModelIsDownloadStatusVisible = sendLogListModel != null ? sendLogListModel.isDownloadStatusVisible() : false;
                if((dirtyFlags & 0x89L) != 0) {
                    if(sendLogListModelIsDownloadStatusVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read sendLogListModel.isDownloadStatusVisible() ? View.VISIBLE : View.GONE
                    sendLogListModelIsDownloadStatusVisibleViewVISIBLEViewGONE = ((sendLogListModelIsDownloadStatusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // uiDeviceID is read only under the plain 0x81 mask, so only a new model, a BR._all
            // notice or a full rebind refreshes it; no single-property notice reaches it.
            if ((dirtyFlags & 0x81L) != 0) {


                    // read sendLogListModel.uiDeviceID
                    sendLogListModelUiDeviceID = sendLogListModel != null ? sendLogListModel.getUiDeviceID() : null;
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // sendTimeText shows the model's uiDeviceID value.
            TextViewBindingAdapter.setText(this.sendTimeText, sendLogListModelUiDeviceID);
        }
        // Listeners are attached only on a full rebind, which the constructor requests. They never
        // need to be attached again, because each one calls back into this binding and reads the
        // current variables at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemRootLayout.setOnClickListener(onClickListener1);
            this.downloadStatusText.setOnClickListener(onClickListener3);
            this.selectCheckBox.setOnClickListener(onClickListener2);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.downloadStatusText, sendLogListModelDownloadStatus);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.downloadStatusText.setVisibility(sendLogListModelIsDownloadStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.downloadProgress.setVisibility(sendLogListModelIsDownloadVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // name goes to sendStatusText and firmwareVersion goes to logNameText, each refreshed
            // by its own property bit or by 0x1.
            TextViewBindingAdapter.setText(this.sendStatusText, sendLogListModelName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.logNameText, sendLogListModelFirmwareVersion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Branches on the id given to each listener. All three cases pass the clicked view and the
        // current model to the same SendLogActivity.onClick, so the activity has to tell the row,
        // check box and status text apart by the view. With no activity set the click is dropped,
        // and a null model is passed on as it is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // sendLogListModel
                com.torrelia.hubiotmodule.camera_device.model.SendLogListModel sendLogListModel = mSendLogListModel;
                // sendLogActivity != null
                boolean sendLogActivityJavaLangObjectNull = false;
                // sendLogActivity
                com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity sendLogActivity = mSendLogActivity;


                sendLogActivityJavaLangObjectNull = (sendLogActivity) != (null);
                if (sendLogActivityJavaLangObjectNull) {





                    sendLogActivity.onClick(callbackArg_0, sendLogListModel);
                }
                break;
            }
            // Check box click, listener id 2.
            case 2: {
                // localize variables for thread safety
                // sendLogListModel
                com.torrelia.hubiotmodule.camera_device.model.SendLogListModel sendLogListModel = mSendLogListModel;
                // sendLogActivity != null
                boolean sendLogActivityJavaLangObjectNull = false;
                // sendLogActivity
                com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity sendLogActivity = mSendLogActivity;


                sendLogActivityJavaLangObjectNull = (sendLogActivity) != (null);
                if (sendLogActivityJavaLangObjectNull) {





                    sendLogActivity.onClick(callbackArg_0, sendLogListModel);
                }
                break;
            }
            // Download status text click, listener id 3.
            case 3: {
                // localize variables for thread safety
                // sendLogListModel
                com.torrelia.hubiotmodule.camera_device.model.SendLogListModel sendLogListModel = mSendLogListModel;
                // sendLogActivity != null
                boolean sendLogActivityJavaLangObjectNull = false;
                // sendLogActivity
                com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity sendLogActivity = mSendLogActivity;


                sendLogActivityJavaLangObjectNull = (sendLogActivity) != (null);
                if (sendLogActivityJavaLangObjectNull) {





                    sendLogActivity.onClick(callbackArg_0, sendLogListModel);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
