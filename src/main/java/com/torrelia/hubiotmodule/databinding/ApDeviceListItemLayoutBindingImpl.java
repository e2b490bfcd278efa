/*
 * Wires the click handling of one AP device list row. The constructor collects the row's views
 * from the inflated hierarchy and creates six OnClickListener objects, each tagged with a source
 * id. executeBindings attaches them to six views once, after an invalidate-all. A click comes back
 * through _internalCallbackOnClick, which reads the current ApDeviceInfo and ApDirectConnectBean
 * and calls one handler on the device, passing the bean. The two variables and mDirtyFlags are
 * shared by the setters, executeBindings and the click path, and the flag word is only read or
 * written under the instance lock.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

/**
 * Binds one AP device list row. Six views get click listeners, and each click is routed through
 * _internalCallbackOnClick to a handler on the bound ApDeviceInfo.
 */
public class ApDeviceListItemLayoutBindingImpl extends ApDeviceListItemLayoutBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 7 to 21 of the bindings array; slots 0 to 6 hold the
        // root and the views whose tags are cleared in the constructor, so every index from 0 to
        // 21 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visual_doorbell_status, 7);
        sViewsWithIds.put(R.id.device_status_icon, 8);
        sViewsWithIds.put(R.id.device_name_layout_llc, 9);
        sViewsWithIds.put(R.id.device_name, 10);
        sViewsWithIds.put(R.id.share_device_prompt, 11);
        sViewsWithIds.put(R.id.device_ai_cloud_service_icon, 12);
        sViewsWithIds.put(R.id.not_current_ap_device, 13);
        sViewsWithIds.put(R.id.power_mode, 14);
        sViewsWithIds.put(R.id.wifi_force_du_signal, 15);
        sViewsWithIds.put(R.id.screenshot_Update_Time, 16);
        sViewsWithIds.put(R.id.device_message_icon, 17);
        sViewsWithIds.put(R.id.red_icon, 18);
        sViewsWithIds.put(R.id.share_device_layout, 19);
        sViewsWithIds.put(R.id.device_move_settign, 20);
        sViewsWithIds.put(R.id.below_line, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ApDeviceListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 passed to mapBindings is the highest slot index, 21, plus one; a slot at or
        // past that size would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ApDeviceListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable object is tracked, which is why
        // onFieldChange has no cases. Each cast must match the view type inflated at that slot, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[15]
            );
        // Clearing the tags drops the markers that mapBindings used to find these views, and
        // setRootTag then stores this binding on the root view so it can be looked up from there.
        this.itemRoot.setTag(null);
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.connectIcon.setTag(null);
        this.connectButton.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 4);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. It does not follow the
        // field suffix: mCallback7 uses 4, this one uses 2.
        mCallback3 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the rebind it requests attaches
        // them in executeBindings. Source ids pair up as: 1 connectIcon with onNetDeviceClick, 2
        // statusIcon with onLeftPortraitImageClick, 3 connectButton with onNetDeviceInfoClick, 4
        // contentLayout with onLeftLayoutClick, 5 itemRoot with onItemRootClick, and 6
        // actionLayout with onRightPortraitImageClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the invalidate-all bit and the only one executeBindings acts on; assigning
        // instead of OR-ing also clears 0x1 and 0x2.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 or 0x2 from the setters, even though
            // executeBindings does nothing for those bits alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than apDevice and directConnectBean, so callers can tell
        // the variable does not belong to this layout; a value of the wrong type for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.apDevice == variableId) {
            setApDevice((com.torrelia.hubiotmodule.apModle.ApDeviceInfo) variable);
        }
        else if (BR.directConnectBean == variableId) {
            setDirectConnectBean((com.torrelia.hubiotmodule.apModle.ApDirectConnectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApDevice(@Nullable com.torrelia.hubiotmodule.apModle.ApDeviceInfo ApDevice) {
        // This only marks bit 0x1, so the rebind it requests reattaches nothing; the new device
        // takes effect because the listeners read mApDevice when a click arrives.
        this.mApDevice = ApDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.apDevice);
        super.requestRebind();
    }
    @Override
    public void setDirectConnectBean(@Nullable com.torrelia.hubiotmodule.apModle.ApDirectConnectBean DirectConnectBean) {
        // Works like setApDevice with bit 0x2: the bean is read at click time, not at bind time.
        this.mDirectConnectBean = DirectConnectBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.directConnectBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the binding was built with zero local fields, so no object is
        // registered for change callbacks.
        switch (localFieldId) {
        }
        return false;
    }

    // --- fields ---
    private long mDirtyFlags = -1;

    // --- listeners ---
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies both fields into locals so that a setter running in between cannot swap
        // the device after the null check. A null device drops the click without any effect. The
        // bean is passed as it is and may be null. An unknown sourceId matches no case and does
        // nothing.
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull3 = false;
                // ApDevice != null
                apDeviceNotNull3 = (apDevice) != (null);
                if (apDeviceNotNull3) {


                    // Example: a tap on connectIcon goes through mCallback4, which carries source
                    // id 1, and ends here.
                    apDevice.onNetDeviceClick(directConnectBean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull1 = false;
                // ApDevice != null
                apDeviceNotNull1 = (apDevice) != (null);
                if (apDeviceNotNull1) {


                    apDevice.onLeftPortraitImageClick(directConnectBean);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull5 = false;
                // ApDevice != null
                apDeviceNotNull5 = (apDevice) != (null);
                if (apDeviceNotNull5) {


                    apDevice.onNetDeviceInfoClick(directConnectBean);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull2 = false;
                // ApDevice != null
                apDeviceNotNull2 = (apDevice) != (null);
                if (apDeviceNotNull2) {


                    apDevice.onLeftLayoutClick(directConnectBean);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull4 = false;
                // ApDevice != null
                apDeviceNotNull4 = (apDevice) != (null);
                if (apDeviceNotNull4) {


                    apDevice.onItemRootClick(directConnectBean);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // DirectConnectBean
                com.torrelia.hubiotmodule.apModle.ApDirectConnectBean directConnectBean = mDirectConnectBean;
                // ApDevice
                com.torrelia.hubiotmodule.apModle.ApDeviceInfo apDevice = mApDevice;


                boolean apDeviceNotNull6 = false;
                // ApDevice != null
                apDeviceNotNull6 = (apDevice) != (null);
                if (apDeviceNotNull6) {


                    apDevice.onRightPortraitImageClick(directConnectBean);
                }
                break;
            }
        }
    }
    // --- executeBindings ---
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this
        // method sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on an invalidate-all, here the one from the constructor;
        // because they read the variables at click time, later setter calls need no reattachment.
        // Example: after setApDevice the flags are 0x1, 0x1 & 0x4 is 0, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemRoot.setOnClickListener(mCallback5);
            this.contentLayout.setOnClickListener(mCallback7);
            this.statusIcon.setOnClickListener(mCallback3);
            this.connectIcon.setOnClickListener(mCallback4);
            this.connectButton.setOnClickListener(mCallback2);
            this.actionLayout.setOnClickListener(mCallback6);
        }
    }
}
