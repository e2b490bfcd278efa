/*
 * Binds the firmware update screen by attaching one click listener to the update button, which
 * forwards taps to the activity's onClick. The constructor maps five slots, clears the tags,
 * creates the listener and calls invalidateAll, which sets bit 0x2. executeBindings attaches the
 * listener only when that bit is set. setActivity stores the activity and sets bit 0x1, which no
 * binding step reads, because the listener looks up the activity itself at click time.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.BR;

public class ActivityCheckFirmwareUpdataBindingImpl extends ActivityCheckFirmwareUpdataBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 2 to 4 are found by id, and slots 0 and 1 (the root and the
        // update button) are found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_to_update, 2);
        sViewsWithIds.put(R.id.please_follow_the_steps, 3);
        sViewsWithIds.put(R.id.download_status_img, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityCheckFirmwareUpdataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckFirmwareUpdataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields there is nothing to observe, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and the only bit that executeBindings tests.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata Activity) {
        this.activity = Activity;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so the rebind requested here changes no view. A
            // later setActivity still takes effect because clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is final, so attaching it once on the full pass is enough.
            this.updateBtn.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A tap before setActivity, or after it was set to null, is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
