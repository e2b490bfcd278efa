/*
 * Implements the added-device row binding with a bit mask of pending changes. Each setter stores
 * its value, sets its bit, announces the property and asks for a rebind. executeBindings later
 * clears the mask and updates only the views whose bits call for it. The row's root click goes
 * through a numbered callback to _internalCallbackOnClick, which reads position, device and
 * itemClick at click time rather than at bind time. setVariable maps the numeric variable ids onto
 * the same setters.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.generated.callback.OnClickListener;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddedDeviceListItemBindingImpl extends AddedDeviceListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // holder for onClick listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 position, 0x2 device, 0x4 itemClick, 0x8 full refresh. The mask starts as all
     * ones, so hasPendingBindings is true even before the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 4 to 6 in the mapped array; slots 0 to
        // 3 hold the root, select, name and state views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.shared_device, 5);
        sViewsWithIds.put(R.id.select_subscrible, 6);
    }

    public AddedDeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the mapped array, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddedDeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (RoundedImageView) bindings[4],
                (RadioButton) bindings[1], (ImageView) bindings[6], (TextView) bindings[5]);
        this.deviceName.setTag(null);
        this.deviceState.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // One listener with id 1 serves the whole row and calls back into
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings fills every bound view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean dDeviceSelectStatu = false;
        boolean dDeviceDeviceStatus = false;
        String dDeviceDeviceName = null;
        String dDeviceDeviceSateText = null;
        // The mask is read and reset under the lock, so a setter that runs during a bind marks a
        // fresh change for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListDeviceBean dDevice = device;
        boolean dDeviceDeviceNonNull = dDevice != null;
        // 0xa is device (0x2) or full refresh (0x8). After only setPosition the mask is 0x1, 0x1 &
        // 0xa is 0 and no view changes; after setDevice it is 0x2 and all four device views
        // update. A null device leaves the locals null, false and false, so the texts clear, the
        // state view is disabled and the button is unchecked.
        if ((dirtyFlags & 0xaL) != 0) {

            // read dDevice != null
            if (dDeviceDeviceNonNull) {
                // read dDevice.deviceName
                dDeviceDeviceName = dDevice.getDeviceName();
                // read dDevice.deviceSateText
                dDeviceDeviceSateText = dDevice.getDeviceSateText();
                // read dDevice.deviceStatus
                dDeviceDeviceStatus = dDevice.isDeviceStatus();
                // read dDevice.selectStatu
                dDeviceSelectStatu = dDevice.isSelectStatu();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.deviceName, dDeviceDeviceName);
            this.deviceState.setEnabled(dDeviceDeviceStatus);
            TextViewBindingAdapter.setText(this.deviceState, dDeviceDeviceSateText);
            CompoundButtonBindingAdapter.setChecked(this.select, dDeviceSelectStatu);
        }
        // Only invalidateAll sets 0x8, so setters never re-attach the listener; a new itemClick
        // needs no rebind because the click reads the field.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier bits are dropped, since the full-refresh bit
                // already triggers every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setDevice(@Nullable ListDeviceBean Device) {
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 7 is the same id that setVariable routes to setDevice.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0){
        // localize variables for thread safety
        Integer dPosition = position;
        ListDeviceBean dDevice = device;
        DeviceItemClick dItemClick = itemClick;


        boolean dItemClickJavaLangObjectNull = false;



        // With a null itemClick the click is dropped; sourceId is not checked because only
        // callback 1 exists.
        dItemClickJavaLangObjectNull = (dItemClick) != (null);
        if (dItemClickJavaLangObjectNull) {


            dItemClick.itemClick(callbackArg_0, dDevice, dPosition);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and touch no field; a wrong type for a known id fails at the
        // cast.
        if (38 == variableId) {
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setDevice((ListDeviceBean) variable);
        }
        else if (13 == variableId) {
            setItemClick((DeviceItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings, so a position change updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setItemClick(@Nullable DeviceItemClick ItemClick) {
        this.itemClick = ItemClick;
        synchronized(this) {
            // Bit 0x4 is also unused by executeBindings; the new callback takes effect on the next
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

}
