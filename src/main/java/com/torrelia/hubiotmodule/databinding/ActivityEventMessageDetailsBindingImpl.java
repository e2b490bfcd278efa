/*
 * Concrete binding for the event message details layout. A static table maps each view id to a
 * slot in the array that mapBindings fills, and the private constructor casts those slots into the
 * base class's view fields. Pending work is tracked in one dirty-flag word guarded by the instance
 * lock: invalidateAll sets it and asks for a rebind, and executeBindings clears it without writing
 * to any view. The model variable is only stored.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.camera_device.message.EventmessageDetailsViewModel;

public class ActivityEventMessageDetailsBindingImpl extends ActivityEventMessageDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The numbers 1 to 14 choose the array index where each id's view lands. The constructor
        // reads those same indexes, so changing one side alone wires the wrong view to a field.
        sViewsWithIds.put(R.id.device_name_tv, 1);
        sViewsWithIds.put(R.id.device_id_tv, 2);
        sViewsWithIds.put(R.id.event_create_time_tv, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.single_img_iv, 7);
        sViewsWithIds.put(R.id.face_img_list, 8);
        sViewsWithIds.put(R.id.bird_image, 9);
        sViewsWithIds.put(R.id.bird_details, 10);
        sViewsWithIds.put(R.id.no_identification_result_layout, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
        sViewsWithIds.put(R.id.shared_btn, 13);
        sViewsWithIds.put(R.id.view_video_btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Asks mapBindings for 15 slots: index 0 is the root ConstraintLayout, and indexes 1 to 14
     * come from sViewsWithIds. There are no included layouts.
     */
    public ActivityEventMessageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEventMessageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torrelia.hubiotmodule.view.banner.TKBanner) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.torrelia.hubiotmodule.view.banner.indicator.CuteIndicator) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view, and setRootTag then records this binding
        // on that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2L. Any nonzero value makes hasPendingBindings return true, and
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller this layout has no such variable.
        // A null value is still accepted for the model id and clears the model.
        if (BR.model == variableId) {
            setModel((EventmessageDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable EventmessageDetailsViewModel Model) {
        // Only stores the reference; it sets no flag and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always reports
        // that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags to 0 is all this pass does. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
