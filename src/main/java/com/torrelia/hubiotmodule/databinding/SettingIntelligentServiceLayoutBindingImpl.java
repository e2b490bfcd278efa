/*
 * Concrete binding for the intelligent-service settings layout that only finds views. The layout
 * has no variables and no bound expressions, so the dirty-flag cycle exists only because the base
 * class requires it. The constructor maps nine slots through mapBindings, passes eight views to
 * the parent and keeps the root ConstraintLayout itself; executeBindings only clears the flags.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class SettingIntelligentServiceLayoutBindingImpl extends SettingIntelligentServiceLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 are located by view id, and slot 0 holds the root ConstraintLayout cast in
        // the constructor.
        sViewsWithIds.put(R.id.opened_service_layotu, 1);
        sViewsWithIds.put(R.id.set_ic_service_icon, 2);
        sViewsWithIds.put(R.id.opened_service_num, 3);
        sViewsWithIds.put(R.id.move_service, 4);
        sViewsWithIds.put(R.id.move_arrow_iv, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.indicator, 7);
        sViewsWithIds.put(R.id.line3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingIntelligentServiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 through 8; it must stay one above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingIntelligentServiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags root with this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a pending pass that just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id even though nothing is stored, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
