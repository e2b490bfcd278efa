/*
 * Implements the concrete data binding for the select-device-type screen. The constructor collects
 * 17 views into an index array, hands them to the base class, clears their binding tags and
 * creates six click listeners that call back into this object. A dirty-flag word, guarded by
 * synchronized, decides what executeBindings applies: bit 0x2 attaches the listeners, and bit 0x1
 * records that the activity changed. Every click routes through _internalCallbackOnClick to the
 * current activity's onClick.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

import com.torrelia.care.viewer.generated.callback.OnClickListener;

public class ActivityAddSelectDeviceTypeBindingImpl extends ActivityAddSelectDeviceTypeBinding implements OnClickListener.Listener {

    public ActivityAddSelectDeviceTypeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a 17-slot array, indexes 0 to 16. Tagged views land in slots 0 to 7,
        // and views with the ids in VIEWS land in slots 8 to 16.
        this(component, view, mapBindings(component, view, 17, INCLUDES, VIEWS));
    }
    public ActivityAddSelectDeviceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type of its matching base-class parameter. For example,
        // slot 11 becomes addDeviceTitleTxt and slot 1 becomes backImg.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , bindings[9] != null ? com.torrelia.care.viewer.databinding.NotPermissionSerachDeviceLayoutBinding.bind((View) bindings[9]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , bindings[8] != null ? com.torrelia.care.viewer.databinding.SerachBluetoothDeviceLayoutBinding.bind((View) bindings[8]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the data-binding tags that mapBindings used to find these views. The layout's own
        // views are left with no leftover tag values.
        this.apLayout.setTag(null);
        this.backImg.setTag(null);
        this.lanLayout.setTag(null);
        // Slot 0 is the layout's ScrollView root, which the base class does not expose.
        rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.qrLayout.setTag(null);
        this.scanLayout.setTag(null);
        this.optionListLayout.setTag(null);
        this.cancelTxt.setTag(null);
        setRootTag(root);
        // listeners
        lanLayoutClickListener = new OnClickListener(this, 6);
        apLayoutClickListener = new OnClickListener(this, 4);
        qrLayoutClickListener = new OnClickListener(this, 5);
        cancelClickListener = new OnClickListener(this, 2);
        scanLayoutClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        // Sets only bit 0x2. The first executeBindings therefore attaches the six listeners even
        // though no activity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just 0x2, not OR-ing them. A pending 0x1 from
                // setActivity is dropped, which is harmless because executeBindings never acts on
                // bit 0x1.
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 2, the activity, is accepted. Any other id returns false, and a value of
     * the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "activity"
        if (2 == variableId) {
            setActivity((com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1 Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. executeBindings does nothing for this bit
            // alone, because the listeners read mActivity when a click happens rather than at bind
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set during binding is not lost.
        // Example: after the constructor, dirty is 0x2 and listeners are set; after a later
        // setActivity, dirty is 0x1 and nothing is re-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.apLayout.setOnClickListener(apLayoutClickListener);
            this.backImg.setOnClickListener(backClickListener);
            this.lanLayout.setOnClickListener(lanLayoutClickListener);
            this.qrLayout.setOnClickListener(qrLayoutClickListener);
            this.scanLayout.setOnClickListener(scanLayoutClickListener);
            this.cancelTxt.setOnClickListener(cancelClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six source ids share one path, and the activity tells the clicks apart by the view
        // passed in.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                // activity
                com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1 Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;

                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEWS = new android.util.SparseIntArray();
    static {
        VIEWS.put(R.id.serach_bluetooth_device_layout, 8);
        VIEWS.put(R.id.not_permission_serach_device_layout, 9);
        VIEWS.put(R.id.title_layout, 10);
        VIEWS.put(R.id.add_device_title, 11);
        VIEWS.put(R.id.manual_device_addition_tv, 12);
        VIEWS.put(R.id.scan_added_device_icon_iv, 13);
        VIEWS.put(R.id.ap_hotspot_addition_icon_iv, 14);
        VIEWS.put(R.id.qr_code_addition_icon_iv, 15);
        VIEWS.put(R.id.lan_addition_icon_iv, 16);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScroll;
    // OnClickListener
    @Nullable
    public final android.view.View.OnClickListener lanLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener apLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener qrLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    public final android.view.View.OnClickListener scanLayoutClickListener;
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
