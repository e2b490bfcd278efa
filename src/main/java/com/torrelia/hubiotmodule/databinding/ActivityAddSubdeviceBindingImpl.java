/*
 * Finds the layout's views by id once, passes them to the parent constructor and keeps the root
 * ConstraintLayout for itself. The layout has no variables and no observed fields. invalidateAll
 * and executeBindings therefore only set and clear a pending flag, and executeBindings writes
 * nothing to any view.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ActivityAddSubdeviceBindingImpl extends ActivityAddSubdeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_network, 1);
        sViewsWithIds.put(R.id.add_sub_device_searching, 2);
        sViewsWithIds.put(R.id.add_sub_device_move, 3);
        sViewsWithIds.put(R.id.radar_view_layout, 4);
        sViewsWithIds.put(R.id.radar_view, 5);
        sViewsWithIds.put(R.id.countdown_time, 6);
        sViewsWithIds.put(R.id.search_radar_view_icon, 7);
        sViewsWithIds.put(R.id.start_search_group, 8);
        sViewsWithIds.put(R.id.not_subdevice_found_tv, 9);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips1, 10);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips2, 11);
        sViewsWithIds.put(R.id.add_subdevice_failure_tips3, 12);
        sViewsWithIds.put(R.id.research_btn, 13);
        sViewsWithIds.put(R.id.search_failure_group, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAddSubdeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the array: the root plus the 14 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddSubdeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent constructor's parameters, so bindings[3] is
        // the first view argument; the 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so setting 0x1 is enough to keep hasPendingBindings true
                // until the next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag under the same lock that invalidateAll uses
        // marks the binding as up to date.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
