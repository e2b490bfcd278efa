/*
 * Concrete binding for the middle control panel: a fixed table sends six button ids to slots 1 to
 * 6, slot 0 holds the root LinearLayout, and the constructor passes the buttons to the parent in
 * its parameter order. The layout observes no fields and runs no expressions, so the dirty flag
 * only marks whether a pass is due. The single variable, activity, arrives through setVariable or
 * setActivity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveVideoMiddleCtrlPanelBindingImpl extends LiveVideoMiddleCtrlPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.sound_imgBtn, 1);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.record_imgBtn, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.capture_imgBtn, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.infrared_imgBtn, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.light_imgBtn, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.fullScreen_imgBtn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveVideoMiddleCtrlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root at 0 plus the six buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveVideoMiddleCtrlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has no cases. Slots follow the id table:
        // capture is 3, full screen 6, infrared 4, light 5, record 2 and sound 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit set after construction; it is assigned, not ORed, and
                // the next executeBindings clears it.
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
        // 51 is the binding id of the activity variable
        if (51 == variableId) {
            // A value of any other type fails here with a ClassCastException; null is accepted and
            // stored as a null activity. Any other id returns false.
            setActivity((com.torrelia.care.viewer.main.GroupLiveVideoActivity1) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because the layout has no view expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
