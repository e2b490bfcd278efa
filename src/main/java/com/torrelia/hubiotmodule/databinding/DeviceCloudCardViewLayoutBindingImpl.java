/*
 * Concrete binding for the cloud card layout. The constructor maps the view tree into a nine-slot
 * array, stores the typed views, creates three click listeners and marks the binding dirty.
 * executeBindings reads and clears mDirtyFlags under the object lock and attaches the listeners
 * only when bit 0x2 is set, which happens through invalidateAll. Clicks on the primary button,
 * secondary button and status text all return through _internalCallbackOnClick, which passes the
 * clicked view to the current card view if one is set.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.generated.callback.OnClickListener;

public class DeviceCloudCardViewLayoutBindingImpl extends DeviceCloudCardViewLayoutBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 belong to views found by id. Slots 0 to 3 have no entry here; they are the
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.cloud_icon, 4);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.not_cloud_layout, 5);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.cloud_package_info_layout, 6);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.all_day_storage_name, 7);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.event_store_name, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    public DeviceCloudCardViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering slots 0 to 8 as used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DeviceCloudCardViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to the superclass arguments: slot 2 is primaryButton, slot 1 is
        // secondaryButton, slot 3 is statusText, and slot 0 is the root stored just after.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Once the views are stored, the tags that let mapBindings find them are cleared.
        this.primaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Must run after the listeners are created, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only bit 0x2, the bit that makes
                // executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use, so a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cardView is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.cardView == variableId) {
            setCardView((com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardView(@Nullable com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView CardView) {
        this.mCardView = CardView;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings only tests 0x2, so this rebind changes no
            // views. The new card view still takes effect, because the click callback reads
            // mCardView when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding learn that cardView changed.
        notifyPropertyChanged(BR.cardView);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (the count passed up is 0), so no change is ever
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits set by a concurrent setter afterwards
        // wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners are attached;
        // after setCardView alone the flags are 0x1, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.statusText.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cardView
        com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView cardView = mCardView;
        // cardView != null
        boolean cardViewJavaLangObjectNull = false;
        // cardView.onClick(callbackArg_0)
        boolean cardViewJavaLangObjectNullCardViewOnClickCallbackArg_0 = false;



        // The card view was copied to a local above, so the null test and the onClick call use the
        // same reference even if setCardView runs in between.
        switch(sourceId) {
            case 1: {
                cardViewJavaLangObjectNull = (cardView) != (null);
                if (cardViewJavaLangObjectNull) {




                    cardViewJavaLangObjectNullCardViewOnClickCallbackArg_0 = true;
                }
                break;
            }
            case 2: {
                cardViewJavaLangObjectNull = (cardView) != (null);
                if (cardViewJavaLangObjectNull) {




                    cardViewJavaLangObjectNullCardViewOnClickCallbackArg_0 = true;
                }
                break;
            }
            case 3: {
                cardViewJavaLangObjectNull = (cardView) != (null);
                if (cardViewJavaLangObjectNull) {




                    cardViewJavaLangObjectNullCardViewOnClickCallbackArg_0 = true;
                }
                break;
            }
        }
        // Only true when a card view was present for ids 1 to 3. For example, a primary-button
        // click (id 2) with no card view set does nothing.
        if (cardViewJavaLangObjectNullCardViewOnClickCallbackArg_0) {
            cardView.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardView
        flag 1 (0x2L): null
    flag mapping end*/
}
