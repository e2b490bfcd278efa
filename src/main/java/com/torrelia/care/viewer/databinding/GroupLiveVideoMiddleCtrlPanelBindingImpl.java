/*
 * Connects the middle control panel layout to its activity variable. mapBindings fills a
 * seven-slot array (the root, the primary button, then five buttons found by id), and only the
 * primary button gets a click listener from this class. Bit 0x1 marks the activity as changed and
 * bit 0x2 marks a full rebind. executeBindings reacts only to 0x2, because the click callback
 * reads mActivity at click time. No included layouts or observed fields are used, so onFieldChange
 * always returns false.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GroupLiveVideoMiddleCtrlPanelBindingImpl extends GroupLiveVideoMiddleCtrlPanelBinding implements com.torrelia.care.viewer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2–6 are found by id. Slot 1, the primary button, is not listed here, and the
     * constructor clears its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.sound_imgBtn, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.record_imgBtn, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.capture_imgBtn, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.light_imgBtn, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.fullScreen_imgBtn, 6);
    }

    public GroupLiveVideoMiddleCtrlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupLiveVideoMiddleCtrlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, matching the empty switch in onFieldChange.
        // Argument order must match the base constructor: slot 4 capture, 6 full screen, 1
        // primary, 5 light, 3 record, 2 sound.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.torrelia.care.viewer.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x2 and schedules the first pass, which attaches mCallback8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Only id 51 is accepted; any other id returns false and leaves the activity unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which keeps hasPendingBindings true until the next pass. The listener needs no
     * update, because the click handler reads mActivity when the click happens.
     */
    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        // Example: after setActivity alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so the listener
        // is left as it is. After invalidateAll, it is 0x2 and the listener is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torrelia.care.viewer.main.GroupLiveVideoActivity1 component = mActivity;
        // component != null
        boolean component_JavaLangObjectNull = false;



        // sourceId is not checked because mCallback8 (id 1) is the only callback; a click with no
        // activity set does nothing.
        component_JavaLangObjectNull = (component) != (null);
        if (component_JavaLangObjectNull) {



            component.onClick(callbackArg_0);
        }
    }
}
